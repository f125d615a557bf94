/*
 * Binds the loyalty rewards views into an existing parent instead of a root of their own. inflate
 * attaches the view_basket_loyalty_rewards layout straight to the parent and then binds that
 * parent, so getRoot returns the caller's parent. bind looks up the divider image, header text,
 * rewards RecyclerView and pager controls in a fixed order. It throws on the first one it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.components.ViewPagerControlsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the loyalty rewards layout
 */
public final class BasketLoyaltyRewardsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView dividerImage;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RecyclerView rewardsRecycler;

    @NonNull
    public final ViewPagerControlsView viewPagerControls;

    private BasketLoyaltyRewardsBinding(@NonNull View rootView, @NonNull ImageView dividerImage,
                                        @NonNull TextView headerText, @NonNull RecyclerView rewardsRecycler,
                                        @NonNull ViewPagerControlsView viewPagerControls) {
        this.rootView = rootView;
        this.dividerImage = dividerImage;
        this.headerText = headerText;
        this.rewardsRecycler = rewardsRecycler;
        this.viewPagerControls = viewPagerControls;
    }

    @NonNull
    public static BasketLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        // The check runs despite the annotation, since a null parent leaves nothing to attach to
        // or bind against. Callers get a NullPointerException whose message is just "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to that root.
        // The returned view is therefore ignored, and the parent is what bind searches.
        inflater.inflate(R.layout.view_basket_loyalty_rewards, parent);
        return bind(parent);
    }

    @NonNull
    public static BasketLoyaltyRewardsBinding bind(@NonNull View rootView) {
        int id;

        // id always holds the lookup in progress, so breaking out leaves it on the first missing
        // view, which the message below then names.
        missingId:
        {
            id = R.id.dottedDivider;
            ImageView dividerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dividerImage == null) {
                break missingId;
            }

            id = R.id.header;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.rewardsRecycler;
            RecyclerView rewardsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rewardsRecycler == null) {
                break missingId;
            }

            id = R.id.viewPagerControls;
            ViewPagerControlsView viewPagerControls = (ViewPagerControlsView) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerControls == null) {
                break missingId;
            }

            // The root is not cast and is kept as a plain View, so any parent type passed to
            // inflate is accepted here.
            return new BasketLoyaltyRewardsBinding(rootView, dividerImage, headerText, rewardsRecycler, viewPagerControls);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

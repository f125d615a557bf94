/*
 * Binds the location search screen, a NestedScrollView root, to typed fields for its header,
 * pager, map area, results list, tabs and other children. inflate builds the view unattached and
 * optionally adds it to the parent. bind then finds each required child by ID in a fixed order.
 * The header and map controls are nested layouts, so their views are wrapped by
 * SearchHeaderBinding and MapControlsBinding. The first missing child ends the bind with that
 * child's resource name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.redrobin.appstore.R;
import com.seltatix.drabelio.feature.location.search.view.ShowHideMapToggle;

public final class LocationSearchBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FloatingActionButton fab;
    /**
     * Holds the nested binding built from the view found under R.id.header, not the view itself.
     */
    @NonNull
    public final SearchHeaderBinding header;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final MapControlsBinding mapControls;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final ShowHideMapToggle mapToggle;
    @NonNull
    public final ConstraintLayout mapContainer;
    @NonNull
    public final TextView title;

    /**
     * The parameter order differs from the field order; bind passes its arguments in this exact
     * order.
     */
    private LocationSearchBinding(@NonNull NestedScrollView rootView, @NonNull SearchHeaderBinding header,
                                  @NonNull FloatingActionButton fab, @NonNull TextView title, @NonNull ViewPager2 pager,
                                  @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout mapContainer,
                                  @NonNull FrameLayout bottomSheet, @NonNull MapControlsBinding mapControls, @NonNull ShowHideMapToggle mapToggle, @NonNull RecyclerView resultsList,
                                  @NonNull FrameLayout overlay, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.header = header;
        this.fab = fab;
        this.title = title;
        this.pager = pager;
        this.contentFrame = contentFrame;
        this.mapContainer = mapContainer;
        this.bottomSheet = bottomSheet;
        this.mapControls = mapControls;
        this.mapToggle = mapToggle;
        this.resultsList = resultsList;
        this.overlay = overlay;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so layout params the root declares for a
        // parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.location_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationSearchBinding bind(@NonNull View rootView) {
        // id holds the ID being checked at each step, so after a break it names exactly the child
        // that was missing.
        int id;
        // The labeled block gives one exit: each failed lookup breaks out to the shared error path
        // below instead of repeating the throw.
        missingId:
        {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header binding is built as soon as its view is found, so an error inside it
            // surfaces before the remaining children are checked.
            SearchHeaderBinding headerBinding = SearchHeaderBinding.bind(header);

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // The title field is looked up under R.id.searchTitle, not R.id.title; the field name
            // and the ID must stay paired this way.
            id = R.id.searchTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.bottomSheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.mapControls;
            // Found as a plain View because it is only handed on to MapControlsBinding.bind.
            View mapControls = ViewBindings.findChildViewById(rootView, id);
            if (mapControls == null) {
                break missingId;
            }
            MapControlsBinding mapControlsBinding = MapControlsBinding.bind(mapControls);

            id = R.id.mapToggle;
            ShowHideMapToggle mapToggle = ViewBindings.findChildViewById(rootView, id);
            if (mapToggle == null) {
                break missingId;
            }

            id = R.id.resultsList;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }

            id = R.id.overlay;
            FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The root cast assumes the layout's
            // root is a NestedScrollView.
            return new LocationSearchBinding((NestedScrollView) rootView, headerBinding, fab, title, pager, contentFrame, mapContainer,
                    bottomSheet, mapControlsBinding, mapToggle, resultsList, overlay, tabs);
        }
        // getResourceName turns the numeric ID into a readable name for the message. The exception
        // is a NullPointerException even though the cause is a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Collects a name for a favorite order and passes it, with the basket or recent order the screen
 * was launched with, to AddFavoriteOrderPresenter. createIntent stores both objects as
 * Parceler-wrapped extras, and getBasket and getRecentOrder unwrap them again on every call. The
 * activity is attached to the presenter as its view in onStart and detached in onStop. When
 * onFavoriteOrderSaved is called, it returns the favorite to the caller as a RESULT_OK extra and
 * finishes.
 */
package com.seltatix.apps.stock.views.order.checkout.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.redrobin.appstore.R;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import analytics.AnalyticsTracker;

import formatter.NameFormatter;

import app.order3.AppHelper;

import app.dialog.LottieLoadingDialog;

import app.ui3.ToolbarActivity;

import app.ui3.ActivityUtils;

import app.ui5.CapitalizeTextWatcher;

import org.parceler.Parcels;

import favorite.AddFavoriteOrderPresenter;

import favorite.AddFavoriteOrderView;

public class AddFavoriteOrderActivity extends ToolbarActivity implements AddFavoriteOrderView {

    private AddFavoriteOrderPresenter presenter;

    private EditText orderNameInput;
    private AppCompatButton doneButton;

    /**
     * Unwraps the "basket" extra that createIntent wrote. Nothing is cached, so each call unwraps
     * it again.
     */
    private Basket getBasket() {
        Bundle extras = ActivityUtils.getExtrasOrEmpty(this);
        return Parcels.unwrap(extras.getParcelable("basket"));
    }

    /**
     * Does the same as getBasket, but for the "recentOrder" extra.
     */
    private RecentOrder getRecentOrder() {
        Bundle extras = ActivityUtils.getExtrasOrEmpty(this);
        return Parcels.unwrap(extras.getParcelable("recentOrder"));
    }

    @Override
    public void showProgress() {
        LottieLoadingDialog.showLoading(this, getString(R.string.pleaseWait));
    }

    @Override
    public void hideProgress() {
        LottieLoadingDialog.dismissLoading();
    }

    @Override
    public void showError(Exception ex) {
        AppHelper.showException(this, ex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_favorite_order);
        orderNameInput = findViewById(R.id.orderName);
        doneButton = findViewById(R.id.doneBtn);
        presenter = new AddFavoriteOrderPresenter();
        initViews();
    }

    private void initViews() {
        setToolbarTitle(getString(R.string.favoriteOrderTitle));
        // Two watchers are added to the name field: this one capitalizes the input, and the one
        // below toggles the done button.
        orderNameInput.addTextChangedListener(new CapitalizeTextWatcher(orderNameInput));
        doneButton.setOnClickListener(this::onDoneClicked);
        orderNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, including spaces alone, enables the button. Before the first
                // edit, the button's state comes from the layout.
                doneButton.setEnabled(!TextUtils.isEmpty(orderNameInput.getText().toString()));
            }
        });
    }

    private void onDoneClicked(View view) {
        // When a basket is present, it is used for analytics instead of the recent order.
        // Otherwise the recent order is dereferenced, so one of the two extras must be non-null.
        if (getBasket() != null)
            AnalyticsTracker.getInstance().logAddFavoriteProducts(getBasket().products, getBasket().deliveryMode, getBasket().total, getBasket().isAsapOrder);
        else
            AnalyticsTracker.getInstance().logAddFavoriteOrder(getRecentOrder().orderProducts, getRecentOrder().deliveryMode, getRecentOrder().total, getRecentOrder().timeMode);

        // Both objects are passed as they are, and one of them may be null. The typed name is run
        // through NameFormatter first.
        presenter.saveOrder(NameFormatter.format(orderNameInput.getText().toString()), getBasket(), getRecentOrder());
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void onFavoriteOrderSaved(FavoriteOrder favoriteOrder) {
        // The caller reads the saved favorite from the "favoriteOrder" extra and must unwrap it
        // with Parcels.unwrap.
        Intent data = new Intent();
        data.putExtra("favoriteOrder", Parcels.wrap(favoriteOrder));
        setResult(RESULT_OK, data);
        finish();
    }

    public static Intent createIntent(Context context, Basket currentOrder, RecentOrder recentOrder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("basket", Parcels.wrap(currentOrder));
        bundle.putParcelable("recentOrder", Parcels.wrap(recentOrder));

        Intent intent = new Intent(context, AddFavoriteOrderActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createNewTaskIntent(Context context, Basket basket, RecentOrder recentOrder) {
        Intent intent = createIntent(context, basket, recentOrder);
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}

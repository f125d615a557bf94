/*
 * Lets the user pick a tip from five buttons: none, three preset percentages, and an "other"
 * option that reveals a field for a custom amount. The constructor inflates the layout and wires
 * the apply button. bindTipOptions must then receive a TipBasketModel to label, wire and highlight
 * each button, and setListener must be called before any tap, because every selection is reported
 * straight to the listener. The button index is the shared key: indices below
 * tipPercentages.length map to a percent, and the index equal to that length is the custom option.
 * Highlighting comes from the model's tip values plus the customTipSelected flag set by the last
 * tap.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.redrobin.appstore.R;

import app.core.DateUtils;
import app.database.migration.FormatUtils;
import app.order3.AppSessionState;

public class CheckoutTipView extends ConstraintLayout {
    /**
     * Five button ids against four percentages: indices 0 to 3 line up with tipPercentages, and
     * the fifth (index 4, equal to tipPercentages.length) is the custom option.
     */
    int[] tipButtonIds = new int[]{R.id.noTip, R.id.first, R.id.second, R.id.third, R.id.fourth};
    int[] tipPercentages = new int[]{0, 15, 20, 25};
    TipSelectionListener listener;
    private EditText customTipEditText;
    private View applyButton;
    private ViewGroup customTipLayout;
    /**
     * Set by the last tap (true for the custom button), so highlighting can keep the custom button
     * lit and "none" unlit before any custom amount reaches the model.
     */
    private boolean customTipSelected = false;

    public CheckoutTipView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews();
    }

    /**
     * Index 4 yields the "other" label and a 0 percent yields the "none" label; any other preset
     * yields integer_with_percents formatted with that number, e.g. 20 for index 2.
     */
    private String getTipLabel(int index) {
        return index == tipPercentages.length ? getResources().getText(R.string.tip_view_other_label).toString() : (tipPercentages[index] == 0 ? getResources().getText(R.string.tip_view_none_label).toString() : getResources().getString(R.string.integer_with_percents, tipPercentages[index]));
    }

    private void hideCustomTip() {
        customTipLayout.setVisibility(GONE);
    }

    private void initViews() {
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.tip_selection_view, this, true);
        customTipLayout = findViewById(R.id.custom_tip_layout);
        customTipEditText = findViewById(R.id.custom_tip_edit_text);
        customTipEditText.setFilters(new InputFilter[]{new DecimalInputFilter(5, 2)});
        applyButton = findViewById(R.id.custom_tip_apply);
        applyButton.setOnClickListener(this::onApplyCustomTip);
    }

    /**
     * Reports the field's current value. This is 0 if the field is empty or the amount is out of
     * range, and in the out-of-range case an error is also shown on the field.
     */
    private void onApplyCustomTip(View v) {
        this.listener.onCustomTipSelected(getCustomTipValue());

    }

    private void onTipSelected(int index, View v) {
        selectTip(index);
    }

    private void highlightTipButton(RelativeLayout tipButton) {
        TextView amount = tipButton.findViewById(R.id.amount);
        TextView percentage = tipButton.findViewById(R.id.percentage);
        amount.setTextColor(ContextCompat.getColor(getContext(), R.color.red_light));
        percentage.setTextColor(ContextCompat.getColor(getContext(), R.color.red_light));
        tipButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tip_selection_button_background_active));
    }

    private void showCustomTip() {
        customTipLayout.setVisibility(VISIBLE);
    }

    /**
     * Each branch first updates customTipSelected and the custom field's visibility, then reports
     * the choice. A custom pick sends whatever is already typed (0 if nothing), and a preset sends
     * its percent, e.g. index 1 sends 15. The label callback always follows. Buttons are not
     * re-highlighted here; that only happens when bindTipOptions runs again.
     */
    private void selectTip(int index) {
        if (index == tipPercentages.length) {
            customTipSelected = true;
            showCustomTip();
            this.listener.onCustomTipSelected(getCustomTipValue());
        } else {
            customTipSelected = false;
            hideCustomTip();
            this.listener.onPresetTipSelected(tipPercentages[index]);
        }

        this.listener.onTipLabelChanged(getTipLabel(index));

    }

    private void unhighlightTipButton(RelativeLayout tipButton) {
        TextView amount = tipButton.findViewById(R.id.amount);
        TextView percentage = tipButton.findViewById(R.id.percentage);
        amount.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_4));
        percentage.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_4));
        tipButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tip_selection_button_background_inactive));
    }

    private void updateTipButton(TipBasketModel tipBasketModel, int tipIndex, RelativeLayout tipButton) {
        // getTipPercentage is compared against the preset percentages below. A value of exactly 0
        // with a positive tip therefore means the amount was typed in as a custom tip.
        boolean customTipEntered = tipBasketModel.getTipPercentage() == 0.0D && tipBasketModel.getTip() > 0;
        if (tipIndex == tipPercentages.length) {
            // The custom button is lit when the model holds a typed amount or when it was the last
            // button tapped.
            setTipButtonActive(tipButton, customTipEntered || customTipSelected);
        } else if (tipIndex == 0 && tipBasketModel.getTipPercentage() == 0.0D && tipBasketModel.getTip() == 0.0D) {
            setTipButtonActive(tipButton, !this.customTipSelected);
        } else {
            // The button whose percent equals getTipPercentage is highlighted, e.g. 20 highlights
            // index 2. Index 0 is excluded so "none" is not lit here when the tip is nonzero.
            setTipButtonActive(tipButton, tipPercentages[tipIndex] == tipBasketModel.getTipPercentage() && tipIndex != 0);
        }
    }

    private void bindTipButton(TipBasketModel tipBasketModel, RelativeLayout tipButton, int index) {
        // The click listener is replaced on every bind and captures this button's index.
        tipButton.setOnClickListener((v) -> this.onTipSelected(index, v));
        TextView amount = tipButton.findViewById(R.id.amount);
        TextView percentage = tipButton.findViewById(R.id.percentage);

        boolean isCustomTipEntered = tipBasketModel.getTipPercentage() == 0.0D && tipBasketModel.getTip() > 0;
        if (index == tipPercentages.length) {
            amount.setVisibility(GONE);
            percentage.setText(getResources().getText(R.string.tip_view_other_label));
            // Prefills the field using AppSessionState.priceFormat, so the field matches a custom
            // amount already held in the model.
            if (isCustomTipEntered) {
                customTipEditText.setText(AppSessionState.priceFormat.format(tipBasketModel.getTip()));
            }
        } else if (tipPercentages[index] == 0) {
            amount.setVisibility(GONE);
            percentage.setText(getResources().getText(R.string.tip_view_none_label));
        } else {
            percentage.setText(getResources().getString(R.string.integer_with_percents, tipPercentages[index]));
            amount.setVisibility(VISIBLE);
            // The preset amount is that percent of the subtotal (DateUtils.percentOf), shown to two
            // decimals with a dollar prefix.
            amount.setText(String.format("$%s", FormatUtils.formatDecimal(DateUtils.percentOf(tipBasketModel.getSubTotal(), tipPercentages[index]), 2)));
        }
    }

    private void setTipButtonActive(RelativeLayout tipButton, boolean active) {
        if (active) {
            highlightTipButton(tipButton);
        } else {
            unhighlightTipButton(tipButton);
        }
    }

    /**
     * Empty text counts as 0. Accepted amounts are 0 or anything from 0.01 to 200 inclusive. Any
     * other amount sets the error message on the field and returns 0, e.g. 250 gives 0 while 12.5
     * gives 12.5.
     */
    private double getCustomTipValue() {
        String text = customTipEditText.getText().toString();
        double tipAmount = 0.0D;
        if (!text.isEmpty()) {
            tipAmount = Double.parseDouble(text);
        }
        if (tipAmount > 200D || tipAmount < 0 || (tipAmount < 0.01 && tipAmount > 0)) {
            customTipEditText.setError(getContext().getString(R.string.custom_tip_error_message));
            return 0.0D;
        } else {
            return tipAmount;
        }
    }

    /**
     * Both calls look each button up as a RelativeLayout, so every id in tipButtonIds must name
     * such a view in the inflated layout. Call this again after the model changes to refresh the
     * amounts and highlights.
     */
    public void bindTipOptions(TipBasketModel tipBasketModel) {
        for (int i = 0; i < tipButtonIds.length; i++) {
            bindTipButton(tipBasketModel, findViewById(tipButtonIds[i]), i);
            updateTipButton(tipBasketModel, i, findViewById(tipButtonIds[i]));
        }

    }


    public void setListener(TipSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * onCustomTipSelected receives 0 when the field is empty or the amount is rejected, and
     * onTipLabelChanged gets the same text that getTipLabel builds for the tapped index.
     */
    public interface TipSelectionListener {
        public void onPresetTipSelected(int percent);

        public void onCustomTipSelected(double tipAmount);

        public void onTipLabelChanged(String label);
    }
}

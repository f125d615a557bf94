package com.seltatix.apps.stock.views.order.checkout;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps an amount field to a number with at most {@code digitsBeforeZero} digits before the
 * decimal point and {@code digitsAfterZero} after it; an edit that would break that is refused.
 */
public class DecimalInputFilter implements InputFilter {
    private final Pattern pattern;

    public DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}(\\.[0-9]{0," + digitsAfterZero + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}

/*
 * Image view that can set its height from its measured width and an optional ratio attribute, read
 * once in the constructor. With no ratio it measures like a plain AppCompatImageView.
 */
package com.seltatix.drabelio.android.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui3.TextStyleAttrs;

public class DrabeLioImageView extends AppCompatImageView {

    private Float ratio = null;

    public DrabeLioImageView(Context ctx, AttributeSet attr) {
        super(ctx, attr);
        loadAttributes(ctx, attr);
    }

    private void loadAttributes(Context ctx, AttributeSet set) {
        TypedArray attrs = ctx.getTheme().obtainStyledAttributes(set, TextStyleAttrs.DrabeLioImageView, 0, 0);
        try {
            // -9 marks an absent attribute, so a ratio given as exactly -9 is also treated as
            // unset.
            ratio = attrs.getFloat(TextStyleAttrs.DrabeLioImageView_ratio, -9f);
            if (ratio == -9f) {
                ratio = null;
            }
        } finally {
            // Recycling in finally releases the TypedArray even if reading throws.
            attrs.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Ratio is width over height, e.g. width 300 and ratio 1.5 give height 200; the int
            // cast truncates fractions.
            int height = (int) (width / ratio);

            // The width spec is passed on unchanged, and the height is forced to EXACTLY the
            // computed value.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}

/*
 * Text view that applies font and underline styling from its XML attributes when constructed.
 */
package com.seltatix.drabelio.android.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.typography.FontStyler;
import app.ui.typography.UnderlineStyler;

public class DrabeLioTextView extends AppCompatTextView {

    public DrabeLioTextView(Context ctx, AttributeSet attr) {
        super(ctx, attr);
        applyAttributes(attr);
    }

    private void applyAttributes(AttributeSet attr) {
        // Returns early in layout editor preview, so no font or underline styling is applied
        // there.
        if (isInEditMode()) {
            return;
        }

        FontStyler.applyFont(this, attr);
        UnderlineStyler.applyUnderline(this, attr);
    }
}

package com.seltatix.drabelio.android.met;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the shared-preferences editor rows (row_shared_prefs_num, row_shared_prefs_string).
 */
public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

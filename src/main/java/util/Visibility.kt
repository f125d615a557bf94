package util

import android.view.View

/** VISIBLE when there is something to show (non-null, and non-empty for text), else GONE. */
fun visibilityOf(value: Any?): Int =
    if (value == null || (value is CharSequence && value.isEmpty())) View.GONE else View.VISIBLE

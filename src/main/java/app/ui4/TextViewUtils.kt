/*
 * View extensions that restyle the end of a TextView's text as a sized superscript, drop
 * emoji-like characters from EditText input, and toggle visibility. Static wrappers expose the
 * visibility toggles to Java.
 */
package app.ui4

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

fun TextView.applySuperscriptSpan(
    textSize: Int,
    start: Int = text.length - 1,
    end: Int = text.length,
    shiftAmount: Double = 2.0
) {
    // The default start and end cover only the last character, so "10m2" styles just "2". Copying
    // through toString drops any spans the text already had.
    val builder = SpannableStringBuilder(text.toString())
    builder.setSpan(SuperscriptShiftSpan(shiftAmount), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // textSize is a dimension resource id, converted here to whole pixels.
    resources.getDimensionPixelSize(textSize).also { size ->
        builder.setSpan(AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    setText(builder)
}

fun EditText.installCharacterFilter() {
    // Assigning the array replaces any filters set earlier, such as a length limit.
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        filterInvalidChars(source, start, end, dest, dstart, dend)
    })
}

private fun filterInvalidChars(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned?,
    dstart: Int,
    dend: Int
): CharSequence {
    val sb = StringBuilder()
    for (i in source.indices) {
        val c = source[i]
        // Surrogate halves and other symbols, which make up emoji, are not accepted
        if (Character.getType(c) == Character.SURROGATE.toInt() || Character.getType(c) == Character.OTHER_SYMBOL.toInt()) {
            // Skip emoji characters
            continue
        }
        sb.append(c)
    }
    // A returned value replaces the inserted text every time, even when no character was dropped.
    return sb
}

fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Java-style access to [hide] and [show]. */
object TextViewUtils {
    @JvmStatic fun hide(view: View) = view.hide()
    @JvmStatic fun show(view: View) = view.show()
}

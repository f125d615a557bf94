/*
 * Superscript span that raises text by the font ascent divided by shiftAmount, both when drawing
 * and when measuring.
 */
package app.ui4

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class SuperscriptShiftSpan(private val shiftAmount: Double) : SuperscriptSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // The ascent is negative, so this raises the baseline: ascent -20 with shiftAmount 2.0
        // adds -10. The base superscript shift is not applied.
        textPaint.baselineShift += (textPaint.ascent() / shiftAmount).toInt()
    }
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.ascent() / shiftAmount).toInt()
    }
}

package app.ui4

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Spans that draw a range of text in a given typeface. */
object TypefaceSpans {

    @JvmStatic
    fun createTypefaceSpan(typeface: Typeface): MetricAffectingSpan = TypefaceSpanCompat(typeface)

    private class TypefaceSpanCompat(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }
}

/*
 * Draws a solid line under the characters from start to end as a line background, once for each
 * laid-out line that range touches. The stroke paint is set up once in init with the given color
 * and width. Text is measured with the paint Android passes to drawBackground, so widths follow
 * the text's font, while drawing uses the span's own paint.
 */
package app.text.underline

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan
import kotlin.math.max
import kotlin.math.min

class UnderlineSpan2(private val color: Int, private val start: Int, private val end: Int, underlineStroke: Int) :
    LineBackgroundSpan {

    private val paint: Paint = Paint()

    init {
        with(paint) {
            color = this@UnderlineSpan2.color
            strokeWidth = underlineStroke.toFloat()
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        first: Int,
        last: Int,
        lineNumber: Int
    ) {
        // Lines that lie wholly before or after the range draw nothing.
        if (end < first) return
        if (start > last) return

        var textWidth = 0f
        var offset = 0
        // For first=10, start=14, end=20, offset is the width of characters 10..13 and the line
        // spans characters 14..19.
        if (start > first) {
            textWidth = paint.measureText(text.subSequence(first, start).toString())
            offset = textWidth.toInt()
        }
        textWidth = paint.measureText(text.subSequence(max(first, start), min(last, end)).toString())

        val width = textWidth.toInt()

        // The line sits 12 px below the baseline, and its x coordinates begin 3 px right of
        // offset.
        val bl = baseline + 12f

        canvas.drawLine(
            (3 + offset).toFloat(), bl,
            (3 + width + offset) * 1f, bl, this.paint
        )
    }
}

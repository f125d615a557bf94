package com.seltatix.toolkit.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import res.StyleableIds

/**
 * Draws a filled bar under each text line and adds offset plus thickness to the line spacing and
 * height to make room for it.
 */
class ToolkitUnderlinedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Paint used to draw the line under each text line
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Rect that contains the bounds returned from getLineBounds.
     * Helps to avoid needing to allocate a new Rect for each line
     */
    private val lineBoundsRect = Rect()

    /**
     * Color of the line under the text
     */
    var lineColor: Int
        get() = linePaint.color
        set(value) {
            if (linePaint.color != value) {
                linePaint.color = value
                invalidate()
            }
        }

    /**
     * Offset between the baseline of the text and the underline
     */
    var lineTopOffset = 0f
        set(value) {
            // Offset and thickness both feed the reserved spacing, so it is recomputed when either
            // changes.
            if (field != value) {
                field = value
                updateLineSpacing()
            }
        }

    /**
     * Thickness of the line under the text
     */
    var lineHeight: Float
        get() = linePaint.strokeWidth
        set(value) {
            if (linePaint.strokeWidth != value) {
                linePaint.strokeWidth = value
                updateLineSpacing()
            }
        }

    /**
     * The line spacing as set, before the space for the underline is added to it
     */
    private var lineSpacingAdd = lineSpacingExtra

    /**
     * Update the line spacing, resetting it to the original amount
     */
    private fun updateLineSpacing() {
        // Passes the stored base spacing back in, so the override adds the current offset and
        // thickness only once.
        setLineSpacing(
            lineSpacingAdd, 1.0f
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until lineCount) {
            // The returned value is the line's baseline. With baseline 40, offset 4 and thickness
            // 2, the bar spans y 44 to 46.
            val baseline = getLineBounds(i, lineBoundsRect)
            val isNotLastLine = i != lineCount - 1
            val startX = layout.getPrimaryHorizontal(layout.getLineStart(i))
            // Lines other than the last one leave out their trailing character
            val endX = layout.getPrimaryHorizontal(layout.getLineEnd(i) - if (isNotLastLine) 1 else 0)
            canvas.drawRect(
                startX,
                baseline + lineTopOffset,
                endX,
                baseline + lineTopOffset + lineHeight,
                linePaint
            )
        }
        // Drawn last so the text paints over the bar.
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adds room below the last line. Offset 3.2 and thickness 1.0 give (int)(4.7) = 4 extra
        // pixels.
        setMeasuredDimension(
            measuredWidth,
            measuredHeight + (lineTopOffset + lineHeight + 0.5f).toInt()
        )
    }

    /**
     * Any multiplier passed in is ignored and 1.0 is used. Add 2 with offset 3 and thickness 1
     * gives 6.
     */
    override fun setLineSpacing(add: Float, mult: Float) {
        lineSpacingAdd = add
        val newAdd = add + (lineTopOffset + lineHeight)
        super.setLineSpacing(newAdd, 1.0f)
    }

    init {
        val density = context.resources.displayMetrics.density
        val attributes = context.obtainStyledAttributes(
            attrs,
            StyleableIds.ToolkitUnderlinedTextView,
            defStyleAttr,
            0
        )
        lineColor = attributes.getColor(
            StyleableIds.ToolkitUnderlinedTextView_lineColor, currentTextColor
        )
        lineTopOffset = attributes.getDimension(
            StyleableIds.ToolkitUnderlinedTextView_lineTopOffset, 0f
        )
        // The default thickness is 1dp, converted to pixels through the screen density.
        lineHeight = attributes.getDimension(
            StyleableIds.ToolkitUnderlinedTextView_lineHeight, density * 1
        )
        attributes.recycle()
    }
}

/*
 * Draws a circular points gauge as a custom View. It shows a dark full ring, a red arc sweeping
 * clockwise from the bottom in proportion to points over pointsMax, and a red triangular arrow at
 * the arc's end. Last comes a gradient overlay on the left half. Geometry is recomputed in
 * updateDimensions from the width and a stroke dimension, at construction and on each size change.
 * Paints are built lazily at first draw, and setting points or pointsMax triggers a redraw.
 */
package com.seltatix.apps.stock.views.order.offers

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.redrobin.appstore.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class LoyaltyPointsBalanceInnerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private var radius: Float = 0f
  private var centerX: Float = 0f
  private var centerY: Float = 0f
  /**
   * The 20f default is replaced from resources in init before any paint exists; the lazy paints
   * read this value when first used.
   */
  private var strokeWidth = 20f
  private var arcBounds: RectF = RectF()

  private val emptyProgressPaintLazy = lazy {
    Paint().apply {
      color = ContextCompat.getColor(context, R.color.balance_progress_black)
      isAntiAlias = true
      strokeWidth = this@LoyaltyPointsBalanceInnerView.strokeWidth
      style = Paint.Style.STROKE
    }
  }

  private val darkTransparentPaintLazy = lazy {
    Paint().apply {
      isAntiAlias = true
      strokeWidth = this@LoyaltyPointsBalanceInnerView.strokeWidth
      style = Paint.Style.STROKE

      // With null positions the five colors sit at 0, 0.25, 0.5, 0.75 and 1 of the height. The
      // stroke stays transparent over the top three quarters and fades into black at the bottom.
      // The height is read once, when this paint is first used.
      shader = LinearGradient(0f, 0f, 0f, this@LoyaltyPointsBalanceInnerView.height.toFloat(), intArrayOf(
        ContextCompat.getColor(context, R.color.transparent),
        ContextCompat.getColor(context, R.color.transparent),
        ContextCompat.getColor(context, R.color.transparent),
        ContextCompat.getColor(context, R.color.transparent),
        ContextCompat.getColor(context, R.color.balance_progress_black)
      ), null, Shader.TileMode.CLAMP)
    }
  }

  private val progressLinePaintLazy = lazy {
    Paint().apply {
      color = ContextCompat.getColor(context, R.color.balance_progress_red)
      isAntiAlias = true
      strokeWidth = this@LoyaltyPointsBalanceInnerView.strokeWidth
      style = Paint.Style.STROKE
    }
  }

  private val progressArrowPaintLazy = lazy {
    Paint().apply {
      color = ContextCompat.getColor(context, R.color.balance_progress_red)
      style = Paint.Style.FILL
      isAntiAlias = true
    }
  }

  private data class Point(val x: Float, val y: Float)
  private data class Triangle(val point1: Point, val point2: Point, val point3: Point)

  /**
   * Width is still 0 at construction, so only strokeWidth is meaningful here; onSizeChanged
   * supplies the real geometry.
   */
  init {
    updateDimensions()
  }

  var points = 0
    set(value) {
      field = value
      invalidate()
    }

  var pointsMax = 100
    set(value) {
      field = value
      invalidate()
    }

  // point at the given radius around (outerRadius, outerRadius); angle is shifted by 90 degrees
  private fun pointOnArc(radius: Float, outerRadius: Float, angle: Float, angleCoefficient: Float = 0f): Pair<Float, Float> {
    // Canvas angles run clockwise from the positive x axis, with y pointing down. Adding 90 puts
    // angle 0 at the bottom, which matches the 90-degree start used by drawArc.
    val realAngle = (angle + 90 + angleCoefficient) * (Math.PI / 180)
    return Pair((radius * cos(realAngle).toFloat()) + outerRadius, (radius * sin(realAngle).toFloat()) + outerRadius)
  }

  private fun drawBackgroundArc(canvas: Canvas) {
    // there is 90 degrees from left and 90 from right: we should draw arc from 90 to 270
    canvas.drawArc(arcBounds, 90F, 180F, false, darkTransparentPaint)
  }

  private fun drawEmptyCircle(canvas: Canvas) {
    // draw only the border of the circle with appropriate strokewidth
    canvas.drawCircle(centerX, centerY, radius, emptyProgressPaint)
  }

  private fun drawProgressArc(canvas: Canvas, progressAngle: Float) {
    // arc starts at 90 degrees and sweeps progressAngle degrees
    canvas.drawArc(arcBounds, 90F, progressAngle, false, progressLinePaint)
  }

  private fun drawProgressArrow(canvas: Canvas, progressAngle: Float) {
    // Example with width 200 and stroke 20: the radii are 80, 90 and 100, which are the inner
    // edge, centre line and outer edge of the stroke. At progress 0 the tip lands at (100, 200),
    // the bottom of the ring.
    val realRadius = (width / 2f) - strokeWidth
    val outerRadius = width / 2f
    val innerRadius = (width - strokeWidth) / 2f

    // The base point sits half a degree behind on the inner edge, and the third point sits 4
    // degrees ahead on the centre line, so the triangle leans in the sweep direction.
    val outer = pointOnArc(realRadius, outerRadius, progressAngle, -0.5f)
    val arrowTip = pointOnArc(outerRadius, outerRadius, progressAngle)
    val inner = pointOnArc(innerRadius, outerRadius, progressAngle, 4f)

    drawTriangle(canvas, Triangle(
        Point(outer.first, outer.second),
        Point(arrowTip.first, arrowTip.second),
        Point(inner.first, inner.second)
    ))
  }

  private fun getBalanceProgressAngle(): Float {
    // Example: 25 of 100 points gives 90 degrees, a quarter turn. Points above pointsMax are
    // capped at 360, a full ring.
    return min(points * 360f / pointsMax, 360f)
  }

  private fun drawTriangle(canvas: Canvas, triangle: Triangle) {
    val arrowPath = Path()
    arrowPath.moveTo(triangle.point1.x, triangle.point1.y)
    arrowPath.lineTo(triangle.point2.x, triangle.point2.y)
    arrowPath.lineTo(triangle.point3.x, triangle.point3.y)
    arrowPath.lineTo(triangle.point1.x, triangle.point1.y)
    canvas.drawPath(arrowPath, progressArrowPaint)
  }

  private fun updateDimensions() {
    strokeWidth = resources.getDimension(R.dimen.balance_inner_circle_width)
    centerX = width / 2f
    // centerY is also taken from width, so the drawing is laid out as a square of side width
    // anchored at the top-left.
    centerY = width / 2f
    radius = (width - strokeWidth) / 2f
    arcBounds = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Order matters: the ring goes first, then the arc and arrow, and the gradient overlay last so
    // it darkens whatever lies beneath on the left half.
    drawEmptyCircle(canvas)
    drawProgressArc(canvas, getBalanceProgressAngle())
    drawProgressArrow(canvas, getBalanceProgressAngle())
    drawBackgroundArc(canvas)
  }

  override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    super.onSizeChanged(width, height, oldWidth, oldHeight)
    updateDimensions()
  }

  /**
   * These delegates are declared after init; that order works because they are first read in
   * onDraw.
   */
  private val emptyProgressPaint: Paint by emptyProgressPaintLazy
  private val darkTransparentPaint: Paint by darkTransparentPaintLazy
  private val progressLinePaint: Paint by progressLinePaintLazy
  private val progressArrowPaint: Paint by progressArrowPaintLazy

  companion object
}

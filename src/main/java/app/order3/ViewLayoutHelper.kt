package app.order3

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Helper class for programmatically setting view layout parameters.
 */
object ViewLayoutHelper {

    /**
     * Sets the left and/or right margins of a view.
     * Only applies when the view's LayoutParams are of type ConstraintLayout.LayoutParams;
     * otherwise the view is left unchanged.
     *
     * @param view The View whose margins are to be set.
     * @param left The desired left margin in pixels. If null, the left margin remains unchanged.
     * @param right The desired right margin in pixels. If null, the right margin remains unchanged.
     */
    fun setMargins(view: View, left: Int?, right: Int?) {
        val layoutParams = view.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // Null leaves that side unchanged; zero is applied as a real margin.
            left?.let { layoutParams.leftMargin = it }
            right?.let { layoutParams.rightMargin = it }
            // Reassigning the params and requesting layout makes the new margins take effect.
            view.layoutParams = layoutParams
            view.requestLayout() // Request layout to apply changes immediately
        }
    }

    /**
     * Calculates an adaptive horizontal margin based on screen width.
     * The margin increases on wider screens, up to a maximum.
     *
     * @param context The context, used to access resources and display metrics.
     * @return The calculated margin in pixels.
     */
    fun getAdaptiveMargin(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // Width in dp, for example 1080 px at density 3 gives 360 dp.
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density

        val minMarginDp = 8f
        val maxMarginDp = 24f
        val targetContentWidthDp = 324f
        val totalHorizontalPaddingDp = 48f // maximum margin on both sides

        // If the screen is wide enough to accommodate target content width plus padding,
        // use the maximum margin. Otherwise, calculate an adaptive margin.
        val calculatedMarginDp = if ((screenWidthDp - totalHorizontalPaddingDp) >= targetContentWidthDp) {
            maxMarginDp
        } else {
            // Distribute remaining space equally on both sides, ensuring it's within min/max bounds.
            val availableSpaceDp = screenWidthDp - targetContentWidthDp
            (availableSpaceDp / 2f).coerceIn(minMarginDp, maxMarginDp)
        }

        // Convert the calculated DP margin to pixels.
        return (calculatedMarginDp * displayMetrics.density).toInt()
    }
}

/*
 * Shows one-time tooltips as Balloon popups. show displays a tooltip only if its type was never
 * shown, checked in memory and then in private preferences, and only if the last tooltip's stored
 * time is older than the config's cooldown. It records both the type and the time before
 * displaying. showCustomTooltip displays a balloon built from a custom layout with two texts and
 * bypasses this tracking.
 */
package app.tooltip

import android.content.Context
import android.content.SharedPreferences
import android.text.Spannable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.Balloon
import res.ColorRes
import ids.LayoutRes
import ids.ResourceIdHolder
import ids.ToolbarIds
import java.util.concurrent.TimeUnit

object TooltipManager : Tooltip {
    private const val TAG = "TooltipManager"
    private const val shownTimeKey = "TOOLTIP_SHOWN_TIME_KEY"

    /**
     * Per-process record of the types shown, checked before preferences so repeat calls skip the
     * preference lookup. The preference flags persist across launches.
     */
    private val shownTooltips = mutableSetOf<TooltipType>()

    /**
     * Default cooldown used by TooltipConfig: 1000 ms.
     */
    val minIntervalMillis = TimeUnit.SECONDS.toMillis(1)

    /**
     * With no stored time the snapshot is 0, so the check passes. After a tooltip at 10,000 ms
     * with a 1,000 ms cooldown, it passes only once the clock exceeds 11,000.
     */
    private fun hasCooldownPassed(context: Context, config: TooltipConfig): Boolean {
        val timeSnapshot = getPreferences(context).getLong(shownTimeKey, 0)
        return System.currentTimeMillis() > timeSnapshot + config.minTimeToPreviousTooltip
    }

    /**
     * All tooltip state lives in one private preferences file named after TAG.
     */
    private fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE)

    private fun showBalloon(anchor: View, tooltip: TooltipType, config: TooltipConfig) {
        val context = anchor.context
        val builder = Balloon.Builder(context)
        builder.arrowOrientation = com.skydoves.balloon.ArrowOrientation.TOP
        builder.arrowPositionRules = com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR
        builder.arrowTopPadding = context.dpToPx(4)
        builder.arrowSize = context.dpToPx(12)
        builder.cornerRadius = 3f
        builder.backgroundColor = ContextCompat.getColor(context, ColorRes.tooltipPrimary)
        builder.textColor = ContextCompat.getColor(context, ColorRes.tooltipSecondary)
        builder.textSize = 10f
        builder.textTypefaceObject = ResourcesCompat.getFont(context, ResourceIdHolder.resourceId)
        builder.dismissWhenClicked = true
        builder.dismissWhenTouchOutside = true
        builder.paddingTop = context.dpToPx(10)
        builder.paddingBottom = context.dpToPx(10)
        builder.paddingLeft = context.dpToPx(14)
        builder.paddingRight = context.dpToPx(14)
        // In Balloon, widthRatio is a fraction of the screen width. Large and Unspecified keep the
        // builder's default width.
        when (config.size) {
            TooltipSize.Small -> {
                builder.widthRatio = 0.325f
            }

            TooltipSize.Medium -> {
                builder.widthRatio = 0.5f
            }

            TooltipSize.Large,
            TooltipSize.Unspecified -> {}
        }
        builder.text = context.getString(tooltip.messageId)
        // Shows the built balloon at the anchor with the default offsets
        builder.build().showAlignBottom(anchor)
    }

    private fun wasShown(context: Context, tooltip: TooltipType): Boolean {
        if (shownTooltips.contains(tooltip))
            return true
        return getPreferences(context).getBoolean(tooltip.serializedName, false)
    }

    /**
     * Saves the per-type flag and the shared timestamp in one edit, so the next show call of any
     * type waits out the cooldown.
     */
    private fun markShown(context: Context, tooltip: TooltipType) {
        shownTooltips.add(tooltip)
        getPreferences(context).edit()
            .putBoolean(tooltip.serializedName, true)
            .putLong(shownTimeKey, System.currentTimeMillis())
            .apply()
    }

    override fun show(view: View, tooltip: TooltipType, config: TooltipConfig): Boolean {
        if (!wasShown(view.context, tooltip) && hasCooldownPassed(view.context, config)) {
            // State is recorded before the balloon is built, so a failure while showing still
            // counts the tooltip as shown.
            markShown(view.context, tooltip)
            showBalloon(view, tooltip, config)
            return true
        }
        return false
    }

    /**
     * Not gated by wasShown or the cooldown, and records nothing, so it shows on every call. The
     * inflated layout must contain both TextViews.
     */
    fun showCustomTooltip(anchor: View, topText: String, bottomText: Spannable) {
        val context = anchor.context
        val myLayout: View = View.inflate(context, LayoutRes.layoutId, null)
        myLayout.findViewById<TextView>(ToolbarIds.secondId).text = topText
        // SPANNABLE keeps the spans of bottomText in the view's text.
        myLayout.findViewById<TextView>(ToolbarIds.firstId).setText(bottomText, TextView.BufferType.SPANNABLE)
        val builder = Balloon.Builder(context)
        builder.arrowPositionRules = com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR
        builder.arrowTopPadding = context.dpToPx(4)
        builder.arrowSize = context.dpToPx(12)
        builder.cornerRadius = 1f
        builder.backgroundColor = ContextCompat.getColor(context, ColorRes.customTooltipPrimary)
        builder.overlayColor = ContextCompat.getColor(context, ColorRes.customTooltipSecondary)
        // Dims the screen around the balloon with the overlay color.
        builder.isVisibleOverlay = true
        builder.arrowColor = ContextCompat.getColor(context, ColorRes.customTooltipTertiary)
        builder.dismissWhenClicked = true
        builder.paddingRight = context.dpToPx(14)
        builder.dismissWhenTouchOutside = true
        builder.arrowOrientation = com.skydoves.balloon.ArrowOrientation.TOP
        builder.layout = myLayout
        builder.build().showAlignBottom(anchor)
    }

}

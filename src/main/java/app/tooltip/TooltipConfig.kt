/*
 * Per-call tooltip options; the defaults are unspecified size and a one-second cooldown.
 */
package app.tooltip

data class TooltipConfig(
    val size: TooltipSize = TooltipSize.Unspecified,
    val minTimeToPreviousTooltip: Long = TooltipManager.minIntervalMillis,
)

package app.tooltip

import android.view.View

/**
 * TooltipManager implements this. Callers that omit config get the defaults from TooltipConfig.
 */
interface Tooltip {
    /**
     * Show a tooltip on the given view with the tooltip's message.
     * The tooltip will not be shown if it was already shown before, or if another tooltip was shown
     * less than [TooltipConfig.minTimeToPreviousTooltip] ago.
     * @return true if the tooltip was shown, false otherwise.
     */
    fun show(view: View, tooltip: TooltipType, config: TooltipConfig = TooltipConfig()): Boolean
}

/*
 * Tooltip kinds; serializedName keys the shown flag in preferences.
 */
package app.tooltip

import ids.StringRes

enum class TooltipType(val serializedName: String, val messageId: Int) {
    ShowMap("show_map", StringRes.stringId),
}

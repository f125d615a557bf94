/*
 * Width choices for tooltips; only Small and Medium change the balloon width.
 */
package app.tooltip

enum class TooltipSize {
    Small, Medium, Large, Unspecified
}

/*
 * Holds the texts and two button actions that an error row displays.
 */
package app.delivery3

data class DeliveryErrorStateData(
    val header: String,
    val details: String,
    val primaryCtaText: String,
    val primaryCtaAction: () -> Unit,
    val secondaryCtaText: String,
    val secondaryCtaAction: () -> Unit,
)

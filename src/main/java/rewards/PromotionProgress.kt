package rewards

/**
 * One step of a limited promotion's progress bar.
 */
data class PromotionProgress(val state: PromotionProgressState)

enum class PromotionProgressState {
    COMPLETED,
    INCOMPLETE
}

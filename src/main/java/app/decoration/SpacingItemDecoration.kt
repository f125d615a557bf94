package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given space between neighbouring items: horizontalSpacing after every item but the
 * last (for horizontal lists) and verticalSpacing below every item but the last (for vertical
 * ones).
 */
class SpacingItemDecoration(
    private val horizontalSpacing: Int = 0,
    private val verticalSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        if (isLast) return
        val horizontal = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
            ?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.right = horizontalSpacing else outRect.bottom = verticalSpacing
    }
}

package rewards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal gap between the pills of a promotion progress row: every item but the last gets
 * horizontalSpacing at its end.
 */
class ProgressSpacingDecoration(private val horizontalSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
            outRect.right = horizontalSpacing
        }
    }
}

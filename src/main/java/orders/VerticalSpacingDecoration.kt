package orders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * With spacing 16 and three items: the first gets 16 above and below, the second 16 below, the
 * last nothing below.
 */
class VerticalSpacingDecoration(private val verticalSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Add top margin only to the first item
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verticalSpacing
        }

        // Add bottom spacing to every item except the last
        if (parent.childCount > 0 && parent.getChildAdapterPosition(view) != state.itemCount - 1) {
            outRect.bottom = verticalSpacing
        }
    }
}

/*
 * Provides a fixed gap inside a RecyclerView as one empty Space item, often combined with other
 * adapters. The size is given in pixels through the constructor, or in dp through the companion
 * factory. Each view holder builds its own Space, sized exactly to those pixel values.
 */
package app.itemtouch

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView

/**
 * Provides space to RecyclerView through a single empty [Space] item.
 */
class SpacerAdapter(val horizontalSpacePx: Int = 0,
                    val verticalSpacePx: Int = 0) : RecyclerView.Adapter<SpacerAdapter.SpacerViewHolder>() {

  companion object SpacerAdapterFactory {

    /**
     * Converts dp to pixels with the system display metrics and truncates the result. For example,
     * 16 dp at density 2.0 gives 32 px. The width stays 0.
     */
    fun createVerticalSpacer(verticalSpaceDp: Int): SpacerAdapter {
      val heightInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpaceDp.toFloat(),
                                                     Resources.getSystem().displayMetrics).toInt()
      return SpacerAdapter(verticalSpacePx = heightInPixels)
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup,
                                  viewType: Int): SpacerViewHolder {
    return SpacerViewHolder(parent.context)
  }

  override fun getItemCount(): Int {
    // There is always exactly one spacer item.
    return 1
  }

  /**
   * The Space has no content, so binding does nothing.
   */
  override fun onBindViewHolder(holder: SpacerViewHolder,
                                position: Int) {
  }

  /**
   * This is an inner class so it can read the adapter's pixel sizes. The WRAP_CONTENT params are
   * replaced at once by the exact width and height.
   */
  inner class SpacerViewHolder(context: Context) : BaseViewHolder(view = Space(context).apply {
    visibility = View.VISIBLE
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.width = horizontalSpacePx
    layoutParams.height = verticalSpacePx
  })

}

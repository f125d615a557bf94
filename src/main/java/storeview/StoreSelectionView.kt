/*
 * Describes a fragment-backed selection view that can be shown, dismissed and cleared. It reports
 * a picked place, a use-my-location request or a cancel to a nullable listener.
 */
package storeview

import androidx.fragment.app.Fragment
import app.places.PlaceData

interface StoreSelectionView {
  val fragment: Fragment
  fun show()
  fun dismiss()
  fun setListener(listener: SelectionListener?)
  fun clear()

  interface SelectionListener {
    fun onPlaceSelected(place: PlaceData)
    fun onUseMyLocationClicked()
    // Cancel has an empty default, so implementers need only handle the two selection events.
    fun onCancel() {}

    object NoOpSelectionListener : SelectionListener {
      override fun onPlaceSelected(place: PlaceData) {}
      override fun onUseMyLocationClicked() {}
      override fun onCancel() {}
    }
  }
}

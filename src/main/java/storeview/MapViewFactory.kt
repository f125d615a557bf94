/*
 * Declares a factory that builds a store selection view from an Android context.
 */
package storeview

import android.content.Context

interface MapViewFactory {
  fun create(context: Context): StoreSelectionView
}

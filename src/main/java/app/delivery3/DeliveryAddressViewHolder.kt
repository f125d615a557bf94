/*
 * Sealed root for the address list's view holders, keeping subclasses in this package and module.
 */
package app.delivery3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class DeliveryAddressViewHolder(view: View) :
  RecyclerView.ViewHolder(view)

package app.itemtouch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @see androidx.recyclerview.widget.RecyclerView.ViewHolder
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(
    view)

/*
 * Plain RecyclerView holder that wraps the view a ProfileItem builds.
 */
package app.ids2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view)

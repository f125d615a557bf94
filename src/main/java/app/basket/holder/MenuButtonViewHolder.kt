/*
 * Wraps a row layout holding a go-to-menu button. create inflates it against the parent, and the
 * constructor sets the button's click listener to the given callback once per holder.
 */
package app.basket.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowNoProductsBinding

class MenuButtonViewHolder internal constructor(
    binding: RowNoProductsBinding,
    private val navigateToMenuCallback: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.goToMenuButton.setOnClickListener {
            navigateToMenuCallback()
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, navigateToMenuCallback: () -> Unit): MenuButtonViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return MenuButtonViewHolder(
                RowNoProductsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), navigateToMenuCallback
            )
        }
    }

}

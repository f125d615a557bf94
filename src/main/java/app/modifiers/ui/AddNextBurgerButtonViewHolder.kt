/*
 * Shows the "add your next burger" button row in the product modifier list. create() inflates the
 * row binding. bind() takes the enabled state, plus icon and text color from viewItem.isEnabled
 * and replaces the click listener on every bind. A click reaches onAddNextBurger with the item's
 * category and nextBurgerIndex only while the item is enabled.
 */
package app.modifiers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AddNextBurgerButtonItemBinding
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.order.product.modifiers.AddNextBurgerButtonViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

class AddNextBurgerButtonViewHolder private constructor(
    private val binding: AddNextBurgerButtonItemBinding
) : ProductModifierViewHolder<AddNextBurgerButtonViewItem>(binding.root) {
    
    override fun bind(
        viewItem: AddNextBurgerButtonViewItem,
        listener: ProductDetailsActions,
        position: Int
    ) {
        val context: Context = binding.root.context
        
        // Set button text
        binding.buttonText.text = context.getString(R.string.add_your_next_burger)
        
        // Set enabled state
        binding.addNextBurgerButton.isEnabled = viewItem.isEnabled
        
        // Set plus icon based on enabled state
        if (viewItem.isEnabled) {
            binding.icPlusIcon.setImageResource(R.drawable.ic_plus_white_rounded)
        } else {
            binding.icPlusIcon.setImageResource(R.drawable.ic_plus_tan_rounded)
        }
        
        // Set text color based on enabled state
        val textColor: Int = if (viewItem.isEnabled) {
            context.getColor(R.color.red_light)
        } else {
            context.getColor(R.color.disabled_state_color)
        }
        binding.buttonText.setTextColor(textColor)
        
        // Set button click listener
        binding.addNextBurgerButton.setOnClickListener { view: View ->
            onButtonClick(viewItem, listener, view)
        }
    }
    
    private fun onButtonClick(
        viewItem: AddNextBurgerButtonViewItem,
        listener: ProductDetailsActions,
        view: View?
    ) {
        // The enabled check is repeated at click time, so a disabled item never reports
        // onAddNextBurger even if a click gets through.
        if (viewItem.isEnabled) {
            listener.onAddNextBurger(viewItem.category, viewItem.nextBurgerIndex)
        }
    }
    
    companion object {
        fun create(parent: ViewGroup): AddNextBurgerButtonViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the row view to its parent itself.
            val binding = AddNextBurgerButtonItemBinding.inflate(inflater, parent, false)
            return AddNextBurgerButtonViewHolder(binding)
        }
    }
}

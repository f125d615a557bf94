package app.order.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpecialInstructionsBinding

/**
 * The special instructions row of the product page: shows the instructions and reports each edit.
 */
class SpecialInstructionViewHolder(private val binding: SpecialInstructionsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var onChange: (String) -> Unit = {}

    init {
        binding.specialInstructionsEditText.doAfterTextChanged { onChange(it?.toString().orEmpty()) }
    }

    fun bind(specialInstruction: String, onSpecialInstructionChange: (String) -> Unit) {
        // The listener is swapped after the text is set, so showing the text reports no edit.
        onChange = {}
        if (binding.specialInstructionsEditText.text?.toString() != specialInstruction) {
            binding.specialInstructionsEditText.setText(specialInstruction)
        }
        onChange = onSpecialInstructionChange
    }

    companion object {
        fun create(parent: ViewGroup) = SpecialInstructionViewHolder(
            SpecialInstructionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

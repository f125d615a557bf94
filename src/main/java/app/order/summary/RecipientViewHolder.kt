package app.order.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecipientNameSectionBinding

/**
 * The "who is this for" row of the product page: shows the recipient name and reports each edit.
 */
class RecipientViewHolder(private val binding: RecipientNameSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var onChange: (String) -> Unit = {}

    init {
        binding.recipientNameEditText.doAfterTextChanged { onChange(it?.toString().orEmpty()) }
    }

    fun bind(recipientName: String, onRecipientNameChange: (String) -> Unit) {
        // The listener is swapped after the text is set, so showing the name reports no edit.
        onChange = {}
        if (binding.recipientNameEditText.text?.toString() != recipientName) {
            binding.recipientNameEditText.setText(recipientName)
        }
        onChange = onRecipientNameChange
    }

    companion object {
        fun create(parent: ViewGroup) = RecipientViewHolder(
            RecipientNameSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

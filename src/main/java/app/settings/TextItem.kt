package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AppHeaderProfileItemBinding
import app.ids2.ProfileItem

class TextItem(private val textId: Int) : ProfileItem {

  /**
   * onBound writes into the view inflated by the latest createViewHolder call, which must come
   * first.
   */
  private lateinit var binding: AppHeaderProfileItemBinding

  override fun createViewHolder(parent: ViewGroup): View {
    binding = AppHeaderProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return binding.root
  }

  override fun onBound(view: View) {
    binding.textView.setText(textId)
  }
}

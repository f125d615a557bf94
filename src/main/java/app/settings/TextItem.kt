package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AppHeaderProfileItemBinding
import app.ids2.ProfileItem

class TextItem(private val textId: Int) : ProfileItem {

  /**
   * The binding of the view last created or bound; rows of this class share one view type, so
   * onBound binds the row's own view.
   */
  private lateinit var binding: AppHeaderProfileItemBinding

  override fun createViewHolder(parent: ViewGroup): View {
    binding = AppHeaderProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return binding.root
  }

  override fun onBound(view: View) {
    binding = AppHeaderProfileItemBinding.bind(view)
    binding.textView.setText(textId)
  }
}

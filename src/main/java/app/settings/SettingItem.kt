/*
 * Base for toggle rows in a profile list. It inflates a switch row, and on each bind it fills the
 * texts and syncs the switch with the subclass's isEnabled. createViewHolder must run before
 * onBound, because the binding is lateinit.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SwitchProfileItemBinding
import app.ids2.ProfileItem

abstract class SettingItem(
    private val primaryTextId: Int,
    private val secondaryTextId: Int,
    private val onSwitch: (Boolean) -> Unit)
  : ProfileItem {

  private lateinit var binding: SwitchProfileItemBinding

  abstract fun isEnabled(): Boolean

  override fun createViewHolder(parent: ViewGroup): View {
    binding = SwitchProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return binding.root
  }

  /**
   * This uses the binding from the last createViewHolder call, not the view passed in.
   */
  override fun onBound(view: View) {
    binding.primaryText.setText(primaryTextId)
    binding.secondaryText.setText(secondaryTextId)
    binding.mainSwitch.apply {
      // The listener is cleared before isChecked is set so that this update does not call
      // onSwitch.
      setOnCheckedChangeListener(null)
      isChecked = this@SettingItem.isEnabled()

      setOnCheckedChangeListener { button, enabled -> onSwitch.invoke(enabled) }
    }
  }
}

/*
 * Profile row holding a single button whose label, enabled state and click action come from the
 * constructor. The button is kept after binding so refreshEnabled can ask isButtonEnabled again
 * later.
 */
package app.profile.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import app.ids2.ProfileItem
import com.redrobin.appstore.R

class ProfileButtonItem(
    @StringRes private val textId: Int, private val isButtonEnabled: () -> Boolean,
    private val onButtonClick: () -> Unit
) : ProfileItem {

    private var button: Button? = null

    override fun createViewHolder(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_button_profile_item, parent, false)
        // The layout's root must be a Button, or this cast throws.
        return view as Button
    }

    override fun onBound(view: View) {
        this.button = view as Button
        button?.let {
            it.setText(textId)
            it.isEnabled = isButtonEnabled()
            it.setOnClickListener(::handleClick)
        }
    }

    /**
     * Does nothing until onBound has stored a button.
     */
    fun refreshEnabled() {
        button?.let {
            it.isEnabled = isButtonEnabled()
        }
    }

    private fun handleClick(view: View) {
        onButtonClick()
    }
}

/*
 * Base for the editable profile text rows: a subclass supplies input settings and validation, and
 * this class handles the shared layout. createViewHolder inflates the layout, applies the subclass
 * input config and attaches a text watcher. onBound then sets focus, enabled and lock state, hint
 * and text, and only afterwards marks the item bound. From then on, each user edit that differs
 * from valueText is stored in valueText and passed to validate.
 */
package app.profile.fields

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.ui3.AccessibilityUtils
import app.ui.base.ItemBase
import com.google.android.material.textfield.TextInputLayout
import com.redrobin.appstore.R
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout

abstract class TextFieldItem(
    var valueText: String?,
    @StringRes private val hintTextResId: Int? = null,
    //if item is enabled
    private val enabled: Boolean = true,
    //if item is focusable
    private val editable: Boolean = true,
    //if item shows a lock
    private val showLock: Boolean = false) :
    ItemBase() {

    //Indicates if the bound to a view is associated directly with this instance.
    private var bound = false

    private var inputLayout: TextInputLayout? = null

    override fun createViewHolder(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.profile_generic_edit_text_item_layout,
            parent,
            false
        )
        val textInputLayout =
            view.findViewById<ToolkitTextInputLayout>(R.id.profileItemViewValueLayout)
        val valueEditText =
            view.findViewById<ToolkitInputEditText>(R.id.profileItemViewValue)

        AccessibilityUtils.clearHintForAccessibility(textInputLayout)
        // Called once per inflated view, so any listener a subclass adds here is added only once
        // for that view.
        applyInputConfig(textInputLayout)

        inputLayout = textInputLayout

        valueEditText.setOnClickListener { onLayoutClicked(textInputLayout) }

        valueEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // The bound check keeps the setText in onBound from validating the initial
                    // value. The comparison skips validation when a rebind writes back the same
                    // text; for example, a null valueText and an empty field count as unchanged.
                    if (bound && valueText.orEmpty() != s.toString()) {
                        valueText = s.toString()
                        validate(textInputLayout)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

        return view
    }

    override fun onBound(view: View) {
        val textInputLayout =
            view.findViewById<ToolkitTextInputLayout>(R.id.profileItemViewValueLayout)
        val valueEditText =
            view.findViewById<ToolkitInputEditText>(R.id.profileItemViewValue)

        //Sets state of edit text
        valueEditText.isFocusable = editable
        valueEditText.isFocusableInTouchMode = editable
        valueEditText.isLongClickable = editable

        //Enables or disables profile field
        valueEditText.isClickable = enabled
        valueEditText.isEnabled = enabled

        // A locked field hides its hint and box outline, tints its background and shows a lock
        // icon at the end. Otherwise the drawables are cleared, so a lock set on this view by an
        // earlier bind does not remain.
        if (showLock) {
            textInputLayout.isHintEnabled = false
            textInputLayout.boxStrokeWidth=0
            valueEditText.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context(),
                        R.color.disabled_30_opacity
                    )
                )
            valueEditText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    context(),
                    R.drawable.ic_lock
                ),
                null
            )
        } else {
            valueEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        //If hint is set to null, don't show a hint
        textInputLayout.hint =
            hintTextResId?.let { view.context.getString(it) }

        valueEditText.setText(valueText)

        bound = true
    }

    /**
     * No-op by default; a subclass may override it to react to taps on the edit text, which
     * createViewHolder routes here.
     */
    open fun onLayoutClicked(textInputLayout: TextInputLayout) {

    }

    /**
     * Runs after each accepted edit; the subclasses here read the text from textInputLayout,
     * report it, and set its error, null on success.
     */
    abstract fun validate(textInputLayout: TextInputLayout)

    abstract fun applyInputConfig(textInputLayout: TextInputLayout)
}

/*
 * Screen that collects a postal code and returns it to the caller with a save-card choice.
 * onCreate inflates the layout, wires the listeners, focuses the zip field and opens the keyboard.
 * Two text watchers toggle the pay button's visibility as the user types. Pay returns RESULT_OK
 * with the code, the save-card flag and an echoed extra. Close finishes with no result. Text
 * colour follows the night mode at start and on configuration changes.
 */
package com.seltatix.sdk.pciproxy.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach

import com.seltatix.sdk.pciproxy.R

class PciProxyAddZipCodeActivity : AppCompatActivity() {
    companion object

    /**
     * Each view is looked up on first access, so no member here may be read before setContentView
     * in onCreate.
     */
    private val buttonClose: View by lazy { findViewById(R.id.button_close) }
    private val payButton: Button by lazy { findViewById(R.id.pay_button) }
    private val inputView: ViewGroup by lazy { findViewById(R.id.input_view) }
    private val zipCodeEditText: AppCompatEditText by lazy { findZipCodeEditText() }
    private val saveCardForLater: CheckBox by lazy { findViewById(R.id.save_card_for_later) }

    // Uses the last AppCompatEditText inside the input view's first child, or a detached one if none is found
    private fun findZipCodeEditText(): AppCompatEditText {
        // The cast below throws if the input view's first child is not a ConstraintLayout. This
        // detached fallback only covers a layout child that holds no edit text.
        var zipCodeField = AppCompatEditText(this)
        (inputView.getChildAt(0) as ConstraintLayout).forEach {
            if (it is AppCompatEditText) {
                zipCodeField = it
            }
        }
        return zipCodeField
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before the calls below touch any lazy view.
        setContentView(R.layout.activity_pci_proxy_add_zip_code)

        // Resize mode shrinks the content area to fit above the keyboard that focusZipCodeInput
        // opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setupListeners()
        focusZipCodeInput()
        // A missing extra counts as false, so the checkbox shows only when the caller passes true.
        // onPayClicked still reads its checked state while it is hidden.
        if (!intent.getBooleanExtra("IS_AUTHENTICATED", false)) {
            saveCardForLater.visibility = View.GONE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps only the night bits. UI_MODE_NIGHT_UNDEFINED matches neither branch and leaves the
        // colour as it was.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                saveCardForLater.setTextColor(Color.WHITE)
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                saveCardForLater.setTextColor(Color.BLACK)
            }
        }
    }

    private fun setupListeners() {
        buttonClose.setOnClickListener { onCloseClicked(it) }

        // Only white is set here. In light mode the layout's own colour stays until
        // onConfigurationChanged sets black.
        if (isDarkMode(this)) {
            saveCardForLater.setTextColor(Color.WHITE)
        }

        payButton.setOnClickListener { onPayClicked(it) }
        // Watches the view by its layout id, which may be the same view as zipCodeEditText. If so,
        // both watchers fire on each edit in the order they were added.
        val zipCodeTextView = findViewById<TextView>(R.id.zip_code_edit_text)
        zipCodeTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For example, "12345" and "K1A 0B1" show the button, while "1234" hides it.
                // INVISIBLE keeps the button's space in the layout.
                this@PciProxyAddZipCodeActivity.payButton.visibility =
                    if (checkZipCodeValid(s.toString())) View.VISIBLE else View.INVISIBLE
            }

        })
        // Shows the button for any five-character text, such as "ABCDE". When it watches the same
        // view as the watcher above, it runs second, so its result is the one that stays.
        zipCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 5) {
                    payButton.visibility = View.VISIBLE
                } else {
                    payButton.visibility = View.INVISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun isDarkMode(activity: Activity): Boolean {
        val nightModeFlags =
            activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    // Accepts five-digit codes and letter-led codes of six characters without a space or seven with one
    private fun checkZipCodeValid(zipcode: String): Boolean {
        // The length tests come first and short-circuit, so first() never runs on an empty string.
        // Only length, the first character and the space are checked. For example, "A1B 2C3" and
        // "AAAAAA" pass, while " 1234" fails.
        return listOf(
            zipcode.length == 5 && zipcode.first().isDigit(),
            zipcode.length == 7 && zipcode.first().isLetter() && zipcode.contains(' '),
            zipcode.length == 6 && zipcode.first().isLetter() && zipcode.contains(' ').not()
        ).any { it }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus may be null, in which case a null token is passed.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    private fun onCloseClicked(view: View) {
        // No setResult call precedes this, so the caller receives RESULT_CANCELED with no data.
        finish()
    }

    private fun onPayClicked(view: View) {
        hideKeyboard()
        // Reads the view by its layout id rather than zipCodeEditText, and sends the text as
        // typed, spaces included.
        val zipCodeText = findViewById<EditText>(R.id.zip_code_edit_text).text.toString()
        // Echoes the caller's extra back under the same key, or an empty string when none was
        // supplied.
        val resultIntent = Intent().putExtra(
            "1b5cecc7c7de000b#6qj55VaVtinutsyrku3dD7vPaQh7p8xqDaSS3hBCTjgB",
            intent.getStringExtra("1b5cecc7c7de000b#6qj55VaVtinutsyrku3dD7vPaQh7p8xqDaSS3hBCTjgB") ?: ""
        ).putExtra(
            "arg_key_zip_code",
            zipCodeText
        ).putExtra(
            "arg_key_save_card", saveCardForLater.isChecked
        )
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun focusZipCodeInput() {
        val zipCodeEditText = findViewById<EditText>(R.id.zip_code_edit_text)

        // Posting waits until the view is attached. The keyboard is requested only if focus was
        // granted, and SHOW_IMPLICIT lets the system decline.
        zipCodeEditText.post {
            if (zipCodeEditText.requestFocus()) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(zipCodeEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}

/*
 * A fragment shows a search field that, when tapped or when show() is called, launches
 * LocationAutocompleteActivity and, on an OK result, stores the returned place, shows its name or
 * address in the field and reports it to the current SelectionListener. The listener starts as a
 * no-op and is replaced through setListener, where null restores the no-op. The view binding
 * exists only between onCreateView and onDestroyView, so clear, dismiss and the click handlers
 * must run while the view exists. A text watcher switches the trailing icon between search and
 * close depending on whether the field holds text.
 */
package location.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.databinding.AutocompleteBinding
import logging.Logger
import app.places.PlaceData
import com.redrobin.appstore.R
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteActivity
import storeview.StoreSelectionView
import storeview.StoreSelectionView.SelectionListener

class LocationAutocompleteFragment : Fragment(), StoreSelectionView {

    companion object {
        private val EMPTY_STRING_ARRAY = arrayOf<String>()

        /**
         * A companion method to create the fragment [LocationAutocompleteFragment] with arguments
         * @param hint is the hint text in edit text
         */
        fun newInstance(hint: String, useMyLocation: Boolean = true): LocationAutocompleteFragment {
            // The "HINT" key is read back in onCreateView and "USE_MY_LOCATION" in onViewCreated,
            // where false hides the use-my-location row.
            val bundle = Bundle()
            bundle.putString("HINT", hint)
            bundle.putBoolean("USE_MY_LOCATION", useMyLocation)
            return LocationAutocompleteFragment().apply {
                arguments = bundle
            }
        }
    }

    private var rootContainer: ViewGroup? = null
    private var _binding: AutocompleteBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding: AutocompleteBinding
        get() = _binding!!
    /**
     * Holds a hint given before the view exists; onViewCreated applies it at its end.
     */
    private var pendingHint: String? = null
    private var selectedPlace: PlaceData? = null
    private var listener: SelectionListener = SelectionListener.NoOpSelectionListener

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val placePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
        }

    val place: PlaceData?
        get() = selectedPlace

    override fun setListener(listener: SelectionListener?) {
        Logger.log("setOnPlaceSelectedListener($listener)")
        this.listener = listener ?: SelectionListener.NoOpSelectionListener
    }

    override fun show() {
        launchAutocomplete()
    }

    private fun launchAutocomplete() {
        placePickerLauncher.launch(
            LocationAutocompleteActivity.createIntent(
                requireActivity(),
                place?.placeName ?: ""
            )
        )
        // Called after the launch so the slide-up animation applies to the picker's entry.
        requireActivity().overridePendingTransition(R.anim.slide_up, 0)
    }

    /**
     * Clears the selection and text without calling the listener, unlike clearSelection.
     */
    override fun dismiss() {
        selectedPlace = null
        refreshText()
    }

    override fun clear() {
        binding.autocompleteEditText.setText("")
    }

    override val fragment: Fragment
        get() = this

    /**
     * Sets textAutocompleteHint, a different view from the autocompleteEditLayout hint set from
     * arguments in onCreateView.
     */
    fun setHint(hint: String) {
        if (view != null)
            binding.textAutocompleteHint.text = hint
        else
            pendingHint = hint
    }

    private fun refreshText() {
        // The place name is preferred, and the address is used when the name is null.
        selectedPlace?.let { place: PlaceData ->
            binding.autocompleteEditText.setText(place.placeName ?: place.address)
        } ?: run {
            binding.autocompleteEditText.setText("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            val rootView: ViewGroup = it.window.decorView.findViewById(android.R.id.content)
            rootContainer = rootView
        }

        arguments?.let {
            // getBoolean returns false for a missing key, so arguments without "USE_MY_LOCATION"
            // hide the row, while null arguments leave it visible.
            if (!it.getBoolean("USE_MY_LOCATION")) {
                binding.useMyLocationHintLayout.visibility = View.GONE
            }
        }

        binding.run {
            useMyLocationHintLayout.setOnClickListener(::onLocationButtonClick)
            autocompleteEditText.setOnClickListener(::onSearchClick)
            searchOrClearIcon.setOnClickListener(::onClearClick)

            autocompleteEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        binding.searchOrClearIcon.setImageResource(R.drawable.ic_close)
                        binding.searchOrClearIcon.setColorFilter(
                            binding.searchOrClearIcon.resources.getColor(
                                R.color.red_light,
                                null
                            )
                        )
                    } else
                        binding.searchOrClearIcon.setImageResource(R.drawable.ic_search_red_light)
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        pendingHint?.let {
            setHint(it)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This legacy path handles only request code 1; results from placePickerLauncher arrive in
        // handleActivityResult.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            data?.let {
                LocationAutocompleteActivity.getResultPlace(it)?.let { resultPlace ->
                    setPlace(resultPlace)
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The place is stored before the listener is called, so a listener reading place during
     * onPlaceSelected sees the new value.
     */
    private fun setPlace(place: PlaceData) {
        selectedPlace = place
        refreshText()
        listener.onPlaceSelected(place)
    }

    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK)
            result.data?.let {
                LocationAutocompleteActivity.getResultPlace(it)?.let { resultPlace ->
                    setPlace(resultPlace)
                }
            }
    }

    private fun onLocationButtonClick(view: View) {
        listener.onUseMyLocationClicked()
    }

    private fun onSearchClick(view: View) {
        launchAutocomplete()
    }

    /**
     * selectedPlace is nulled only after onCancel, so a listener reading place inside onCancel
     * still gets the old selection.
     */
    private fun clearSelection() {
        clear()
        listener.onCancel()
        selectedPlace = null
    }

    private fun onClearClick(view: View) {
        // With an empty field the icon shows search and a click does nothing; with text, for
        // example a chosen place name, it clears and cancels.
        if (binding.autocompleteEditText.text?.isNotEmpty() == true) {
            clearSelection()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AutocompleteBinding.inflate(
            inflater,
            container, false
        )
        arguments?.let {
            val hint = it.getString("HINT")
            if (hint != null)
                binding.autocompleteEditLayout.hint = hint
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        _binding = null
    }
}

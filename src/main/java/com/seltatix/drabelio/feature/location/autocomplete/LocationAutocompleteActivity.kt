/*
 * Runs a search screen where typed text drives location suggestions and a tapped suggestion is
 * returned to the caller. Callers start it with createIntent, which can preset the query, and read
 * a RESULT_OK answer with getResultPlace. Each text change goes to the view model, and its
 * suggestions flow is collected into the adapter while the screen is started. The back and done
 * handlers call configureSoftInput and then finish without setting a result, while the empty-space
 * listener only finishes.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.itemtouch.EmptySpaceClickListener
import app.places.Place
import app.places.PlaceData
import app.ui3.ViewUtils

import com.seltatix.apps.stock.views.map.LocationAutocompleteViewModel

import databinding.LocationAutocompleteBinding

class LocationAutocompleteActivity : HiltLocationAutocompleteActivity() {

    companion object {

        /**
         * The same result key is used by createResultIntent to write the place and by
         * getResultPlace to read it.
         */
        private const val PREDEFINED_QUERY_KEY = "predefined_key"
        private const val KEY_AUTOCOMPLETE_SELECTED_PLACE = "result"

        fun createIntent(context: Context, query: String): Intent =
            Intent(context, LocationAutocompleteActivity::class.java)
                .putExtra(PREDEFINED_QUERY_KEY, query)

        /**
         * Returns null when the intent has no extra under the result key.
         */
        fun getResultPlace(data: Intent): PlaceData? = data.getParcelableExtra(KEY_AUTOCOMPLETE_SELECTED_PLACE)

        fun createResultIntent(place: Place) = Intent().putExtra(KEY_AUTOCOMPLETE_SELECTED_PLACE, place)

        private fun onBackClicked(activity: LocationAutocompleteActivity, view: View) {
            activity.configureSoftInput()
            activity.finish()
        }

        private fun onDoneClicked(activity: LocationAutocompleteActivity, view: View) {
            activity.configureSoftInput()
            activity.finish()
        }

        private fun onClearClicked(activity: LocationAutocompleteActivity, view: View) {
            // Does nothing when the field is already empty. Otherwise it clears the field and also
            // sends the empty query to the view model directly.
            if (!activity.binding.query.text.isNullOrEmpty()) {
                activity.binding.query.setText("")
                activity.viewModel.updateQuery("")
            }
        }
    }

    private lateinit var binding: LocationAutocompleteBinding
    private lateinit var adapter: AutocompleteAdapter

    private val viewModel: LocationAutocompleteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LocationAutocompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initQueryListener(savedInstanceState)
        setupViews()
    }

    private fun initQueryListener(savedInstanceState: Bundle?) {
        binding.query.run {
            // The query field takes focus as soon as the screen opens.
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString()
                    // Every edit, including the setText below, sends the full current text to the
                    // view model.
                    viewModel.updateQuery(query)
                    // The trailing icon shows clear while there is text and search when the field
                    // is empty, and it is tinted again on each change.
                    binding.close.apply {
                        setImageResource(
                            if (query.isNotEmpty()) {
                                AutocompleteDrawableIds.clearIconId
                            } else {
                                AutocompleteDrawableIds.searchIconId
                            }
                        )
                        setColorFilter(
                            resources.getColor(AutocompleteResourceIds.iconTintColorId, null)
                        )
                    }
                }
            })
            // The preset query is applied only on first creation, so after recreation the field
            // keeps its restored text. The watcher is added first, so this setText also asks for
            // suggestions.
            if (savedInstanceState == null) {
                // A missing extra gives an empty query. The cursor then goes to the end, for
                // example position 5 after "Paris".
                val predefinedQuery = intent.getStringExtra(PREDEFINED_QUERY_KEY) ?: ""
                setText(predefinedQuery)
                setSelection(predefinedQuery.length)
            }
        }
    }

    private fun setupViews() {
        // A picked result sets RESULT_OK with the place, configures the soft input and closes the screen.
        adapter = AutocompleteAdapter {
            setResult(Activity.RESULT_OK, createResultIntent(it))
            configureSoftInput()
            finish()
        }

        binding.results.setOnClickListener { onBackClicked(this, it) }
        binding.root.setOnClickListener { onDoneClicked(this, it) }

        binding.close.setOnClickListener { onClearClicked(this, it) }

        binding.results.layoutManager = LinearLayoutManager(this)
        binding.results.adapter = adapter
        // Closes the screen on a tap in the list's empty space
        binding.results.addOnItemTouchListener(EmptySpaceClickListener { finish() })

        // Feeds the autocomplete results into the list
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection while the activity is below STARTED and resumes
            // it when the activity is started again.
            viewModel.suggestions.collect { adapter.submitItems(it) }
        }
    }

    private fun configureSoftInput() {
        ViewUtils.configureSoftInput(this)
    }
}

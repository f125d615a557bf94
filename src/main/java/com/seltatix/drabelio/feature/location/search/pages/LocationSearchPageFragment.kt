/*
 * Shows one page of the location search as a vertical list of stores, fed by the view model of the
 * parent search fragment. newInstance stores the page name and setup in the arguments, and both
 * are read lazily. The row renderer, the empty-state renderer and the select-favorite flag come
 * from the parent, which must be a LocationSearchFragment or the cast throws. Once the view
 * exists, this page's items flow from the view model into the adapter, and store changes toggle
 * the heart icons.
 */
package com.seltatix.drabelio.feature.location.search.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RecyclerListBinding
import app.location.search.LocationSearchSetup
import app.location.search.PageName
import com.seltatix.drabelio.feature.location.search.LocationSearchFragment
import com.seltatix.drabelio.feature.location.search.LocationSearchViewModel
import storeview.StoreActionListener

internal class LocationSearchPageFragment : Fragment() {

    companion object {
        private const val PAGE_KEY = "page_key"
        private const val SCREEN_EXTRA_KEY = "screen_extra_key"

        fun newInstance(locationSearchSetup: LocationSearchSetup, page: PageName): LocationSearchPageFragment {
            return LocationSearchPageFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(PAGE_KEY, page)
                        putSerializable(SCREEN_EXTRA_KEY, locationSearchSetup)
                    }
                }
        }
    }

    // Shares the view model of the parent search fragment.
    private val viewModel by viewModels<LocationSearchViewModel>({ requireParentFragment() })
    /**
     * Built on first use, so the select-favorite flag is read from the parent once and kept. The
     * two renderers are fetched again on every bind through the provider lambdas.
     */
    private val adapter by lazy {
        StoreListAdapter(
            storeItemDecoratorProvider = { storeItemDecorator },
            noStoresViewDecoratorProvider = { noStoresViewDecorator },
            isSelectFavoriteFlow = isSelectFavoriteFlow
        )
    }

    private val pageName: PageName by lazy {
        arguments?.getSerializable(PAGE_KEY) as PageName
    }

    private val setup by lazy { arguments?.getSerializable(SCREEN_EXTRA_KEY) as LocationSearchSetup }

    /**
     * Evaluated on each access. It throws if this fragment has no parent or the parent is another
     * type.
     */
    private val searchHost get() = requireParentFragment() as LocationSearchFragment

    private val storeItemDecorator get() = searchHost.getItemRenderer()
    private val noStoresViewDecorator get() = searchHost.getEmptyStateRenderer()
    private val isSelectFavoriteFlow get() = searchHost.isSelectFavoriteFlow()

    internal lateinit var binding: RecyclerListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        // A page missing from the map becomes an empty list before orNoStoresItem is applied.
        // Assigning items diffs the new list against the previous one.
        viewModel.getPageItemsLiveData().observe(viewLifecycleOwner) { storesByPage ->
            adapter.items = storesByPage.get(pageName).orEmpty().orNoStoresItem(setup, pageName)
        }

        // With no selected store, the heart icons are hidden on all rows.
        viewModel.getStoreLiveData().observe(viewLifecycleOwner) { store ->
            adapter.heartIconsHidden = store.peekContent() == null
            // The diff in the items setter does not notice a change of this flag, so all rows are
            // rebound to pick it up.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Touches the lazy adapter, so calling this before the fragment has a LocationSearchFragment
     * parent throws while the adapter is being built.
     */
    fun setActionListener(value: StoreActionListener) {
        adapter.actionListener = value
    }
}

/*
 * Shows the delivery address screen: on attach it injects API keys, then builds a presenter whose
 * geocoder uses the Mapbox key and base URL, and passes the store and address the presenter picks
 * up to an enclosing DeliveryHost. The lazy autocomplete instance gets its hint once the view is
 * created.
 */
package app.delivery

import android.content.Context
import android.os.Bundle
import android.view.View
import app.drabelio.model.DeliveryAddress
import app.drabelio.model.Store2
import app.order3.ApiKeys
import app.order3.findHost as findHostOf
import app.delivery3.DeliveryAddressFragment
import com.redrobin.appstore.R
import geocoder.MapboxGeocoder
import javax.inject.Inject
import dagger.hilt.android.internal.managers.FragmentComponentManager
import location.ui.LocationAutocompleteFragment

class AppDeliveryFragment : DeliveryAddressFragment() {

    private fun createAutocompleteFragment(): LocationAutocompleteFragment {
        return LocationAutocompleteFragment.newInstance(
            getString(R.string.app_delivery_autocomplete_hint),
            false
        )
    }

    private val autocompleteFragment: LocationAutocompleteFragment by lazy { createAutocompleteFragment() }

    /**
     * Each call builds a new fragment, separate from the lazy autocompleteFragment property.
     */
    override fun createPlaceSearch(): LocationAutocompleteFragment {
        return createAutocompleteFragment()
    }

    @Inject
    lateinit var apiConfiguration: ApiKeys

    /**
     * apiConfiguration is lateinit, so it must be injected here before createPresenter reads it,
     * or that read throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as AppDeliveryFragmentInjector).injectAppDeliveryFragment(this)
    }

    override fun createPresenter(): AddressSelectionPresenter {
        return AddressSelectionPresenter(
            MapboxGeocoder(
                apiConfiguration.mapBoxApiKey,
                getString(R.string.mapboxGeocodingBaseUrl)
            )
        )
    }

    /**
     * The presenter calls this on success; it throws IllegalStateException when no enclosing host
     * implements DeliveryHost, so this fragment must sit under one.
     */
    fun notifyDeliveryHost(store: Store2, deliveryAddress: DeliveryAddress) {
        // also notify the host
        val deliveryHost = findHostOf(DeliveryHost::class.java)
        if (deliveryHost != null) {
            deliveryHost.onStoreAndAddressSelected(store, deliveryAddress)
        } else {
            throw IllegalStateException("No parent as DeliveryHost")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first read of the lazy autocompleteFragment, so the instance is created here with
        // the same hint string.
        autocompleteFragment.setHint(getString(R.string.app_delivery_autocomplete_hint))
    }

    companion object
}

/*
 * Lets the user choose a delivery address from a saved list, from an optional place-search child
 * fragment, or from the device location reverse-geocoded into an address. Subclasses supply the
 * presenter and search view. onCreate creates and attaches the presenter, and onDestroy releases
 * subscriptions and then detaches it. Picks reach the presenter through selectAddress, or through
 * onPlaceMappingFailed when a place carries no delivery address. The presenter answers through the
 * DeliveryView overrides, which show dialogs or update the adapter's list and error state.
 */
package app.delivery3

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.delivery2.PermissionChangeListener
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.location.LocationHelper
import logging.Logger
import app.drabelio.model.DeliveryAddress
import app.order3.viewBinding
import com.redrobin.appstore.R
import app.places.DeliveryAddress as PlaceAddress
import app.places.PlaceData
import rx.android.schedulers.AndroidSchedulers
import resource.Resource
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import com.seltatix.drabelio.feature.delivery.address.selection.fragment.databinding.DasfMainLayoutBinding
import com.seltatix.drabelio.feature.location.search.LocationPermissionSheet
import rx.schedulers.Schedulers
import storeview.StoreSelectionView
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class DeliveryAddressFragment : BaseDeliveryFragment(R.layout.dasf_main_layout), DeliveryView {

  private val binding: DasfMainLayoutBinding by viewBinding(DasfMainLayoutBinding::bind)

  /**
   * This is lateinit and set from outside, so it must be assigned before any permission result
   * arrives; otherwise onRequestPermissionsResult throws UninitializedPropertyAccessException.
   */
  lateinit var permissionsRepository: PermissionChangeListener
  private lateinit var deliveryPresenter: DeliveryPresenter
  private var placeSearch: StoreSelectionView? = null
  /**
   * Holds the pending location lookup so onDestroy can unsubscribe it.
   */
  private val subscriptions = SubscriptionBag()
  /**
   * Assigned only in setupAddressList, from onViewCreated, so DeliveryView callbacks that touch
   * the adapter must not run before the view exists.
   */
  private lateinit var adapter: DeliveryAdapter

  protected abstract fun createPlaceSearch(): StoreSelectionView?
  protected abstract fun createPresenter(): DeliveryPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The presenter lives for the whole fragment, not the view, because it is created and attached
    // here rather than in onViewCreated.
    deliveryPresenter = createPresenter()
    deliveryPresenter.attach(this)
    placeSearch = createPlaceSearch()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Unsubscribing before detach keeps a late location result from calling selectAddress on a
    // detached presenter.
    subscriptions.clear()
    deliveryPresenter.detach()
  }

  @Deprecated("Deprecated in Java")
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    handlePermissionResult(requestCode, grantResults)
    // Listeners are told after the fragment's own handling, so they run once any location lookup
    // has already started.
    permissionsRepository.onPermissionsChanged(*permissions)
  }

  /**
   * The parent fragment wins over the activity, and an IllegalStateException is thrown when
   * neither implements the interface. It is only reached from the retry button of the unavailable
   * state.
   */
  private fun findHost(): DeliveryFragmentHost {
    val parent = parentFragment
    if (parent is DeliveryFragmentHost) {
      return parent
    }
    val fallback = activity as? DeliveryFragmentHost
    return fallback ?: throw IllegalStateException("Not parentFragment nor activity not implementas DeliveryFragmentHost")
  }

  override fun onResume() {
    super.onResume()
    binding.root.requestLayout()
  }

  override fun onStart() {
    super.onStart()
    deliveryPresenter.loadIfNeeded()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupAddressList()
  }

  private fun setupAddressList() {
    // With a null search view there is no search UI and only the address list works.
    placeSearch?.let { place ->
      place.setListener(object : StoreSelectionView.SelectionListener {
        override fun onUseMyLocationClicked() {
          // Using my location switches to the current location, asking for permission first
          // when it is missing.
          checkLocationPermission()
        }

        override fun onPlaceSelected(place: PlaceData) {
          val address = place.deliveryAddress
          if (address == null) {
            deliveryPresenter.onPlaceMappingFailed(place)
          } else {
            deliveryPresenter.selectAddress(address)
          }
        }
      })

      // placeSearch outlives the view, so on view re-creation its fragment may still be added, and
      // adding it again would throw.
      if (!place.fragment.isAdded) {
        childFragmentManager.beginTransaction()
          .add(R.id.search_placeholder, place.fragment)
          .commit()
      }
    }

    adapter = createAdapter()
    // A clicked address with a non-empty building is rebuilt as a PlaceAddress with id 0. For
    // example, building "Unit 4" yields a new PlaceAddress with id 0 and the other fields taken
    // from the click. Addresses with an empty building go through unchanged.
    adapter.onAddressClick = { address ->
      val normalizedAddress =
        if (address.building.isNotEmpty()) {
          PlaceAddress(
            address.building,
            address.city,
            0,
            address.phoneNumber,
            address.specialInstructions,
            address.streetAddress,
            address.zipCode,
          )
        } else {
          address
        }
      deliveryPresenter.selectAddress(normalizedAddress)
    }
    binding.deliveryAddressesRecyclerView.adapter = adapter
    onAddressListReady(binding.deliveryAddressesRecyclerView)
  }

  protected open fun onAddressListReady(deliveryAddressesRecyclerView: RecyclerView) {
    // Optional hook for subclasses
  }

  /**
   * Both fine and coarse must be granted. A user who granted only coarse is treated as having no
   * permission and gets the sheet.
   */
  private fun hasLocationPermission(): Boolean =
    androidx.core.content.ContextCompat.checkSelfPermission(
      requireContext(),
      Manifest.permission.ACCESS_FINE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED &&
      androidx.core.content.ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_COARSE_LOCATION,
      ) == PackageManager.PERMISSION_GRANTED

  private fun loadUserLocation() {
    Logger.log.debug("loadUserLocationIntoNearbyTab()")
    val context = requireContext()
    // The location request and the blocking geocoder call run on io threads. No location within
    // 5000 ms raises a TimeoutException. Results are delivered on the main thread. Every error,
    // timeout included, is only logged, and nothing is selected.
    val sub =
      LocationHelper.requestCurrentLocation(context)
        .subscribeOn(Schedulers.io())
        .timeout(5000, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.io())
        .map { location: Location ->
          val geocoder = Geocoder(context, Locale.getDefault())
          // At most one match is asked for, and a null result becomes an empty list, which the
          // subscriber ignores.
          geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList<Address>()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ addresses: List<Address> ->
          if (addresses.isNotEmpty()) {
            val address = toDeliveryAddress(addresses[0])
            deliveryPresenter.selectAddress(address)
          }
        }) { throwable: Throwable ->
          Logger.log.error(throwable, "loadUserLocationIntoNearbyTab() Failed to load location")
        }
    subscriptions.add(sub)
  }

  /**
   * Only locality, thoroughfare and postalCode are kept, and each null becomes "". For example, a
   * match with no thoroughfare gives streetAddress "". The id is always 0.
   */
  private fun toDeliveryAddress(address: Address): PlaceAddress =
    PlaceAddress(
      building = "",
      city = address.locality ?: "",
      id = 0,
      phoneNumber = "",
      specialInstructions = "",
      streetAddress = address.thoroughfare ?: "",
      zipCode = address.postalCode ?: "",
    )

  /**
   * Called when location permissions are granted
   */
  @SuppressLint("MissingPermission")
  fun onLocationPermissionGranted() {
    Logger.log.debug("locationPermissionGranted()")
    loadUserLocation()
  }

  fun onPermissionPermanentlyDenied() {
    // Do nothing
  }

  fun showPermissionRationale() {
    // Do nothing
  }

  private fun createAdapter(): DeliveryAdapter {
    return DeliveryAdapter()
  }

  override fun showLoading() {
    LottieLoadingDialog.showLoading(activity, getString(R.string.scanner_loading_message))
  }

  override fun hideLoading() {
    LottieLoadingDialog.dismissLoading()
  }

  override fun showError(throwable: Throwable) {
    ErrorDialog.show(
      activity,
      throwable.message ?: getString(R.string.dasf_message_general_error),
    )
  }

  override fun showMappingError(throwable: Throwable) {
    showUnavailableState()
  }

  private fun showUnavailableState() {
    val title = getString(R.string.dasf_delivery_unavailable_header)
    val message = getString(R.string.dasf_delivery_unavailable_details)
    val primary = getString(R.string.dasf_delivery_unavailable_primary_cta)
    val secondary = getString(R.string.dasf_delivery_unavailable_secondary_cta)

    val state =
      DeliveryErrorStateData(
        header = title,
        details = message,
        primaryCtaText = primary,
        primaryCtaAction = { findHost().onRetry() },
        secondaryCtaText = secondary,
        secondaryCtaAction = {
          clearAddresses()
        },
      )
    // The unavailable panel is rendered by the adapter as content of its error state, not as a
    // dialog.
    adapter.setErrorState(Resource.Content(state))
  }

  private fun checkLocationPermission() {
    if (!hasLocationPermission()) {
      // No lookup starts in this branch; only the explanation sheet is shown.
      LocationPermissionSheet.newInstance().show(childFragmentManager, "location_permission_detail_sheet")
    } else {
      loadUserLocation()
    }
  }

  private fun clearAddresses() {
    // Idle removes the error panel, and clearing the search view resets the query.
    adapter.setErrorState(Resource.Idle)
    placeSearch?.clear()
  }

  override fun showEmpty() {
    adapter.setAddresses(emptyList<DeliveryAddress>())
    // The error state is reset too, so an earlier unavailable panel does not stay over the empty
    // list.
    adapter.setErrorState(Resource.Idle)
  }

  override fun showAddresses(deliveryAddresses: List<DeliveryAddress>) {
    adapter.setAddresses(deliveryAddresses)
  }

  override fun showGeneralError() {
    ErrorDialog.show(activity, getString(R.string.dasf_message_general_error))
  }

  override fun showSelectedAddress(address: String) {
    // The address string is not used; the same unavailable panel as showMappingError is shown.
    showUnavailableState()
  }
}

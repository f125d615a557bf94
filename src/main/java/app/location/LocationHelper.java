/*
 * Fetches the device location as an RxJava Single and offers the checks it depends on: Play
 * Services availability, both location permissions, and a location mode other than off. A request
 * fails at once with UserLocationUnknown if any check fails. Otherwise it asks
 * ReactiveLocationProvider for high-accuracy updates, takes the first, caches it in a static field
 * and applies a timeout. The shared static timeoutSeconds is read each time a request is built.
 * boundsAround builds a map rectangle from four points around an origin.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;

import app.geo.GeoUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.drabelio.android.location.UserLocationUnknown;

import java.util.concurrent.TimeUnit;

import logging.Logger;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Single;

public class LocationHelper {

    /**
     * Overwritten with each location the request delivers in time.
     */
    static private Location lastLocation;

    /**
     * Mutable and shared. It sets both the request expiration and the timeout(...) call, in seconds, for
     * requests made after a change.
     */
    public static  int timeoutSeconds = 10;

    /**
     * Returns the location emitted by {@link #requestCurrentLocation(Context)}.
     *
     * @param context
     * @return the requested location
     */
    @Deprecated(since = "Relies on deprecated classes that were copied from a third party sdk and are not actively maintained. Recommend handling location fetching directly in the client app code.")
    public static Location getLastKnownLocation(Context context) {
        // Blocks the calling thread until the Single emits. Any error of the Single, including the
        // timeout, surfaces as an exception here.
        return requestCurrentLocation(context).toBlocking().value();
    }

    /**
     * Requests the current location, limited to `timeoutSeconds`.
     *
     * @param context the ApplicationContext
     * @return the location, or a {@link UserLocationUnknown} error if location cannot be requested
     */
    @Deprecated(since = "Relies on deprecated classes that were copied from a third party sdk and are not actively maintained. Recommend handling location fetching directly in the client app code.")
    @SuppressLint("MissingPermission")
    public static Single<Location> requestCurrentLocation(Context context) {
        final int googlePlayServicesCompatibility = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

        // Both failures return an error Single without subscribing to any location source.
        if (!canRequestLocation(context) || googlePlayServicesCompatibility != ConnectionResult.SUCCESS) {
            return Single.error(new UserLocationUnknown());
        }

        // Expiration uses the same timeoutSeconds as the Rx timeout, for example 10 seconds gives
        // 10000 ms.
        final LocationRequest lastLocationRequest = LocationRequest
                .create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setExpirationDuration(TimeUnit.SECONDS.toMillis(timeoutSeconds));
        // first() ends the update stream after one fix. Because doOnSuccess sits before timeout, a
        // location arriving after the limit is neither emitted nor cached, and the Single fails
        // with a TimeoutException.
        return new ReactiveLocationProvider(context)
                .getUpdatedLocation(lastLocationRequest)
                .first()
                .toSingle()
                .doOnSuccess(location -> cacheLocation(location)) // cache the received location
                .timeout(timeoutSeconds, TimeUnit.SECONDS);
    }

    public static boolean isLocationEnabled(Context context) {
        try {
            // If LOCATION_MODE is missing, the exception is logged and the method reports location
            // as disabled.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException ex) {
            Logger.error(ex);
        }
        return false;
    }

    public static boolean hasLocationPermissions(Context context) {
        boolean hasCoarse = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasFine = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // Both coarse and fine permission are required; coarse alone gives false.
        return hasCoarse && hasFine;
    }

    public static boolean canRequestLocation(Context context) {
        // Evaluated left to right with short-circuit, so the permission and settings checks are
        // skipped when Play Services is unavailable.
        return isPlayServicesAvailable(context) && hasLocationPermissions(context)
                && isLocationEnabled(context);
    }

    public static boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS;
    }

    private static void cacheLocation(Location location) {
        lastLocation = location;
    }

    public static LatLngBounds boundsAround(LatLng origin, double radiusInMeters) {
        // The four destination points for 0, 90, 180 and 270 at the given radius are added, and
        // build() returns the smallest bounds containing them.
        return new LatLngBounds.Builder()
                .include(GeoUtils.destination(origin, radiusInMeters, 0))
                .include(GeoUtils.destination(origin, radiusInMeters, 90))
                .include(GeoUtils.destination(origin, radiusInMeters, 180))
                .include(GeoUtils.destination(origin, radiusInMeters, 270))
                .build();
    }
}

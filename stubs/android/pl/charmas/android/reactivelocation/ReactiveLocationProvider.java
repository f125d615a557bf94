// Stand-in for ReactiveLocationProvider of android-reactive-location (RxJava 1), which no registry here
// serves. Reads the platform LocationManager instead of the fused provider; only the members callers use.
package pl.charmas.android.reactivelocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import rx.Observable;
import rx.subscriptions.Subscriptions;

@SuppressLint("MissingPermission")
public class ReactiveLocationProvider {
    private final LocationManager locationManager;

    public ReactiveLocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Emits the newest last-known fix of any provider, if there is one, then completes. */
    public Observable<Location> getLastKnownLocation() {
        return Observable.defer(() -> {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            return best == null ? Observable.<Location>empty() : Observable.just(best);
        });
    }

    /** Emits each location update at the request's interval until unsubscribed. */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(subscriber -> {
            LocationListener listener = subscriber::onNext;
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, Looper.getMainLooper());
            }
            subscriber.add(Subscriptions.create(() -> locationManager.removeUpdates(listener)));
        });
    }
}

package location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.Arrays;
import java.util.List;

import cleanup.CleanupSubscriptions;

import reactive.Receiver;
import reactive.Stream;
import reactive.StreamSubscriber;

/**
 * Provides common operations on a shared {@link FusedLocationProviderClient} to subclasses.
 * The subscriber is handed to {@link #requestLocation} and {@link #onCancel} is called
 * when the subscription is cancelled.
 *
 * @param <T> The type that is emitted.
 */
@Deprecated(
    since = "This class was copied from a third party sdk that is no longer supported" +
        ". Additionally, there is a new method to get the device's current location" +
        " which is what this was primarly used for." +
        " Recommend handling the location fetch in the client apps.https://developers" +
        ".google.com/android/reference/com/google/android/gms/location" +
        "/FusedLocationProviderClient#public-abstract-tasklocation-getcurrentlocation" +
        "-currentlocationrequest-request,-cancellationtoken-cancellationtoken")
public abstract class FusedLocationOnSubscribe<T> implements Stream.Source<T> {

    private final Context context;
    private final List<Api<? extends Api.ApiOptions.NotRequiredOptions>> apis;
    /**
     * This field is static, so every instance and subclass shares one client. It is built from the
     * context of the first subscriber that finds it null.
     */
    private static FusedLocationProviderClient fusedClient;

    @SafeVarargs
    @SuppressWarnings("varargs")
    protected FusedLocationOnSubscribe(Context context, Api<? extends
        Api.ApiOptions.NotRequiredOptions>... apis) {
        this.context = context;
        this.apis = Arrays.asList(apis);
    }

    /**
     * Forwards cancellation to the subclass, passing the shared client.
     */
    private void cancel() {
        onCancel(fusedClient);

    }

    @Override
    public void call(StreamSubscriber<? super T> t) {
        // The client is created on first subscription and reused after that.
        if (fusedClient == null) {
            fusedClient = LocationServices.getFusedLocationProviderClient(context);
        }
        // A failure in requestLocation is reported to the subscriber instead of escaping call.
        try {
            requestLocation(fusedClient, t);
        } catch (Throwable e) {
            t.onError(e);
        }

        // The cleanup is registered even after an error, so onCancel still runs when the
        // subscription ends.
        t.add(CleanupSubscriptions.create(this::cancel));
    }

    /**
     * Executes the request for location by using the shared client and the given receiver.
     *
     * @param client the shared {@link FusedLocationProviderClient}
     * @param t      the receiver of the results
     */
    @SuppressWarnings("unused")
    protected abstract void requestLocation(@NonNull FusedLocationProviderClient client, Receiver<?
        super T> t);

    /**
     * Called when the subscription is cancelled; does nothing by default.
     *
     * @param client the shared {@link FusedLocationProviderClient}
     */
    protected void onCancel(@NonNull FusedLocationProviderClient
                                client) {

    }

}

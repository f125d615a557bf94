package location;

import android.content.Context;

import com.google.android.gms.location.LocationServices;

/**
 * The {@link LocationServices#API}-specific version of {@link FusedLocationOnSubscribe}.
 *
 * @param <T> The type that is emitted.
 */
public abstract class FusedLocationApiOnSubscribe<T> extends FusedLocationOnSubscribe<T> {

    /**
     * Passes LocationServices.API as the only Api. Subclasses supply just the context.
     */
    protected FusedLocationApiOnSubscribe(Context context) {
        //noinspection deprecation
        super(context, LocationServices.API);
    }

}

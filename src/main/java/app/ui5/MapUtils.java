/*
 * Opens a map app at the given coordinates with a labelled pin at zoom 16, or shows a short toast
 * if no app can handle the geo URI.
 */
package app.ui5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class MapUtils {

    public static void showLocationInMap(Activity activity, double lat, double lon, String placeName) {

        String geoUri = "geo:" + lat + "," + lon;
        // Example: lat 1.5, lon 2.0 and name Cafe give geo:1.5,2.0 with q set to the encoded
        // 1.5,2.0(Cafe).
        String encodedQuery = Uri.encode(lat + "," + lon + "(" + placeName + ")");
        geoUri += "?q=" + encodedQuery + "&z=16";
        Uri gmmIntentUri = Uri.parse(geoUri);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        try {
            activity.startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "There is no application installed on your device to show direction.", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Computes great-circle distances and destinations on a sphere of radius 6,371,009 metres, with
 * coordinates in degrees. distanceMeters turns both points into radians, gets the haversine of
 * their separation from Haversine, inverts it to a central angle, then scales by the radius.
 * destination runs the spherical direct formula the other way.
 */
package app.geo;

import static java.lang.Math.asin;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

import com.google.android.gms.maps.model.LatLng;

public class GeoUtils {

    // Angular distance between a pair of points, in radians
    static double angularDistance(LatLng start, LatLng end) {
        return angularDistanceRadians(
                toRadians(start.latitude),
                toRadians(start.longitude),
                toRadians(end.latitude),
                toRadians(end.longitude));
    }

    public static double distanceMeters(LatLng start, LatLng end) {
        // Example: two points one degree of latitude apart give about 0.017453 rad, and 0.017453 ×
        // 6,371,009 ≈ 111,195 m.
        return angularDistance(start, end) * 6.371009E06;
    }

    /**
     * Compute a destination when moving {@code distance} metres in a certain {@code heading}.
     */
    public static LatLng destination(LatLng start, double distance, double heading) {
        // Metres become a central angle by dividing by the same radius distanceMeters multiplies
        // by, so both methods use one sphere.
        double arc = distance / 6.371009E06;
        heading = toRadians(heading);
        double latS = toRadians(start.latitude);
        double lngS = toRadians(start.longitude);

        double eH = cos(arc);
        double aH = sin(arc);

        double sinLatS = sin(latS);
        double sLOverCosL1OverAH = aH * cos(latS);
        // lat holds the sine of the destination latitude: cos δ·sin φ1 + sin δ·cos φ1·cos θ; asin
        // below recovers the angle.
        double lat = eH * sinLatS + cos(heading) * sLOverCosL1OverAH;
        // Longitude offset is atan2(sin θ·sin δ·cos φ1, cos δ − sin φ1·sin φ2) and is added to the
        // start longitude.
        double lon = atan2(sLOverCosL1OverAH * sin(heading), eH - sinLatS * lat);

        return new LatLng(toDegrees(asin(lat)), toDegrees(lngS + lon));
    }

    private static double angularDistanceRadians(double lat1, double long1, double lat2, double long2) {
        // Only the longitude difference matters, and its sign does not, because haversine squares
        // a sine.
        double deltaLong = long1 - long2;

        double h = Haversine.haversineOfPoints(lat1, lat2, deltaLong);

        return Haversine.inverseHaversine(h);
    }
}

package app.geo;

import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

class Haversine {
    // arc length on a sphere of unit radius for a given haversine value
    static double inverseHaversine(double h) {
        return 2 * asin(sqrt(h));
    }

    // Haversine formula - calculate haversine
    static double haversine(double radians) {
        double haversine = sin(radians * 0.5);
        return haversine * haversine;
    }

    // calculate haversine for a given pair of points (in radians)
    static double haversineOfPoints(double lat1, double lat2, double deltaLong) {
        return haversine(lat1 - lat2) + haversine(deltaLong) * cos(lat1) * cos(lat2);
    }
}

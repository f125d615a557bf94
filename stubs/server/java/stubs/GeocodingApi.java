// Stands in for the place geocoding service that geocoder.MapboxGeocoder and the location
// autocomplete call (Mapbox Geocoding v5 form): forward search by text, and reverse search by
// "lon,lat", over the place list in data.json ("places"), answered as a GeoJSON FeatureCollection.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.StubServer.list;
import static stubs.StubServer.num;
import static stubs.StubServer.obj;
import static stubs.StubServer.str;

final class GeocodingApi implements StubServer.Api {

    private final StubServer s;

    GeocodingApi(StubServer s) {
        this.s = s;
    }

    /** The listed place at a street address and zip code, or null when none is listed. */
    static JsonObject lookup(StubServer s, String street, String zip) {
        String st = street.toLowerCase(Locale.US).replaceAll("\\s+", " ").trim();
        for (JsonElement e : list(s.data, "places")) {
            JsonObject p = e.getAsJsonObject();
            String full = (str(p, "housenumber", "") + " " + str(p, "street", "")).toLowerCase(Locale.US).trim();
            if (str(p, "zip", "").equals(zip.trim()) && !full.isEmpty() && st.startsWith(full)) return p;
        }
        return null;
    }

    private static String text(JsonObject p) {
        return String.join(" ", str(p, "name", ""), str(p, "housenumber", ""), str(p, "street", ""), str(p, "city", ""),
                str(p, "state", ""), str(p, "zip", "")).toLowerCase(Locale.US);
    }

    private static JsonObject feature(JsonObject p, double relevance) {
        String type = str(p, "type", "address");
        String street = (str(p, "housenumber", "") + " " + str(p, "street", "")).trim();
        String title = type.equals("address") ? str(p, "street", "") : str(p, "name", "");
        List<String> parts = new ArrayList<>();
        if (!type.equals("address") && !type.equals("place")) parts.add(str(p, "name", ""));
        if (!street.isEmpty()) parts.add(street);
        parts.add(str(p, "city", ""));
        parts.add((str(p, "state", "") + " " + str(p, "zip", "")).trim());
        parts.add("United States");
        JsonArray center = new JsonArray();
        center.add(num(p, "lon", 0));
        center.add(num(p, "lat", 0));
        JsonArray context = new JsonArray();
        String id = str(p, "id", "");
        if (!str(p, "zip", "").isEmpty()) context.add(obj("id", "postcode." + id, "text", str(p, "zip", "")));
        if (!type.equals("place")) context.add(obj("id", "place." + id, "text", str(p, "city", "")));
        context.add(obj("id", "region." + id, "text", str(p, "state", ""), "short_code", "US-" + str(p, "statecode", "")));
        context.add(obj("id", "country." + id, "text", "United States", "short_code", "us"));
        JsonObject f = obj("id", type + "." + id, "type", "Feature", "place_type", new String[]{type}, "relevance", relevance,
                "properties", new JsonObject(), "text", type.equals("place") ? str(p, "city", "") : title,
                "place_name", String.join(", ", parts), "center", center,
                "geometry", obj("type", "Point", "coordinates", center.deepCopy()), "context", context);
        if (type.equals("address")) f.addProperty("address", str(p, "housenumber", ""));
        return f;
    }

    @Override
    public JsonElement handle(StubServer.Req r) {
        String[] m = r.match("GET", "geocoding/v5/*/*");
        if (m == null) return null;
        if (r.query.getOrDefault("access_token", "").isEmpty())
            throw new StubServer.ApiError(401, obj("message", "Not Authorized - No Token"));
        String q = m[1].endsWith(".json") ? m[1].substring(0, m[1].length() - 5) : m[1];
        int limit = Integer.parseInt(r.query.getOrDefault("limit", "5"));
        List<JsonObject> hits = new ArrayList<>();
        List<Double> scores = new ArrayList<>();
        String[] ll = q.split(",");
        if (ll.length == 2 && ll[0].trim().matches("-?[0-9.]+") && ll[1].trim().matches("-?[0-9.]+")) {
            double lon = Double.parseDouble(ll[0].trim()), lat = Double.parseDouble(ll[1].trim());
            for (JsonElement e : list(s.data, "places")) {
                JsonObject p = e.getAsJsonObject();
                double d = OrderingApi.miles(lat, lon, num(p, "lat", 0), num(p, "lon", 0));
                hits.add(p);
                scores.add(-d);
            }
        } else {
            String[] words = q.toLowerCase(Locale.US).replaceAll("[^a-z0-9 ]", " ").trim().split("\\s+");
            for (JsonElement e : list(s.data, "places")) {
                JsonObject p = e.getAsJsonObject();
                String t = " " + text(p).replaceAll("[^a-z0-9 ]", " ") + " ";
                int matched = 0;
                for (String w : words) if (!w.isEmpty() && t.contains(" " + w)) matched++;
                if (matched > 0) {
                    hits.add(p);
                    scores.add((double) matched / words.length);
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < hits.size(); i++) order.add(i);
        order.sort((a, b) -> Double.compare(scores.get(b), scores.get(a)));
        JsonArray features = new JsonArray();
        for (int i = 0; i < Math.min(limit, order.size()); i++) {
            int k = order.get(i);
            features.add(feature(hits.get(k), scores.get(k) < 0 ? 1.0 : Math.round(scores.get(k) * 100) / 100.0));
        }
        JsonArray query = new JsonArray();
        for (String w : q.toLowerCase(Locale.US).split("\\s+")) query.add(w);
        return obj("type", "FeatureCollection", "query", query, "features", features, "attribution", "Stand-in place list");
    }
}

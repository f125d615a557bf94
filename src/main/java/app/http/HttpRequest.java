/*
 * Performs one HTTPS GET. execute appends the query map to the URL, opens the connection with
 * 10-second timeouts, applies headers gathered by addHeader, and reads the body as UTF-8 into an
 * HttpResponse with the status code. The URL must be https because the connection is cast to
 * HttpsURLConnection. The stream and connection are closed even when reading fails.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger;

public class HttpRequest {
    private final String url;
    private final Map<String, String> queryParams;
    private final Map<String, String> requestHeaders;

    public HttpRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
        this.requestHeaders = new HashMap<>();
    }

    /**
     * Joins entries as key=value pairs with &, in map iteration order, inserting them as given, so
     * they must already be URL-encoded. Example: {a=1, b=null} gives "a=1&b=", and an empty map
     * gives "".
     */
    private String buildQuery(Map<String, String> params) {
        StringBuilder paramsSb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> next = iterator.next();
        paramsSb.append(next.getKey())
                .append("=")
                .append(next.getValue() != null ? next.getValue() : "");

        while (iterator.hasNext()) {
            next = iterator.next();
            paramsSb.append("&")
                    .append(next.getKey())
                    .append("=")
                    .append(next.getValue() != null ? next.getValue() : "");
        }
        return paramsSb.toString();
    }

    /**
     * Example: "x" becomes "x?a=1", "x?b=2" becomes "x?b=2&a=1", and "x?b=2&" simply gets "a=1".
     */
    private String appendQuery(String url, Map<String, String> queryParams) {
        String queryString = buildQuery(queryParams);

        if (queryString.isEmpty()) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                queryString = "&" + queryString;
            }
            return url + queryString;
        } else {
            return url + "?" + queryString;
        }
    }

    /**
     * Reads 8192-char chunks until end of stream; the caller closes the stream.
     */
    private String readStream(InputStream stream) throws IOException {
        int len = 8192;
        Reader in = null;
        in = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        char[] buffer = new char[len];
        int read = 0;
        StringBuilder sb = new StringBuilder();
        while ((read = in.read(buffer)) != -1) {
            sb.append(buffer, 0, read);
        }
        return sb.toString();
    }

    public HttpResponse execute() throws IOException {
        int responseCode;
        String responseBody = null;
        InputStream inputStream = null;
        HttpsURLConnection connection = null;
        try {
            String serviceUrl = appendQuery(url, queryParams);
            Logger.i("GET Request URL: " + serviceUrl);
            connection = (HttpsURLConnection) new URL(serviceUrl).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            Set<String> keys = requestHeaders.keySet();
            for (String key : keys) {
                String value = requestHeaders.get(key);
                connection.addRequestProperty(key, value);
            }

            connection.connect();

            responseCode = connection.getResponseCode();
            // HttpURLConnection throws IOException here for status 400 and above, so those
            // statuses reach the caller as exceptions.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                responseBody = readStream(inputStream);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(responseCode, responseBody);
    }


    /**
     * Returns this for chaining; a repeated key replaces the earlier value.
     */
    public HttpRequest addHeader(String key, String value) {
        this.requestHeaders.put(key, value);
        return this;
    }
}

/*
 * Contract for reading a cookie value by key and for listing session and persistent cookies.
 */
package app.webview;

import java.net.HttpCookie;
import java.util.ArrayList;

public interface CookieStore {
    String getCookie(String key);
    ArrayList<HttpCookie> getSessionCookies(String text);
    ArrayList<HttpCookie> getPersistentCookies(String text);
}

/*
 * Wraps a boundary WebSettings object and forwards the force-dark setting to it, passing the
 * integer through unchanged.
 */
package app.webkit.compat;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class WebSettingsAdapter {
    private WebSettingsBoundaryInterface webSettings;

    public WebSettingsAdapter(WebSettingsBoundaryInterface boundary) {
        webSettings = boundary;
    }

    public void setForceDark(int dark) {
        webSettings.setForceDark(dark);
    }
}

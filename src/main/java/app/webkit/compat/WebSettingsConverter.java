package app.webkit.compat;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import eo.a_2;

/**
 * Converts framework WebSettings into an adapter over the boundary interface.
 */
public class WebSettingsConverter {
    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebSettingsConverter(WebkitToCompatConverterBoundaryInterface compatConverter) {
        converter = compatConverter;
    }

    /**
     * Each call builds a new adapter. The framework settings go through the boundary converter and
     * then through a_2.a with the settings interface class.
     */
    public WebSettingsAdapter convertSettings(WebSettings settings) {
        return new WebSettingsAdapter(
                a_2.a(
                        WebSettingsBoundaryInterface.class, converter.convertSettings(settings)));
    }
}

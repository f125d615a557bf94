package app.webkit.compat;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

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
     * then through BoundaryInterfaceReflectionUtil.castToSuppLibClass with the settings interface class.
     */
    public WebSettingsAdapter convertSettings(WebSettings settings) {
        return new WebSettingsAdapter(
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                        WebSettingsBoundaryInterface.class, converter.convertSettings(settings)));
    }
}

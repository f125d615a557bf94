package app.webkit.compat;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import eo.a_2;

public class WebViewProviderFactoryAdapter implements WebViewFeatureProvider {
    WebViewProviderFactoryBoundaryInterface boundary;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public String[] getSupportedFeatures() {
        // The boundary's array is returned as is.
        return boundary.getSupportedFeatures();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The converter object from the boundary is passed to a_2.a together with the interface
        // class, and the typed result is returned.
        return a_2.a(WebkitToCompatConverterBoundaryInterface.class,
                boundary.getWebkitToCompatConverter());
    }
}

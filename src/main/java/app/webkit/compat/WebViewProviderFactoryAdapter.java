package app.webkit.compat;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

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
        // The converter object from the boundary is passed to BoundaryInterfaceReflectionUtil.castToSuppLibClass together with the interface
        // class, and the typed result is returned.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class,
                boundary.getWebkitToCompatConverter());
    }
}

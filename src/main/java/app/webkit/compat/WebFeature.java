/*
 * A feature that reports its public name and whether it is supported.
 */
package app.webkit.compat;

public interface WebFeature {

    public String getPublicFeatureName();

    public boolean isSupported();

}

/*
 * Tints surface colors to show elevation. The overlay color's alpha grows with the logarithm of
 * elevation divided by density, and an optional accent color is layered on top at a fixed alpha.
 * The Context constructor reads the flag and colors from theme attributes, defaulting to false and
 * 0. compositeOverlayIfEnabled tints only colors that match the theme surface.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

public class ElevationOverlay {
    /**
     * Evaluates to 5, used as the accent layer's alpha out of 255.
     */
    private static final int OVERLAY_ALPHA_SHIFT = (int) Math.round(5.1000000000000005d);
    private final boolean enabled;
    private final int elevationOverlayColor;
    private final int elevationOverlayAccentColor;
    private final int colorSurface;
    private final float density;

    public ElevationOverlay(Context context) {
        this(com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    private boolean isOpaqueSurface(int color) {
        // Ignores the candidate's alpha, so a translucent copy of the surface color matches as
        // long as colorSurface is stored opaque.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == this.colorSurface;
    }

    /**
     * Example: elevation 8 at density 2 gives log1p(4) ≈ 1.609; times 4.5 plus 2 ≈ 9.24, so the
     * alpha is ≈ 0.092. The result is capped at 1 and is 0 when elevation or density is zero or
     * negative.
     */
    public float calculateOverlayAlpha(float elevation) {
        float density = this.density;
        if (!(density <= 0.0f) && !(elevation <= 0.0f)) {
            return Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        return 0.0f;
    }

    public int compositeOverlay(int backgroundColor, float elevation) {
        float overlayAlpha = calculateOverlayAlpha(elevation);
        // Blending works on an opaque copy, and the original alpha is restored at the end, so the
        // tint never changes transparency.
        int alpha = Color.alpha(backgroundColor);
        int color = com.google.android.material.color.MaterialColors.layer(androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundColor, 255), this.elevationOverlayColor, overlayAlpha);
        // The second blend is skipped when there is no elevation or elevationOverlayAccentColor is 0.
        if (overlayAlpha > 0.0f && this.elevationOverlayAccentColor != 0) {
            color = com.google.android.material.color.MaterialColors.layer(color, androidx.core.graphics.ColorUtils.setAlphaComponent(this.elevationOverlayAccentColor, OVERLAY_ALPHA_SHIFT));
        }
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    public int compositeOverlayIfEnabled(int i, float f) {
        return (this.enabled && isOpaqueSurface(i)) ? compositeOverlay(i, f) : i;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ElevationOverlay(boolean enabled, int elevationOverlayColor, int elevationOverlayAccentColor, int colorSurface, float displayDensity) {
        this.enabled = enabled;
        this.elevationOverlayColor = elevationOverlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.colorSurface = colorSurface;
        this.density = displayDensity;
    }
}

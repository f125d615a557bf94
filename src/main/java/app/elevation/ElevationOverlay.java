package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

public class ElevationOverlay {
    /**
     * Rounds to 5.
     */
    private static final int OVERLAY_ALPHA_SHIFT = (int) Math.round(5.1000000000000005d);
    private final boolean enabled;
    private final int surfaceColor;
    private final int overlayColor;
    private final int backgroundColor;
    private final float density;

    public ElevationOverlay(Context context) {
        this(com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), com.google.android.material.color.MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    private boolean isOpaqueSurface(int i) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(i, 255) == this.backgroundColor;
    }

    /**
     * Alpha grows with the log of elevation over density. For example, density 2 and elevation 2
     * give log1p(1) ≈ 0.693, then 0.693 × 4.5 + 2 ≈ 5.12, then / 100 ≈ 0.051. Zero or negative
     * inputs give 0, and the result is capped at 1.
     */
    public float calculateOverlayAlpha(float f) {
        float f2 = this.density;
        if (!(f2 <= 0.0f) && !(f <= 0.0f)) {
            return Math.min(((((float) Math.log1p(f / f2)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        return 0.0f;
    }

    public int compositeOverlay(int i, float f) {
        float calculateOverlayAlpha = calculateOverlayAlpha(f);
        int alpha = Color.alpha(i);
        int h = com.google.android.material.color.MaterialColors.layer(androidx.core.graphics.ColorUtils.setAlphaComponent(i, 255), this.surfaceColor, calculateOverlayAlpha);
        // The second blend is skipped when there is no elevation or overlayColor is 0.
        if (calculateOverlayAlpha > 0.0f && this.overlayColor != 0) {
            h = com.google.android.material.color.MaterialColors.layer(h, androidx.core.graphics.ColorUtils.setAlphaComponent(this.overlayColor, OVERLAY_ALPHA_SHIFT));
        }
        // The result keeps the input color's original alpha.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(h, alpha);
    }

    public int compositeOverlayIfEnabled(int i, float f) {
        // Only colors that pass isOpaqueSurface are composited; all others are returned unchanged.
        return (this.enabled && isOpaqueSurface(i)) ? compositeOverlay(i, f) : i;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ElevationOverlay(boolean z, int i, int i2, int i3, float f) {
        this.enabled = z;
        this.surfaceColor = i;
        this.overlayColor = i2;
        this.backgroundColor = i3;
        this.density = f;
    }
}

/*
 * Radio button that can tint its button with colors taken from the theme's primary, on-surface and
 * surface colors. The constructor wraps the context in a theme overlay and applies an explicit
 * buttonTint attribute if one is present. It also records the useMaterialThemeColors attribute. On
 * attach the theme tint is applied only when no other tint is set, and setUseMaterialThemeColors
 * turns it on or off directly. The tint list is built lazily and cached per instance.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {
    private static final int defStyleRes;
    /**
     * State sets in match order: enabled and checked, enabled and unchecked, disabled and checked,
     * disabled and unchecked. The colors array built below uses the same indexes.
     */
    private static final int[][] enabledStates;
    private ColorStateList materialThemeColors;
    private boolean useMaterialThemeColors;

    static {
        defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
        enabledStates = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // Passes radioButtonStyle as the default style attribute; defStyleRes is the fallback
        // style in the main constructor.
        this(context, attributeSet, R.attr.radioButtonStyle);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and reused, so a later theme change does not rebuild it.
        if (materialThemeColors == null) {
            int colorPrimary = MaterialColors.getColor(this, R.attr.colorPrimary);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] states = enabledStates;
            int[] colors = new int[states.length];
            // Each color is primary or on-surface laid over the surface color at the given alpha.
            // Checked uses full primary, unchecked uses on-surface at 0.54, and both disabled
            // states use on-surface at 0.38.
            colors[0] = MaterialColors.layer(colorSurface, colorPrimary, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            materialThemeColors = new ColorStateList(states, colors);
        }
        return materialThemeColors;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint, such as one from buttonTint, wins: the theme tint is applied only if
        // the flag is set and no tint list is present yet.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            // Turning the theme colors off clears the tint entirely, including any tint set
            // earlier from buttonTint.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
        // Reassigned to the themed context so the attribute reads below see the overlay's values.
        context = this.getContext();
        TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.MaterialRadioButton, defStyleAttr, defStyleRes);
        if (array.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, array, R.styleable.MaterialRadioButton_buttonTint));
        }
        // The flag is only stored here; onAttachedToWindow applies the tint later.
        this.useMaterialThemeColors = array.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // The TypedArray goes back to the pool once both attributes are read and must not be used
        // after this.
        array.recycle();
    }
}

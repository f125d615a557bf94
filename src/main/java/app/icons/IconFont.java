/*
 * Loads a typeface for a context and maps text to its icons.
 */
package app.icons;

import android.content.Context;
import android.graphics.Typeface;

public interface IconFont {

    Typeface loadTypeface(Context context);

    Icon findIcon(String iconText);

    String getFontName();
}

/*
 * Helpers that set spoken content descriptions on views, mark a view as an accessibility heading,
 * and remove the hint from a text input layout's accessibility node. Each method does nothing when
 * its context, view or layout is null.
 */
package app.ui3;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.account2.StringRes;

import com.google.android.material.textfield.TextInputLayout;

public class AccessibilityUtils {

  public static void setDescriptionRes(Context context, View view, int descriptionRes, Object... descriptionArgs) {
    if (context != null && view != null) {
      // Only an explicit null array takes the plain getString overload; a call with no arguments
      // passes an empty array and takes the formatting overload.
      if (descriptionArgs == null) {
        view.setContentDescription(context.getString(descriptionRes));
      } else {
        view.setContentDescription(context.getString(descriptionRes, descriptionArgs));
      }
    }
  }

  public static void setDescription(View view, String description) {
    // A null or empty description is skipped, which leaves any existing description in place
    // instead of clearing it.
    if (view != null && !TextUtils.isEmpty(description)) {
      view.setContentDescription(description);
    }
  }

  public static void setHeading(Context context, View view, String text) {
    if (context != null && view != null) {
      // On API 28 and up the heading flag announces the role, so the description is just the text.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        view.setAccessibilityHeading(true);
        setDescription(view, text);
      } else {
        // Older platforms have no heading flag, so the heading is spoken as a suffix
        setDescription(view, String.format("%s %s", text, context.getString(StringRes.heading)));
      }
    }
  }

  public static void clearHintForAccessibility(TextInputLayout layout) {
    if (layout != null) {
      layout.setTextInputAccessibilityDelegate(new TextInputLayout.AccessibilityDelegate(layout) {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
          // Super runs first so the default node info is kept, and only the hint is then blanked.
          super.onInitializeAccessibilityNodeInfo(host, info);
          info.setHintText("");
        }
      });
    }
  }
}

/*
 * Static wrappers that read an activity's intent extras and start activities. Launches bring an
 * existing instance of the target forward by clearing the activities above it.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {
  public static Bundle getExtrasOrEmpty(Activity activity) {
    Intent intent = activity.getIntent();
    Bundle extras = intent == null ? null : intent.getExtras();
    // Never returns null: a missing intent or missing extras gives a new empty bundle, so callers
    // can read keys without checking.
    return extras == null ? new Bundle() : extras;
  }

  public static void startIntent(Context context, Intent intent) {
    context.startActivity(intent);
  }

  public static void launchActivity(Context context, Class<?> activityClass) {
    launchActivityWithExtras(context, activityClass, null);
  }

  public static void launchActivityWithExtras(Context context, Class<?> activityClass, Bundle bundle) {
    Intent intent = new Intent(context, activityClass);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    if (bundle != null) {
      intent.putExtras(bundle);
    }

    context.startActivity(intent);
  }
}

package app.ui3;

import com.redrobin.appstore.R;

/** View-tag key under which ViewUtils marks a view whose show/hide animation is running. */
public final class AnimatorTagKey {
  public static final int KEY = R.id.animator_tag_key;

  private AnimatorTagKey() {}
}

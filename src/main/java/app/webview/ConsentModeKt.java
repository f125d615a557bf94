/*
 * Maps mode codes 1, 2 and 3 to short name strings; any other code throws
 * NoWhenBranchMatchedException.
 */
package app.webview;

import kotlin.NoWhenBranchMatchedException;

public final class ConsentModeKt {
  public static final String modeName(int mode) {
    String name;
    switch(mode) {
      case 1:
        name = "c";
        break;
      case 2:
        name = "pxhc";
        break;
      case 3:
        name = "pxcp";
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return name;
  }
}

package com.seltatix.apps.stock.views.resolver;

import provide.NamedSource;
import util.StringDecoder;

public final class ScreenResolutionViewModelKey implements NamedSource {
  public static String getViewModelKey() {
    // The key is derived from the class name through StringDecoder rather than stored directly.
    return StringDecoder.decode(ScreenResolutionViewModelClassName.getViewModelClassName());
  }
}

package com.seltatix.apps.stock.views.profile.user;

import providers.StringDecoder;
import sources.NamedSource;

public final class AppProfileViewModelKeyProvider implements NamedSource {
  /**
   * The key is this name passed through StringDecoder.decode, not the raw name.
   */
  public static String getViewModelKey() {
    return StringDecoder.decode(AppProfileViewModelName.getViewModelName());
  }
}

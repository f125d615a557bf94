package com.seltatix.apps.stock.views.store.detail;

import provide.NamedSource;
import util.StringDecoder;

public final class StoreDetailViewModelKey implements NamedSource {
  public static String getViewModelKey() {
    return StringDecoder.decode(StoreDetailViewModelClassName.getViewModelClassName());
  }
}

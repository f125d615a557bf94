package orders;

import util.StringDecoder;
import source.NamedSource;

public final class RecentOrdersViewModelKey implements NamedSource {
  public static String getKey() {
    return StringDecoder.decode(RecentOrdersViewModelClass.getClassName());
  }
}

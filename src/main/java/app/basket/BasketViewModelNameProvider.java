package app.basket;

import naming.NamedSource;
import strings.StringDecoder;

public final class BasketViewModelNameProvider implements NamedSource
{
    public static String getName() {
        // The name is passed through StringDecoder.decode on every call and is not cached.
        return StringDecoder.decode(ViewModelNames.getBasketViewModelClassName());
    }
}

package app.basket;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BasketViewModelNameProvider implements Provider<String>
{
    public static String getName() {
        // The name is passed through Preconditions.checkNotNullFromProvides on every call and is not cached.
        return Preconditions.checkNotNullFromProvides(ViewModelNames.getBasketViewModelClassName());
    }

    @Override
    public String get()
    {
        return getName();
    }
}

package app.di;

import navigation.GlobalDirections;

public class SdkHolder {

    /**
     * Returns the open-basket navigation action from GlobalDirections.
     */
    public static GlobalDirections.OpenBasketAction getSdk(){
        return GlobalDirections.openBasket();
    }

}

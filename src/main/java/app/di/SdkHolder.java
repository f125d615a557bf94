package app.di;

public class SdkHolder {

    /**
     * Returns the open-basket navigation action from NavDirections.
     */
    public static NavDirections.OpenBasketAction getSdk(){
        return NavDirections.openBasket();
    }

}

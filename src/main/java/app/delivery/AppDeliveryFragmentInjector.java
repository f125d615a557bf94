package app.delivery;

/**
 * The fragment component is cast to this type to fill the AppDeliveryFragment fields.
 */
public interface AppDeliveryFragmentInjector {
    void injectAppDeliveryFragment(AppDeliveryFragment fragment);
}

package com.seltatix.apps.stock.push;

/**
 * The component returned from generatedComponent() is cast to this type to inject the messaging service.
 */
public interface DrabeLioFirebaseMessagingServiceInjector {
    public void  injectDrabeLioFirebaseMessagingService(DrabeLioFirebaseMessagingService firebaseMessagingService);
}

/*
 * Component contract that injects dependencies into an UploadReceiptFragment instance.
 */
package com.seltatix.apps.stock.views.earn;

public interface UploadReceiptFragmentInjector {
    void inject(UploadReceiptFragment fragment);
}

package com.seltatix.olosdk.Exception;

import java.util.List;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import app.basket.json.ProductMessageJson;

/**
 * The ordering server refused a batch of products; productErrors holds one message per refused
 * product, and the message of the first one becomes this exception's message.
 */
public class OloInvalidProductBatchException extends DrabeLioException {

    public final List<ProductMessageJson> productErrors;

    public OloInvalidProductBatchException(List<ProductMessageJson> productErrors) {
        super(productErrors.isEmpty() ? null : productErrors.get(0).message);
        this.productErrors = productErrors;
    }
}

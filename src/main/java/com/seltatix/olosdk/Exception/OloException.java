package com.seltatix.olosdk.Exception;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

/**
 * An error the ordering SDK reports with its own error code (for example 123 when a restaurant is
 * not found).
 */
public class OloException extends DrabeLioException {

    public OloException(String msg, int errorCode) {
        super(msg, errorCode);
    }
}

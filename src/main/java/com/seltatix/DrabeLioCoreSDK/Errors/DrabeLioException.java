/*
 * A checked exception that carries a message and an int error code, which stays at ERROR_UNSET
 * (-1) unless one is passed in.
 */
package com.seltatix.DrabeLioCoreSDK.Errors;

public class DrabeLioException extends Exception {

    public static int ERROR_UNSET = -1;

    public int errorCode = ERROR_UNSET;

    public DrabeLioException() {
    }

    public DrabeLioException(String msg) {
        super(msg);
    }

    public DrabeLioException(String msg, int errorCode) {
        super(msg);
        this.errorCode = errorCode;
    }
}

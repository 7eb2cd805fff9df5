// Stand-in for Google UMP's FormError.
package com.google.android.ump;

public class FormError {
    private int errorCode;
    private String message;

    /**
     * This stub never sets the code, so it is always 0, unlike UMP's FormError, which carries the
     * reported error's code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for Downjoy's SDK: an error code and message given to a CallbackListener.
package com.downjoy;

public class DownjoyError {
    private final int code;
    private final String message;

    DownjoyError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getMErrorCode() {
        return code;
    }

    public String getMErrorMessage() {
        return message;
    }
}

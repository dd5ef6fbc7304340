// Stand-in for CoolPad's Coolcloud account SDK: the error an auth-code request reports.
package com.coolcloud.uac.android.api;

public class ErrInfo {
    private final String message, detail;

    ErrInfo(String message, String detail) {
        this.message = message;
        this.detail = detail;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }
}

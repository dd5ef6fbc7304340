// Stand-in for the sy910 SDK centre's result callback: success with a message and code, or failure.
package com.sy910.sdk.impl;

public interface SDKCallBack {
    void onFailure(String msg, int code);

    void onSuccess(String msg, int code);
}

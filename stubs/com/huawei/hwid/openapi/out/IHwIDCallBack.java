// Stand-in for Huawei's ID SDK: receives the login result as a JSON string.
package com.huawei.hwid.openapi.out;

public interface IHwIDCallBack {
    void onUserInfo(String loginResource);
}

// Stand-in for CoolPad's Coolcloud account SDK: holds the listener an auth-code request answers.
package com.coolcloud.uac.android.api.auth;

import com.coolcloud.uac.android.api.ErrInfo;

public interface OAuth2 {
    interface OnAuthListener {
        void onCancel();

        void onDone(Object result);

        void onError(ErrInfo error);
    }
}

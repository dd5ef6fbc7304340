/*
 * Turns the Meizu login result code into the fusion login callback. Code 0 with account info
 * records the uid on the shared sdk and hands the session, as the token, to
 * LoginHelper.showLoginSuccess. Code 2 reports a cancel. Every other code, and code 0 without
 * account info, reports a failure.
 */
package com.sy910.fusion.sdkimpl;

import com.meizu.gamecenter.sdk.MzAccountInfo;
import com.meizu.gamecenter.sdk.MzLoginListener;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

class MeizuLoginAdapter implements MzLoginListener{
    final MeizuSdkImpl sdk;

        MeizuLoginAdapter(MeizuSdkImpl sdk) {
            this.sdk = sdk;
        }

        @Override
        public void onLoginResult(int code, MzAccountInfo accountInfo, String msg) {
            switch (code) {
                case 2:
                	LoginHelper.callLoginCallBack("取消登陆", SYFuSionSDKState.LOGIN_CANCEL, sdk.callBack);
                    break;
                case 0:
                    if (accountInfo != null) {
                        // Stored before the success callback so the Meizu report tasks built later
                        // send this uid.
                        sdk.userUid = accountInfo.getUid();
                        Logger.log("登录成功！\r\n"
                                + " 用户名：" + accountInfo.getName() + "\r\n"
                                + " Uid：" + accountInfo.getUid());
                        String token = accountInfo.getSession();
                        // The second user field is passed as an empty string, and the account
                        // session serves as the token.
                        LoginHelper.showLoginSuccess(sdk.activity, sdk.userUid, "" , token, sdk.channelId, sdk.callBack);
                    } else {
                    	LoginHelper.callLoginCallBack("登陆失败", SYFuSionSDKState.LOGIN_FAIL, sdk.callBack);
                    }
                    
                    break;
                default:
                    // The library message and code go only to the log; the callback gets a fixed
                    // failure text.
                    Logger.log("登录失败 : " + msg + " , code = " + code);
                    LoginHelper.callLoginCallBack("登陆失败", SYFuSionSDKState.LOGIN_FAIL, sdk.callBack);
                    break;
            }

        }

    }

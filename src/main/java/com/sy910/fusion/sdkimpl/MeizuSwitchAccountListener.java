/*
 * Handles the Meizu login result that follows an account switch. On code 0 with account info it
 * first reports a successful switch, then stores the new uid on the shared sdk and replays login
 * success through LoginHelper with the new session. Code 2 reports a cancelled switch and every
 * other code a failed one.
 */
package com.sy910.fusion.sdkimpl;

import com.meizu.gamecenter.sdk.MzAccountInfo;
import com.meizu.gamecenter.sdk.MzLoginListener;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

class MeizuSwitchAccountListener implements MzLoginListener{
    final MeizuSdkImpl sdk;

        MeizuSwitchAccountListener(MeizuSdkImpl sdk){
            this.sdk = sdk;
        }

        @Override
        public void onLoginResult(int code, MzAccountInfo accountInfo, String msg) {
            switch (code) {

                case 0:
                    // With code 0 and null account info neither the switch nor the login callback
                    // is called.
                    if (accountInfo != null) {
                    	sdk.callBack.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_SUCECSS);
                        String uid = accountInfo.getUid();
                        String session = accountInfo.getSession();
                        sdk.userUid = uid;
                        // Runs after the switch callback, so the caller sees the switch result
                        // before the new login.
                        LoginHelper.showLoginSuccess(sdk.activity, sdk.userUid + "" ,"" ,session ,sdk.channelId ,sdk.callBack);
                    } 
                    break;
                case 2:
                	sdk.callBack.switchAccountCallBack("取消切换账号", SYFuSionSDKState.SWITCH_CANCEL);
                	break;
                default:
                	Logger.log("登录失败 : " + msg + " , code = " + code);
                	// A failure uses the SWITCH_CANCEL state, the same as a cancel; only the
                	// message text differs.
                	sdk.callBack.switchAccountCallBack("切换账号失败", SYFuSionSDKState.SWITCH_CANCEL);
                    break;
            }

        }

    }

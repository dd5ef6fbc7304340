/*
 * Receives the result of the doSubmitExtendInfo call made by OppoSdkImpl.submitExtendInfo; both
 * outcomes are ignored, and owner is only stored.
 */
package com.sy910.fusion.sdkimpl;

import com.nearme.gamecenter.open.api.ApiCallback;

class ExtendInfoCallback implements ApiCallback {
    final OppoSdkImpl owner;

    ExtendInfoCallback(OppoSdkImpl impl) {
        owner = impl;
    }

    @Override
    public void onFailure(String content, int code) {
    }

    @Override
    public void onSuccess(String content, int code) {
    }
}

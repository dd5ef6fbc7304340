/*
 * Fetches a pay order id off the main thread and then starts the platform payment with it.
 * onPreExecute shows a cancellable progress dialog and starts a Timer whose PayTimeoutTask cancels
 * the task after 10000 ms. doInBackground asks the owner's platform implementation to build the
 * order, and onPostExecute hands the result to onOrderResult. Cancelling by dialog or by timeout
 * makes AsyncTask skip onPostExecute, so no payment starts.
 */
package com.sy910.fusion;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.utils.DialogUtil;
import com.sy910.fusion.utils.Logger;

import java.util.Timer;

class PayOrderTask extends AsyncTask<Void, Void, String> {
    final SdkRouter owner;
    SYFusionSdkPayInfo payInfo;
    SYFuSionSdkCallBack callback;
    ProgressDialog progressDialog;
    Timer timer;

    public PayOrderTask(SdkRouter owner, SYFusionSdkPayInfo payInfo, SYFuSionSdkCallBack callBack) {
        this.owner = owner;
        this.payInfo = payInfo;
        this.callback = callBack;
    }


    protected String queryOrder(Void... params) {
        return owner.platformImpl.buildPayOrder(payInfo, owner.activity);
    }

    /**
     * An empty or null id and the id "0" each end with a toast and no payment; any other id, such
     * as "1024", is stored in payInfo and passed to doPay.
     */
    protected void onOrderResult(String orderId) {
        super.onPostExecute(orderId);
        DialogUtil.dismissProgressDialog(progressDialog);
        // Stops the pending timeout so it cannot cancel the task or close the dialog after the
        // result has been handled.
        timer.cancel();
        if (TextUtils.isEmpty(orderId)) {
            Toast.makeText(owner.activity, "获取订单失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("0".equals(orderId)) {
            Toast.makeText(owner.activity, "用户不存在，请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing role login only shows a reminder; the payment still goes ahead.
        if (!owner.roleLoggedIn) {
            Toast.makeText(owner.activity, "登录后请调用submitServerData接口", Toast.LENGTH_SHORT).show();
        }
        Logger.log("pay  time=" + System.currentTimeMillis());
        payInfo.setOrderId(orderId);
        owner.platformImpl.doPay(owner.activity, payInfo);
    }


    @Override
    protected String doInBackground(Void... params) {
        return queryOrder(params);
    }

    @Override
    protected void onPostExecute(String orderId) {
        onOrderResult(orderId);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = DialogUtil.showProgressDialog(owner.activity, "", "正在生成订单...",
                new PayDialogCancelListener(this));


        timer = new Timer();
        // After 10000 ms the task is cancelled, unless the order returned earlier and cancelled
        // the Timer.
        timer.schedule(new PayTimeoutTask(this), 10000);
    }


}

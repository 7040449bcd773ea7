/*
 * A singleton that holds the activity and WeChat API used to start a payment client. setActivity
 * must come before an Alipay payment and setApi before a WeChat payment. pay chooses the client by
 * pay type and posts the outcome as a PayEvent.
 */
package com.mirivel.ojajd.net;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.mirivel.ojajd.bean.eventbus.PayEvent;
import com.mirivel.ojajd.net.net.common.vo.ConfirmOrderVO;
import com.mirivel.ojajd.net.net.constants.PayTypeEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 把已确认的订单交给微信或支付宝支付客户端。客户端接下订单时发出带订单号的 PayEvent，否则带原因。
 * 在网络线程里调用（支付宝 payV2 不能在主线程执行）。
 */
public class PayDao {

    /**
     * Created eagerly and shared by every caller, so a second setActivity replaces the first.
     */
    private static final PayDao INSTANCE = new PayDao();
    /**
     * Must be set before a WeChat payment; sendReq is called on it without a null check.
     */
    private IWXAPI api;
    private Activity activity;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void pay(PayTypeEnum payType, ConfirmOrderVO order) {
        // Every pay type other than ALIPAY_APP takes the WeChat branch.
        if (payType == PayTypeEnum.ALIPAY_APP) {
            // payV2 blocks until the Alipay flow returns its result map, which is why the network
            // thread is required.
            Map<String, String> result = new PayTask(activity).payV2(order.getOrderString(), true);
            String status = result.get("resultStatus");
            // 9000 支付成功，8000 处理中，6004 结果未知：都以服务端订单状态为准
            if ("9000".equals(status) || "8000".equals(status) || "6004".equals(status)) {
                EventBus.getDefault().post(new PayEvent().setSuccess(true).setOrderNo(order.getOrderNo()));
            } else {
                String memo = result.get("memo");
                // The result's memo text is shown as the reason, with a fixed fallback when it is
                // empty or missing.
                EventBus.getDefault().post(new PayEvent().setMsg(TextUtils.isEmpty(memo) ? "支付未完成" : memo));
            }
        } else {
            PayReq req = new PayReq();
            req.appId = order.getAppId();
            req.partnerId = order.getPartnerId();
            req.prepayId = order.getPrepayId();
            req.packageValue = order.getPackageValue();
            req.nonceStr = order.getNonceStr();
            req.timeStamp = order.getTimeStamp();
            req.sign = order.getSign();
            // true means only that the request reached WeChat, not that payment finished; the
            // success event carries the order number so the order can be checked afterwards.
            if (api.sendReq(req)) {
                EventBus.getDefault().post(new PayEvent().setSuccess(true).setOrderNo(order.getOrderNo()));
            } else {
                EventBus.getDefault().post(new PayEvent().setMsg("无法调起微信支付，请确认已安装微信"));
            }
        }
    }
}

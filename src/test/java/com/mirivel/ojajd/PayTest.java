/*
 * Covers the VIP purchase screen that the home screen's locate button opens for a user without
 * membership. The screen loads five products; WeChat pay is driven by swapping the activity's
 * wxApi for a proxy that captures the PayReq, whose prepay id yields the order number. The order
 * is then marked paid on the backend, and the app is expected to report success and let the locate
 * button past the member gate. Other tests check that closing the screen stops following the order
 * and that config values hide both pay buttons.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirivel.ojajd.bean.eventbus.PayResultEvent;
import com.mirivel.ojajd.ui.activity.PayActivity;
import com.sjdxujy.zhaorenbao.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import de.greenrobot.event.EventBus;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;


/**
 * The VIP purchase, opened by the member gate of the home screen's locate button. Alipay is
 * not tapped: without the Alipay app its SDK calls Alipay's servers and answers 4000 or 5000.
 */
public class PayTest extends HomeTestCase {

    @Test
    public void buysVipOnlyOnceTheServerSaysPaid() throws Exception {
        String buyer = "13843000000";
        register(buyer, PW);
        MainActivity main = launchLoggedIn(buyer, PW);
        PayActivity pay = openPay(main);
        RecyclerView products = pay.findViewById(R.id.recycler);
        // The product list fills from the backend after the screen opens, so the count is waited
        // for.
        waitFor("products", () -> products.getAdapter().getItemCount() == 5);
        assertTrue(text(pay), text(pay).contains("1个月\n9.9\n元\n3个月\n25\n元\n1年\n60\n元\n10次\n3\n元\n永久会员\n128\n元"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btnWxPay).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btnAlipay).getVisibility());

        click(pay, R.id.btnWxPay);
        // With the real SDK and no WeChat installed, the tap ends in a toast instead of a request.
        waitForToast("无法调起微信支付，请确认已安装微信");

        AtomicReference<PayReq> weChat = installWeChat(pay);
        click(pay, R.id.btnWxPay);
        // Polls until the proxy has captured a payment request.
        waitFor("WeChat to take the payment", () -> weChat.get() != null);
        assertEquals("wx0000000000000000", weChat.get().appId);
        // the backend stand-in's prepay id is "wx" + the order number
        String orderNo = weChat.get().prepayId.substring(2);
        waitForDialog("正在同步支付数据");
        // While the app shows its syncing dialog the backend still reports the order as pending.
        assertEquals("PENDING", call(API + "order/order_status", "{\"orderNo\":\"" + orderNo + "\"}", login(buyer, PW))
                .getAsJsonObject("data").get("payStatus").getAsString());
        click(main, R.id.tvLocation);
        // The pending order grants nothing yet: locate on the home screen still shows the member
        // gate.
        waitForDialog("你暂无订阅会员权限");

        backend.markOrderPaid(orderNo);
        // Once the order is paid, the app's check finds it and shows the success dialog.
        waitForDialog("开通VIP成功");
        tapInDialog(R.id.tv_primary);
        assertTrue(pay.isFinishing());
        click(main, R.id.tvLocation);
        // As a member the gate is passed, and the next check is that the number belongs to a
        // friend.
        waitForDialog("获取好友位置需先添加为好友");
    }

    /** Closing the screen while the order is pending stops asking for it: a later payment is not reported to it. */
    @Test
    public void closingTheScreenStopsFollowingTheOrder() throws Exception {
        String buyer = "13843000020";
        register(buyer, PW);
        PayActivity pay = openPay(launchLoggedIn(buyer, PW));
        waitFor("products", () -> pay.<RecyclerView>findViewById(R.id.recycler).getAdapter().getItemCount() == 5);
        AtomicReference<PayReq> weChat = installWeChat(pay);
        click(pay, R.id.btnWxPay);
        waitForDialog("正在同步支付数据");
        InterfaceManagerTest.Events events = new InterfaceManagerTest.Events();
        EventBus.getDefault().register(events);
        try {
            close(pay);
            Thread.sleep(3500); // the poll under way ends
            backend.markOrderPaid(weChat.get().prepayId.substring(2));
            Thread.sleep(3500); // a poll still running would have found it paid
            // Any PayResultEvent here would mean the closed screen kept checking the order.
            assertFalse(events.posted.stream().anyMatch(event -> event instanceof PayResultEvent));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void payButtonsFollowTheConfig() {
        String buyer = "13843000010";
        register(buyer, PW);
        MainActivity main = launchLoggedIn(buyer, PW);
        // The config is changed before the screen opens: an empty WeChat app id and disableAlipay
        // set to true.
        config("wxappId", "");
        config("disableAlipay", "true");
        PayActivity pay = openPay(main);
        waitFor("products", () -> pay.<RecyclerView>findViewById(R.id.recycler).getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, pay.findViewById(R.id.btnWxPay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.btnAlipay).getVisibility());
    }

    private PayActivity openPay(MainActivity main) {
        // A number is typed so that locate goes on to the member check, whose dialog leads to the
        // pay screen.
        type(main, R.id.etPhone, "13843000099");
        click(main, R.id.tvLocation);
        waitForDialog("你暂无订阅会员权限");
        tapInDialog(R.id.tvConfirm);
        return follow(main, PayActivity.class);
    }

    /** WeChat on the phone, which a test machine lacks: it takes the payment request the app hands it. */
    private static AtomicReference<PayReq> installWeChat(PayActivity pay) throws Exception {
        AtomicReference<PayReq> taken = new AtomicReference<>();
        // wxApi is private, so it is read and replaced through reflection.
        Field field = PayActivity.class.getDeclaredField("wxApi");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(pay);
        // The proxy records sendReq's request and returns true as if WeChat took it; every other
        // method goes to the SDK the screen had.
        field.set(pay, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        taken.set((PayReq) args[0]);
                        return true;
                    }
                    return method.invoke(sdk, args);
                }));
        return taken;
    }
}

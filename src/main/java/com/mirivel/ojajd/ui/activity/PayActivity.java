/*
 * Lets the user pick a VIP product and pay for it with Alipay or WeChat Pay, then waits for the
 * server to confirm the order. Start-up registers on EventBus, shows only the pay buttons that the
 * cached login config allows, and asks for the product list, which productListEvent handles when
 * it is posted. A pay button sets useAlipay and calls pay. A successful PayEvent starts a
 * background loop that queries the order status and posts a PayResultEvent back to the main
 * thread, where a result dialog closes the screen with RESULT_OK. The polling flag is the only
 * state shared between the UI thread and that loop thread.
 */
package com.mirivel.ojajd.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mirivel.ojajd.bean.eventbus.PayEvent;
import com.mirivel.ojajd.bean.eventbus.PayResultEvent;
import com.mirivel.ojajd.dialog.MessageDialog;
import com.mirivel.ojajd.net.InterfaceManager.PayInterface;
import com.mirivel.ojajd.net.PayDao;
import com.mirivel.ojajd.net.net.AppExecutors;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.BaseDto;
import com.mirivel.ojajd.net.net.common.dto.OrderStatusDto;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;
import com.mirivel.ojajd.net.net.common.vo.OrderVO;
import com.mirivel.ojajd.net.net.common.vo.ProductVO;
import com.mirivel.ojajd.net.net.common.vo.UserFeatureVO;
import com.mirivel.ojajd.net.net.constants.PayTypeEnum;
import com.mirivel.ojajd.ui.adapter.ProductAdapter;
import com.mirivel.ojajd.util.NetworkUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as its own click listener, product adapter callback and WeChat API event handler; the two
 * WeChat handler methods are left empty.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, ProductAdapter.Callback, IWXAPIEventHandler {

    private RecyclerView recycler;
    private AppCompatEditText phoneEdit;
    private View alipayButton;
    private View wxPayButton;
    private ProductAdapter adapter;
    private IWXAPI wxApi;
    private boolean useAlipay; // 默认使用微信支付
    /**
     * Loop flag for pollOrderStatus. A PAID, REFUNDED or CLOSED status clears it, and so does
     * closing the screen, so the loop runs until one of those happens.
     */
    private final AtomicBoolean polling = new AtomicBoolean();

    @Override
    protected void initContent() {
        setTitle("订阅VIP会员服务");
        recycler = findViewById(R.id.recycler);
        phoneEdit = findViewById(R.id.etPhone);
        alipayButton = findViewById(R.id.btnAlipay);
        wxPayButton = findViewById(R.id.btnWxPay);
        alipayButton.setOnClickListener(this);
        wxPayButton.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        // Registered before loadProducts is called, so this screen is already subscribed when the
        // product list is posted; onDestroy undoes it.
        EventBus.getDefault().register(this);
        updatePayButtons();
        initWxApi();
        initRecycler();
        loadProducts();
    }

    private void pay() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // The Alipay type is used only when the Alipay button was the one tapped, because onClick
        // sets useAlipay just before calling pay.
        PayTypeEnum payType = useAlipay ? PayTypeEnum.ALIPAY_APP : PayTypeEnum.WXPAY_APP;
        // The WeChat API is handed to PayDao on every attempt, even before the product check
        // below, so the payment call can reach it.
        PayDao.getInstance().setApi(wxApi);
        if (adapter == null || adapter.getSelected() == null) {
            ToastUtils.showToast(activity, "请选择商品");
            return;
        }
        // The phone number is only trimmed here and goes on as typed, with no format check in this
        // method.
        PayInterface.pay(this, adapter.getSelected(), payType, phoneEdit.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAlipay:
                useAlipay = true;
                pay();
                break;
            case R.id.btnWxPay:
                useAlipay = false;
                pay();
                break;
            case R.id.ivClose:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        PayDao.getInstance().setActivity(null);
        // The background loop sees the cleared flag only after its current request or 3-second
        // sleep ends, so one more query can run after the screen closes.
        polling.set(false);
        EventBus.getDefault().unregister(this);
        if (wxApi != null) {
            // Undoes the registerApp call made in initWxApi.
            wxApi.unregisterApp();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    private void setProducts(List<ProductVO> list) {
        if (adapter != null) {
            adapter.setProducts(list);
        }
    }

    /**
     * The primary button reloads the product list; the secondary button is left with the no-op
     * listener behaviour.
     */
    private void showProductLoadError() {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(
                activity,
                "温馨提示",
                "商品数据初始化失败，请重试！",
                "重试"
        );
        builder.setSecondaryButtonText("取消");
        builder.hideCloseButton();
        builder.setListener(new MessageDialog.NoOpButtonListener() {
            @Override
            public void onPrimary() {
                loadProducts();
            }
        });
        builder.show(false);
    }

    /**
     * Used for every final payment outcome; tapping OK reports RESULT_OK to the caller and closes
     * the screen whatever the outcome was.
     */
    private void showResultDialog(String title, String message) {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(
                activity,
                title,
                message,
                "确定"
        );
        builder.hideCloseButton();
        builder.setListener(new MessageDialog.NoOpButtonListener() {
            @Override
            public void onPrimary() {
                setResult(RESULT_OK);
                finish();
            }
        });
        builder.show(false);
    }

    private void startPolling(String transactionId) {
        showProgressDialog("温馨提示", "正在同步支付数据,请稍后...", false);
        // The flag is set before the task is queued, so the loop's first check sees true; the
        // progress dialog stays up until payResultEvent dismisses it.
        polling.set(true);
        AppExecutors.runNetworkIO(() -> pollOrderStatus(transactionId));
    }

    /**
     * Selects and checks the first product before handing the list to the adapter, so a default
     * choice is shown; a null or empty list opens the retry dialog instead, and the dialog is
     * dismissed either way.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void productListEvent(List<ProductVO> list) {
        if (list != null && list.size() > 0) {
            adapter.setSelected(list.get(0));
            adapter.getSelected().setChecked(true);
            setProducts(list);
        } else {
            showProductLoadError();
        }
        dismissProgressDialog();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    /**
     * A successful PayEvent only means the payment was started, so its order number is polled for
     * the real outcome; a failure just shows the event's message.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void payEvent(PayEvent event) {
        if (event.isSuccess()) {
            startPolling(event.getOrderNo());
        } else {
            Toast.makeText(activity, event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the main thread for events posted from the polling thread; a failed result shows the
     * event's own text, and a null event shows a generic sync-failure message.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void payResultEvent(PayResultEvent event) {
        dismissProgressDialog();
        if (event != null) {
            if (event.isSuccess()) {
                showResultDialog("温馨提示", "开通VIP成功");
            } else {
                showResultDialog("温馨提示", event.getResult());
            }
        } else {
            showResultDialog("温馨提示", "数据同步失败，请重新登录或者联系客服");
        }
    }

    private void loadProducts() {
        showLoadingDialog();
        PayInterface.getProductList();
    }

    private void initRecycler() {
        adapter = new ProductAdapter(this, this);
        recycler.setAdapter(adapter);
        // Three products per row.
        recycler.setLayoutManager(new GridLayoutManager(activity, 3));
    }

    private void updatePayButtons() {
        // WeChat Pay is hidden when the cached config has no wxappId; Alipay is hidden when
        // disableAlipay is true, so both can be hidden at once.
        boolean wxPayGone = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        wxPayButton.setVisibility(wxPayGone ? View.GONE : View.VISIBLE);
        boolean alipayGone = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        alipayButton.setVisibility(alipayGone ? View.GONE : View.VISIBLE);
    }

    private void initWxApi() {
        String wxAppId = CacheUtils.getLoginData().getConfig("wxappId", "");
        // The API object is created even with an empty app id; in that case updatePayButtons,
        // called earlier, has already hidden the WeChat button.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId);
        // Passes the launching intent to this activity's onReq and onResp, which do nothing with
        // it.
        wxApi.handleIntent(getIntent(), this);
        wxApi.registerApp(wxAppId);
    }

    // Polls the order status until it is paid, refunded or closed
    private void pollOrderStatus(String orderId) {
        // Runs on the network IO executor, because the service calls here block until the server
        // answers and must stay off the main thread.
        CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
        while (polling.get()) {
            OrderStatusDto orderStatusDto = new OrderStatusDto(orderId);
            DataResponse<OrderVO> orderStatusResponse = service.orderStatus(orderStatusDto);
            // A response that is not a success skips the switch and goes straight to the next
            // request, with no sleep.
            if (orderStatusResponse.success()) {
                switch (orderStatusResponse.getData().getPayStatus()) {
                    case PENDING:
                        try {
                            // PENDING waits 3 seconds between queries, so an order that stays
                            // pending for one minute costs about 20 requests.
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    case PAID:
                        // The flag is cleared before the feature request, so the loop ends after
                        // this round even if that request fails.
                        polling.set(false);
                        DataResponse<List<UserFeatureVO>> response = service.userFeatures(new BaseDto());
                        if (response.success()) {
                            // The fresh feature list is written back into the cached login data,
                            // so later reads through CacheUtils see the new features.
                            LoginVO data = CacheUtils.getLoginData();
                            data.setUserFeatures(response.getData());
                            CacheUtils.setLoginData(data);
                            EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                        } else {
                            // Here the payment itself succeeded and only the feature refresh
                            // failed, which the message asks the user to resolve by restarting.
                            EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                        }
                        break;
                    case REFUNDED:
                        polling.set(false);
                        EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                        break;
                    case CLOSED:
                        polling.set(false);
                        EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                        break;
                }
            }

        }
    }
}

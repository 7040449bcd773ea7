/*
 * Runs the purchase calls on the network pool and reports their results through EventBus. pay asks
 * the server to confirm an order and passes a confirmed order to PayDao, which posts its own
 * PayEvent. A failed confirmation posts a TokenEvent for code 900, or otherwise a PayEvent
 * carrying the server message.
 */
package com.mirivel.ojajd.net.InterfaceManager;

import android.app.Activity;

import com.mirivel.ojajd.bean.eventbus.PayEvent;
import com.mirivel.ojajd.bean.eventbus.TokenEvent;
import com.mirivel.ojajd.net.PayDao;
import com.mirivel.ojajd.net.net.AppExecutors;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.ConfirmOrderDto;
import com.mirivel.ojajd.net.net.common.dto.ProductListDto;
import com.mirivel.ojajd.net.net.common.vo.ConfirmOrderVO;
import com.mirivel.ojajd.net.net.common.vo.ProductVO;
import com.mirivel.ojajd.net.net.constants.FeatureEnum;
import com.mirivel.ojajd.net.net.constants.PayTypeEnum;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PayInterface {

    /**
     * The product list itself is posted (a List, as PayActivity receives it); on failures other
     * than 900 an empty list, which PayActivity answers with a retry.
     */
    public static void getProductList() {
        // Events are posted from the pool thread, so subscribers that need the UI must receive
        // them on the main thread.
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ProductVO>> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .productList(new ProductListDto(FeatureEnum.LOCATION));
            if (response.success()) {
                EventBus.getDefault().post(response.getData());
            } else if (900 == response.getCode()) {
                // Code 900 posts a TokenEvent instead of the empty list, so the list subscriber
                // receives nothing in this case.
                EventBus.getDefault().post(new TokenEvent());
            } else {
                EventBus.getDefault().post(new ArrayList<ProductVO>());
            }
        });
    }

    /**
     * Confirms the order on the server, then hands it to the payment client through PayDao.
     */
    public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String phoneNumber) {
        AppExecutors.runNetworkIO(() -> {
            // product must be non-null, because its id is read here on the pool thread.
            DataResponse<ConfirmOrderVO> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .confirmOrder(new ConfirmOrderDto(product.getId(), payType, phoneNumber));
            if (response.success()) {
                // The activity is stored in the shared PayDao singleton before pay, because the
                // Alipay branch builds its PayTask from it; it remains referenced after the
                // payment.
                PayDao.getInstance().setActivity(activity);
                // PayDao.pay runs on this pool thread, which the blocking Alipay call requires.
                PayDao.getInstance().pay(payType, response.getData());
            } else if (900 == response.getCode()) {
                EventBus.getDefault().post(new TokenEvent());
            } else {
                EventBus.getDefault().post(new PayEvent().setMsg(response.getMessage()));
            }
        });
    }

}

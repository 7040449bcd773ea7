/*
 * Fetches a page of location history for the given query and posts only the list of
 * LocationHistory entries, not the page that holds them.
 */
package com.mirivel.ojajd.net.InterfaceManager;

import com.mirivel.ojajd.bean.eventbus.TokenEvent;
import com.mirivel.ojajd.net.net.AppExecutors;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.PagedList;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.QueryLocationHistoryDto;
import com.mirivel.ojajd.net.net.common.vo.LocationHistory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class HistoryInterface {

    public static void history(QueryLocationHistoryDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<PagedList<LocationHistory>> response = HttpUtils.getInstance().getService(CommonApiService.class).history(dto);
                if (response.success()) {
                    // Only the content list is posted, so the paging details of the PagedList
                    // never reach subscribers.
                    EventBus.getDefault().post(response.getData().getContent());
                } else if (900 == response.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    // A failure other than 900 posts an empty ArrayList, so list subscribers get a
                    // list on failure as well as on success.
                    EventBus.getDefault().post(new ArrayList<LocationHistory>());
                }
            }
        });

    }

}

/*
 * Builds fixed demo data: three lists of four Baidu map LatLng points each, for today, yesterday
 * and the day before, wrapped in a SimulationExperienceInfo.
 */
package com.mirivel.ojajd.bean;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟体验数据
 */

public class SimulationExperienceDataUtil {
    //位置地址描述
    public static final String oneAddress = "北京市东城区前门东大街3号";


    //获取模拟点数据集合
    public static SimulationExperienceInfo getOneData() {
        //今天
        List<LatLng> toDayLatLngs = new ArrayList<>();
        // Each call builds new lists, so a caller may change the returned lists without affecting
        // later calls.
        toDayLatLngs.add(new LatLng(39.908097, 116.41565));
        toDayLatLngs.add(new LatLng(39.90891, 116.415412));
        toDayLatLngs.add(new LatLng(39.908782, 116.413108));
        toDayLatLngs.add(new LatLng(39.910826, 116.413108));
        //昨天
        List<LatLng> yesterdayLatLngs = new ArrayList<>();
        // The last point of the today list repeats here as the first point, so the two tracks join
        // end to start.
        yesterdayLatLngs.add(new LatLng(39.910826, 116.413108));
        yesterdayLatLngs.add(new LatLng(39.908401, 116.405953));
        yesterdayLatLngs.add(new LatLng(39.914005, 116.405782));
        yesterdayLatLngs.add(new LatLng(39.914119, 116.409344));

        //前天
        List<LatLng> vorgesternLatLngs = new ArrayList<>();
        // This track shares no point with the other two.
        vorgesternLatLngs.add(new LatLng(39.911123, 116.418013));
        vorgesternLatLngs.add(new LatLng(39.914389, 116.417842));
        vorgesternLatLngs.add(new LatLng(39.914472, 116.424472));
        vorgesternLatLngs.add(new LatLng(39.916775, 116.424301));

        // Argument order must stay today, yesterday, then the day before, matching the
        // constructor's parameters.
        return new SimulationExperienceInfo(toDayLatLngs, yesterdayLatLngs, vorgesternLatLngs);
    }
}

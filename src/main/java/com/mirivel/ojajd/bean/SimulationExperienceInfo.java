/*
 * Holds three LatLng lists and makes them Parcelable so they can pass between Android components.
 * writeToParcel writes the today, yesterday and day-before lists in that order. The Parcel
 * constructor reads them back in the same order through LatLng.CREATOR. CREATOR connects that
 * constructor to Android's Parcelable handling.
 */
package com.mirivel.ojajd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 模拟体验数据
 */

public class SimulationExperienceInfo implements Parcelable {

    private List<LatLng> toDayLatLngs;
    private List<LatLng> yesterdayLatLngs;
    private List<LatLng> vorgesternLatLngs;

    /**
     * Stores the given lists by reference, so later changes to them show through the getters.
     */
    public SimulationExperienceInfo(List<LatLng> toDayLatLngs, List<LatLng> yesterdayLatLngs, List<LatLng> vorgesternLatLngs) {
        this.toDayLatLngs = toDayLatLngs;
        this.yesterdayLatLngs = yesterdayLatLngs;
        this.vorgesternLatLngs = vorgesternLatLngs;
    }

    public List<LatLng> getToDayLatLngs() {
        return toDayLatLngs;
    }

    public List<LatLng> getVorgesternLatLngs() {
        return vorgesternLatLngs;
    }

    public List<LatLng> getYesterdayLatLngs() {
        return yesterdayLatLngs;
    }

    public void setToDayLatLngs(List<LatLng> toDayLatLngs) {
        this.toDayLatLngs = toDayLatLngs;
    }

    public void setVorgesternLatLngs(List<LatLng> vorgesternLatLngs) {
        this.vorgesternLatLngs = vorgesternLatLngs;
    }

    public void setYesterdayLatLngs(List<LatLng> yesterdayLatLngs) {
        this.yesterdayLatLngs = yesterdayLatLngs;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor; swapping two lines would mix
        // up the days.
        dest.writeTypedList(this.toDayLatLngs);
        dest.writeTypedList(this.yesterdayLatLngs);
        dest.writeTypedList(this.vorgesternLatLngs);
    }

    protected SimulationExperienceInfo(Parcel in) {
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        this.toDayLatLngs = in.createTypedArrayList(LatLng.CREATOR);
        this.yesterdayLatLngs = in.createTypedArrayList(LatLng.CREATOR);
        this.vorgesternLatLngs = in.createTypedArrayList(LatLng.CREATOR);
    }

    public static final Parcelable.Creator<SimulationExperienceInfo> CREATOR = new Parcelable.Creator<SimulationExperienceInfo>() {
        @Override
        public SimulationExperienceInfo createFromParcel(Parcel source) {
            return new SimulationExperienceInfo(source);
        }

        @Override
        public SimulationExperienceInfo[] newArray(int size) {
            // Android uses this to build arrays of this type, such as when a parcel holds several
            // of them.
            return new SimulationExperienceInfo[size];
        }
    };
}

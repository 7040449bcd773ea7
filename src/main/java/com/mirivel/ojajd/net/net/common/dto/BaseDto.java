/*
 * Holds the fields every request DTO inherits: channel, market, package, name and version read
 * from AppConfig, and device model, brand and manufacturer read from Build.
 */
package com.mirivel.ojajd.net.net.common.dto;

import android.os.Build;

import com.mirivel.ojajd.util.AppConfig;

/**
 * 基类
 */
public class BaseDto {

    /**
     * These initializers run on every construction, so each DTO reads AppConfig again and carries
     * its values at that moment.
     */
    public String agencyChannel = AppConfig.getProperty("AGENCY_CHANNEL");
    public String appMarket= AppConfig.getProperty("APP_MARKET");
    public String appPackage= AppConfig.getPackageName();
    public String appName= AppConfig.getAppName();
    public String appVersion= AppConfig.getPackageInfo().versionName;
    public int appVersionCode= AppConfig.getVersionCode();
    public String deviceName= Build.MODEL;
    public String deviceBrand= Build.BRAND;//手机品牌
    public String deviceManufacturer= Build.MANUFACTURER;
    public String devicePlatform= "ANDROID";
    /**
     * Subclasses such as ApplicationDto can overwrite this default.
     */
    public String application= "DINGWEI";

}

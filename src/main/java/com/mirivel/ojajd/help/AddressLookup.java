/*
 * Finds a phone number's region by scanning a bundled CSV, line by line, for the number's first
 * seven characters. It returns a filled bean on the first match and an empty one otherwise.
 */
package com.mirivel.ojajd.help;

import com.mirivel.ojajd.MyApplication;
import com.mirivel.ojajd.bean.NumberAddressBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 号码归属地：按号段（前 7 位）查 assets/number_segments.csv（号段,省,市,区划代码,运营商）
 */
public class AddressLookup {

    /**
     * 查不到时返回各项为空的结果
     */
    public static NumberAddressBean lookup(String phone, String packageName) {
        NumberAddressBean bean = new NumberAddressBean();
        // phone needs at least seven characters; a shorter string makes substring throw, and so
        // does null.
        String segment = phone.substring(0, 7);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MyApplication.appContext.getAssets().open("number_segments.csv"), "UTF-8"))) {
            String line;
            // A linear scan where the first matching row wins, so a later duplicate of the same
            // segment is never reached.
            while ((line = reader.readLine()) != null) {
                String[] cols = line.split(",");
                // Rows without exactly five fields are skipped. split drops trailing empty
                // strings, so a row such as 1380000,A,B,C, splits into four fields and never
                // matches.
                if (cols.length == 5 && cols[0].equals(segment)) {
                    return bean.setProvince(cols[1]).setCity(cols[2]).setArea(cols[3]).setType(cols[4]);
                }
            }
        } catch (IOException e) {
            // A read failure falls through to the empty bean below.
            e.printStackTrace();
        }
        return bean;
    }
}

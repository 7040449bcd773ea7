// Stand-in for the panorama SDK's set-up result listener.
package com.baidu.lbsapi;

public interface MKGeneralListener {

    void onGetPermissionState(int state);
}

// Stand-in for the location SDK's client: start() hands the registered listeners, on the main
// thread, the last fix Android's LocationManager knows and then each fix it reports, until stop().
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK client, which locates through its own positioning service, this stub only passes
 * on Android's LocationManager fixes and Geocoder addresses to the listeners on the main thread.
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final LocationListener fixListener = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getAllProviders()) {
                // The passive provider repeats the other providers' fixes.
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)
                        || !option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                    continue;
                }
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
                manager.requestLocationUpdates(provider, option.scanSpan, 0, fixListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // Without the location permission no fix comes.
            e.printStackTrace();
        }
        if (last != null) {
            Location fix = last;
            handler.post(() -> deliver(fix));
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(fixListener);
    }

    private void deliver(Location fix) {
        if (!started) {
            return;
        }
        String type = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? "ll"
                : NetworkUtil.isWifiConnected(context) ? "wf" : "cl";
        // Coordinates stay as Android reports them, in WGS84, because this stub ignores the
        // coordinate type set in the option, whereas the SDK converts fixes to that type.
        BDLocation location = new BDLocation(fix, type);
        if (option.isNeedAddress) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    location.setAddress(found.get(0));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}

package com.mirivel.ojajd.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.mirivel.ojajd.ILocationService;
import com.mirivel.ojajd.ILocationServiceCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound service that asks each registered callback for a fresh fix every 15 minutes, from creation
 * until stopRequest and again after startRequest. Each fix restarts HomeFragment's 10-minute
 * "still here" report, so the interval is longer than that.
 */
public class LocationService extends Service {

    private static final long INTERVAL = 15 * 60 * 1000;

    private final List<ILocationServiceCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean requesting;

    private final Runnable requestTask = new Runnable() {
        @Override
        public void run() {
            for (ILocationServiceCallback callback : callbacks) {
                try {
                    callback.requestLocation();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    /**
     * The service runs in the app's own process, so these calls arrive on the caller's thread, the
     * main thread in HomeFragment.
     */
    private final ILocationService.Stub binder = new ILocationService.Stub() {
        @Override
        public void startRequest() {
            startRequesting();
        }

        @Override
        public void stopRequest() {
            requesting = false;
            handler.removeCallbacks(requestTask);
        }

        @Override
        public void registerCallback(ILocationServiceCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void unregisterCallback(ILocationServiceCallback callback) {
            callbacks.remove(callback);
        }
    };

    private void startRequesting() {
        if (!requesting) {
            requesting = true;
            handler.postDelayed(requestTask, INTERVAL);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startRequesting();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

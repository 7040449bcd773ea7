package com.mirivel.ojajd.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.mirivel.ojajd.cache.LocationCache;
import com.mirivel.ojajd.ui.fragment.BaseFragment;
import com.mirivel.ojajd.util.NetworkUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

/**
 * Displays a street-view panorama with the map SDK. onCreate initialises BMapManager first. View
 * creation then reads the LatLng argument, configures the PanoramaView, and calls locatePanorama.
 * That method falls back to the cached location, converts the coordinates, and loads the panorama
 * only when the network is up. Listener callbacks switch to the UI thread to show the view or hide
 * it with a toast. Pause, resume and destroy are forwarded to the view.
 */
public class PanoramaFragment extends BaseFragment implements PanoramaViewListener {
    private LatLng latLng;

    private PanoramaView panoramaView;

    private void initMapSdk() {
        BMapManager manager = new BMapManager(getActivity().getApplicationContext());
        // The init callback ignores its error result.
        manager.init((error) -> {

        });
    }

    private void showPanorama() {
        panoramaView.setVisibility(View.VISIBLE);
    }

    private void showLoadError() {
        panoramaView.setVisibility(View.INVISIBLE);
        Toast.makeText(context, "加载错误，该位置没有街景图", Toast.LENGTH_SHORT).show();
    }

    private void locatePanorama() {
        // Fall back to the cached location when no usable position was passed in
        if(null == latLng || latLng.latitude == 0 || latLng.longitude == 0) {
            LocationCache locationCache = new LocationCache(context);
            latLng = new LatLng(locationCache.getLatitude(), locationCache.getLongitude());
        }

        // Converts from the COMMON coordinate type into the SDK's own coordinate system before the
        // panorama lookup.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(latLng);
        LatLng sourceLatLng = converter.convert();

        final double lat = sourceLatLng.latitude;
        final double lng = sourceLatLng.longitude;

        if(NetworkUtils.isNetworkConnected(context)) {
            // setPanorama takes longitude first, then latitude.
            panoramaView.setPanorama(lng, lat);
            panoramaView.setVisibility(View.VISIBLE);
        } else {
            // With no network the view is removed from layout entirely, whereas a load error only
            // makes it invisible.
            panoramaView.setVisibility(View.GONE);
            ToastUtils.showToast(context, "网络未连接");
        }
    }

    public static PanoramaFragment newInstance(LatLng latLng) {
        PanoramaFragment fragment = new PanoramaFragment();
        Bundle args = new Bundle();
        // The argument bundle survives fragment re-creation, and initViews reads it back.
        args.putParcelable("latLng", latLng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initMapSdk();

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_panorama, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        // panoramaView is null if the view was never created.
        if(null != panoramaView) {
            panoramaView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onCustomMarkerClick(String s) {
    }

    @Override
    public void onDescriptionLoadEnd(String s) {
    }

    @Override
    public void onLoadPanoramaBegin() {
    }

    @Override
    public void onLoadPanoramaEnd(String s) {
        // These callbacks may arrive off the main thread, so view changes are posted to the UI
        // thread.
        getActivity().runOnUiThread(() -> showPanorama());
    }

    @Override
    public void onLoadPanoramaError(String s) {
        getActivity().runOnUiThread(() -> showLoadError());
    }

    @Override
    public void onMessage(String s, int i) {
    }

    @Override
    public void onMoveEnd() {
    }

    @Override
    public void onMoveStart() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the panorama view in step with the fragment lifecycle.
        if(null != panoramaView) {
            panoramaView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != panoramaView) {
            panoramaView.onResume();
        }
    }

    public void initViews(View contentView) {
        if(null != getArguments()) {
            latLng = getArguments().getParcelable("latLng");
        }

        panoramaView = contentView.findViewById(R.id.panorama);
        panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
        panoramaView.setPanoramaViewListener(this);
        // locatePanorama must run after panoramaView is assigned and its listener set.
        locatePanorama();
    }

}

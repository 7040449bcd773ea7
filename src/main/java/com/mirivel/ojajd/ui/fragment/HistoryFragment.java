/*
 * Shows one user's location track on a Baidu map for one of three days (today, yesterday or two
 * days ago), picked with three tabs. The arguments give the user's phone number, a position to
 * centre on first, and a type. Type 0 asks the server through HistoryInterface, and the records
 * return as an EventBus event; any other type draws one of three built-in sample tracks. Each
 * track goes through drawTrack, which clears the map, adds a line with start and end markers, and
 * zooms to fit them. The map view's lifecycle callbacks are forwarded from the fragment's own.
 */
package com.mirivel.ojajd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.mirivel.ojajd.cache.LocationCache;
import com.mirivel.ojajd.net.InterfaceManager.HistoryInterface;
import com.mirivel.ojajd.net.net.common.dto.QueryLocationHistoryDto;
import com.mirivel.ojajd.net.net.common.vo.LocationHistory;
import com.mirivel.ojajd.util.DateUtils;
import com.mirivel.ojajd.util.NetworkUtils;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment implements
		BaiduMap.OnMapLoadedCallback, View.OnClickListener,
		BaiduMap.OnMapStatusChangeListener {

	private TextureMapView mapView = null;
	private BaiduMap baiduMap;
	private TextView day1View;
	private TextView day2View;
	private TextView day3View;

	/**
	 * Where the map centres on open. It is replaced by the cached device location when absent or
	 * when either coordinate is 0.
	 */
	private LatLng targetLatLng;

	/**
	 * Day offset of the shown track: 0, -1 or -2. It starts at 0 to match the first query, for
	 * today, in initViews.
	 */
	private int selectedIndex;

	private String phoneNumber;

	/**
	 * Label of the selected day, used in the message shown when no track is found.
	 */
	private String selectedDayText = "今天";

	/**
	 * 0 means real history from the server; any other value uses sampleTracks.
	 */
	private int type;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_history, container,
				false);
		initSampleTracks();
		initViews(view);
		return view;
	}

	/**
	 * Three fixed tracks, one per day tab, indexed by the absolute day offset.
	 */
	private void initSampleTracks() {
		List<LatLng> line1 = new ArrayList<>();
		line1.add(new LatLng(39.916879, 116.487290));
		line1.add(new LatLng(39.916844, 116.484550));
		line1.add(new LatLng(39.919466, 116.484523));
		line1.add(new LatLng(39.919279, 116.478424));
		line1.add(new LatLng(39.916484, 116.478402));
		sampleTracks.add(line1);

		List<LatLng> line2 = new ArrayList<>();
		line2.add(new LatLng(39.911884, 116.480737));
		line2.add(new LatLng(39.913828, 116.480782));
		line2.add(new LatLng(39.913828, 116.480782));
		line2.add(new LatLng(39.912043, 116.484402));
		line2.add(new LatLng(39.911995, 116.486387));
		sampleTracks.add(line2);

		List<LatLng> line3 = new ArrayList<>();
		line3.add(new LatLng(39.916298, 116.478375));
		line3.add(new LatLng(39.917481, 116.478393));
		line3.add(new LatLng(39.917467, 116.482282));
		line3.add(new LatLng(39.916035, 116.482192));
		line3.add(new LatLng(39.916035, 116.482192));
		sampleTracks.add(line3);
	}

	private List<List<LatLng>> sampleTracks = new ArrayList<>();

	public void initViews(View view) {

		// Registered here and unregistered in onDestroyView, so the history reply requested by
		// queryHistory is received.
		EventBus.getDefault().register(this);

		if (getArguments() != null) {
			phoneNumber = getArguments().getString("phoneNumber");
			targetLatLng = getArguments().getParcelable("latLng");
			type = getArguments().getInt("type", 0);
		}

		mapView = view.findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(false);

		baiduMap.setIndoorEnable(false);

		baiduMap.setOnMapLoadedCallback(this);
		baiduMap.setOnMapStatusChangeListener(this);

		day1View = view.findViewById(R.id.tvDay1);
		day2View = view.findViewById(R.id.tvDay2);
		day3View = view.findViewById(R.id.tvDay3);

		day1View.setOnClickListener(this);
		day2View.setOnClickListener(this);
		day3View.setOnClickListener(this);

		day1View.setText("今天");
		day2View.setText("昨天");
		day3View.setText(DateUtils.getDayLabel(-2));

		moveToTargetLocation();

		queryHistory(DateUtils.getDayString(0));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tvDay1:
			selectedDayText = day1View.getText().toString();
			selectDay(0);
			break;
		case R.id.tvDay2:
			selectedDayText = day2View.getText().toString();
			selectDay(-1);
			break;
		case R.id.tvDay3:
			selectedDayText = day3View.getText().toString();
			selectDay(-2);
			break;
		default:
		}
	}

	private void selectDay(int index) {
		// Tapping the tab that is already selected does nothing, so no duplicate request is sent.
		if (selectedIndex == index) {
			return;
		}

		selectedIndex = index;

		updateDayTabColors(index);

		queryHistory(DateUtils.getDayString(selectedIndex));
	}

	private void updateDayTabColors(int index) {
		// All tabs are reset to white first, so at most one tab carries the theme color
		// afterwards. An index outside 0 to -2 leaves all of them white.
		day1View.setTextColor(getResources().getColor(R.color.white));
		day2View.setTextColor(getResources().getColor(R.color.white));
		day3View.setTextColor(getResources().getColor(R.color.white));
		if (index == 0) {
			day1View.setTextColor(getResources().getColor(R.color.colorTheme));
		} else if (index == -1) {
			day2View.setTextColor(getResources().getColor(R.color.colorTheme));
		} else if (index == -2) {
			day3View.setTextColor(getResources().getColor(R.color.colorTheme));
		}
	}

	private void queryHistory(String dayString) {

		// Without a network nothing is requested or drawn, and the previous track stays on the
		// map.
		if (!NetworkUtils.isNetworkConnected(getActivity())) {
			Toast.makeText(context, "请连接网络", Toast.LENGTH_SHORT).show();
			return;
		}

		if (type == 0) {
			showProgress();
			HistoryInterface.history(new QueryLocationHistoryDto().setDay(
					dayString).setOtherUserName(phoneNumber));
		} else {
			// Day offsets 0, -1 and -2 become sample indices 0, 1 and 2.
			drawTrack(sampleTracks.get(Math.abs(selectedIndex)));
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void historyEvent(List<LocationHistory> locationHistories) {
		dismissProgress();
		if (locationHistories != null) {
			showHistoryTrack(locationHistories);
		}
	}

	private void showHistoryTrack(List<LocationHistory> locationHistories) {
		if (locationHistories == null) {
			return;
		}
		List<LatLng> latLngList = new ArrayList<>();

		// Points keep the order of the records. That order sets the direction of the line and
		// decides which ends get the start and end markers.
		for (LocationHistory locationHistory : locationHistories) {
			latLngList.add(new LatLng(locationHistory.getLatituide(),
					locationHistory.getLogituide()));
		}
		drawTrack(latLngList);
	}

	private void drawTrack(List<LatLng> latLngList) {

		// The previous track and markers are removed before drawing, and also when the new list is
		// empty.
		baiduMap.clear();
		if (latLngList == null || latLngList.size() == 0) {
			Toast.makeText(context, "没有找到" + selectedDayText + "历史轨迹记录",
					Toast.LENGTH_LONG).show();
		} else {
			Polyline mPolyline;
			// 添加普通折线绘制
			try {
				// If building or adding the line throws, the exception is printed and drawing
				// continues, so the markers still appear.
				OverlayOptions mOverlayOptions = new PolylineOptions()
						.width(13)
						.color(getResources()
								.getColor(R.color.colorThemeDark))
						.points(latLngList);
				mPolyline = (Polyline) baiduMap.addOverlay(mOverlayOptions);
				mPolyline.setZIndex(3);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The markers sit at zIndex 8, above the line at 3. With a single point, the start and
			// end markers share the same position.
			LatLng startLatLng = latLngList.get(0);
			BitmapDescriptor startDescriptor = BitmapDescriptorFactory
					.fromResource(R.mipmap.ic_start);
			OverlayOptions startOption = new MarkerOptions()
					.position(startLatLng).icon(startDescriptor).zIndex(8)
					.draggable(true);

			LatLng endLatLng = latLngList.get(latLngList.size() - 1);
			BitmapDescriptor endDescriptor = BitmapDescriptorFactory
					.fromResource(R.mipmap.ic_end);
			OverlayOptions endOption = new MarkerOptions().position(endLatLng)
					.icon(endDescriptor).zIndex(8).draggable(true);

			baiduMap.addOverlay(startOption);
			baiduMap.addOverlay(endOption);

			// The camera centres on the midpoint of the first and last points, not of the whole
			// track.
			double centerLat = (startLatLng.latitude + endLatLng.latitude) / 2;
			double centerLng = (startLatLng.longitude + endLatLng.longitude) / 2;

			LatLng centerLatLng = new LatLng(centerLat, centerLng);
			int[] levels = { 2000000, 1000000, 500000, 200000, 100000, 50000,
					25000, 20000, 10000, 5000, 2000, 1000, 500, 100, 50, 20, 0 };

			// 根据起点与终点的距离选择缩放级别
			int distance = (int) DistanceUtil.getDistance(startLatLng, endLatLng);
			// The loop stops at the first threshold smaller than the distance in meters, and the
			// map zooms to that index plus 3. A 3000 m gap passes 5000, stops at 2000 (index 10)
			// and gives zoom 13. A 0 m gap passes every entry, including the final 0, giving index
			// 17 and zoom 20.
			int level = 0;
			for (; level < 17 && levels[level] >= distance; level++) {
			}

			MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(
					centerLatLng, level + 3);

			baiduMap.animateMapStatus(status);
		}
	}

	private void moveToTargetLocation() {
		// The cached device location is read here but used only when targetLatLng is missing or
		// has a zero coordinate.
		LocationCache locationCache = new LocationCache(getActivity());

		if (targetLatLng == null || targetLatLng.latitude == 0
				|| targetLatLng.longitude == 0) {
			targetLatLng = new LatLng(locationCache.getLatitude(),
					locationCache.getLongitude());
		}

		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(targetLatLng).zoom(18.0f);
		baiduMap.animateMapStatus(MapStatusUpdateFactory
				.newMapStatus(builder.build()));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in initViews, which runs again when the view is rebuilt.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The map view is destroyed with the fragment itself, not when only the fragment's view is
		// torn down.
		mapView.onDestroy();
	}

	@Override
	public void onPause() {
		// The map is paused and resumed along with the fragment, and again in onHiddenChanged when
		// the fragment is hidden or shown without a lifecycle change.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			mapView.onPause();
		} else {
			mapView.onResume();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets the map view store its own state alongside the fragment's.
		mapView.onSaveInstanceState(outState);
	}

	private void hideMapZoomControls() {
		// Hides the map view's second child when it is an ImageView or ZoomControls, and also
		// turns off the built-in zoom controls.
		View child = mapView.getChildAt(1);
		if (child != null
				&& (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.INVISIBLE);
		}
		mapView.showZoomControls(false);
	}

	@Override
	public void onMapLoaded() {
		// Zoom controls are hidden only after the map reports that it has loaded.
		hideMapZoomControls();
	}

	/**
	 * The status change callbacks are required by the listener interface and do nothing.
	 */
	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {

	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

	}

	@Override
	public void onMapStatusChange(MapStatus mapStatus) {

	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {

	}
}

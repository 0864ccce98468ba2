/*
 * Shows one marker on an AMap 2D map, placed at the coordinates and titled with the address passed
 * as intent extras, with the camera centred there at zoom 16. Each activity lifecycle call is
 * passed on to the MapView, as the map SDK requires.
 */
package app.zalletix.a15998.view.found;

import android.app.Activity;
import android.os.Bundle;

import app.zalletix.a15998.R;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 在地图上显示一个地址
 * 
 */
public class BasicMapActivity extends Activity  {
	
	/**
	 * 地图对象类
	 */
	private AMap aMap;
	/**
	 * 地图控件
	 */
	private MapView mapView;
	private double lat;
	private double lng;
	private String address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basicmap_activity);
		// 显示地图
		mapView = (MapView) findViewById(R.id.map);
		// The MapView must get its own onCreate, with the saved state, before getMap is called in
		// init.
		mapView.onCreate(savedInstanceState);

		// A missing extra defaults to 0, so without coordinates the marker sits at latitude 0,
		// longitude 0.
		this.lat = getIntent().getDoubleExtra("AMAP_LAT", 0);
		this.lng = getIntent().getDoubleExtra("AMAP_LNG", 0);
		this.address = getIntent().getStringExtra("AMAP_ADDRESS");
		init();
	}

	/**
	 * 初始化AMap对象
	 */
	private void init() {
		if (aMap == null) {
			aMap = mapView.getMap();
		}

		LatLng latlngH = new LatLng(lat, lng);
		aMap.addMarker(new MarkerOptions().position(latlngH).title(address));
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlngH, 16));// 设置默认的缩放级别 16:街道
	}

	/**
	 * The resume, pause, save-state and destroy overrides each pass the matching call on to
	 * mapView after the activity's own handling.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

}

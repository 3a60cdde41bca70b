/*
 * Lets the user pick a location on a Baidu map and shows its street address. On start ensureUI
 * reads coordinates, city, district and zoom from the intent and zooms the map. It then either
 * centers on the given point or geocodes the city text. Each geocode result is centered with a
 * single marker and reverse-geocoded, and the returned address fills the address box and enables
 * the confirm button. Confirm clicks and map movements go to listener classes built with this
 * activity, which reach private state through the two static helpers.
 */
package com.zallenor.shop.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.mslibs.utils.MsStringUtils;
import com.zallenor.shop.R;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.MapPickerConfirmClickListener;
import unnamed.MapPickerStatusChangeListener;

/**
 * 地图位置选择页
 */
public class MapPickerActivity extends NavbarActivity implements OnGetGeoCoderResultListener {

	/** 地图 */
	public BaiduMap baiduMap = null;
	/** 地图组件 */
	MapView mapView = null;
	/** 地址解析对象 */
	public GeoCoder geoCoder = null;

	/** 经纬度 */
	double lat = 0;
	/**
	 * Both stay 0 unless the intent carries them; ensureUI treats the pair as a position only when
	 * both are above zero.
	 */
	double lng = 0;

	/** 城市限定 */
	String city = null;
	/**
	 * Used with city as the geocoding address; set to null when it holds a placeholder such as 暂无
	 * or 市辖区.
	 */
	String area = null;

	/** 显示地址 */
	public String address = null;
	/** 地址经纬度 */
	public LatLng center = null;

	/** 地址行组件 */
	private EditText addressEdit;
	/** 确定按钮 */
	private Button confirmButton;

	/** 操作类型 */
	public int type = 0;

	private Marker marker = null;// 标注覆盖物
	/**
	 * Loaded when the activity is constructed and recycled in onDestroy, so setMapCenter must not
	 * run after that.
	 */
	public BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_icon_marker);

	/**
	 * These static accessors let classes outside this one set the private marker and read the
	 * private address box.
	 */
	public static void setMarker(MapPickerActivity activity, Marker marker) {
		activity.marker = marker;
	}

	public static EditText getAddressEdit(MapPickerActivity activity) {
		return activity.addressEdit;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_map_picker);

		// linkUi must come first, because bindList and ensureUI use the views and the geoCoder it
		// creates.
		linkUi();
		bindList();
		ensureUI();
	}

	public void linkUi() {
		// 地图
		mapView = (MapView) findViewById(R.id.map_picker_map_view);
		baiduMap = mapView.getMap();
		// 初始化搜索模块，注册事件监听
		this.geoCoder = GeoCoder.newInstance();
		this.geoCoder.setOnGetGeoCodeResultListener(this);

		// 显示地址
		addressEdit = (EditText) findViewById(R.id.map_picker_address);
		// 确定按钮
		confirmButton = (Button) findViewById(R.id.map_picker_confirm);
	}

	public void bindList() {
		confirmButton.setOnClickListener(new MapPickerConfirmClickListener(this));
	}

	public void ensureUI() {
		// 定位地图到所需的经纬度
		type = getIntent().getIntExtra("type", 0);
		String title = getIntent().hasExtra("intent.zallenor.shop.map.title") ? getIntent().getStringExtra("intent.zallenor.shop.map.title") : null;
		if (TextUtils.isEmpty(title)) {
			this.setNavbarTitleText("地图");
		} else {
			this.setNavbarTitleText(title);
		}

		// Clears the box and disables confirm until a reverse geocode supplies an address.
		showAddress(null);

		if (getIntent().hasExtra("intent.zallenor.shop.map.lat")) {
			lat = MsStringUtils.str2double(getIntent().getStringExtra("intent.zallenor.shop.map.lat"));
		}
		if (getIntent().hasExtra("intent.zallenor.shop.map.lng")) {
			lng = MsStringUtils.str2double(getIntent().getStringExtra("intent.zallenor.shop.map.lng"));
		}
		if (getIntent().hasExtra("intent.zallenor.shopmap.addr")) {
			city = getIntent().getStringExtra("intent.zallenor.shopmap.addr");
			if (!TextUtils.isEmpty(city) && city.contains("请选择")) {
				city = null;
			}
		}
		if (getIntent().hasExtra("intent.zallenor.shop.map.area")) {
			area = getIntent().getStringExtra("intent.zallenor.shop.map.area");
			// && binds tighter than ||, so the isEmpty check guards only the contains test.
			if ("暂无".equalsIgnoreCase(area) || "暂无区域".equalsIgnoreCase(area) || "市辖区".equalsIgnoreCase(area) || !TextUtils.isEmpty(area) && area.contains("请选择")) {
				area = null;
			}
		}
		int zoom = 0;
		if (getIntent().hasExtra("intent.zallenor.shop.map.zoom")) {
			zoom = MsStringUtils.str2int(getIntent().getStringExtra("intent.zallenor.shop.map.zoom"));
		}
		// An out-of-range or absent zoom becomes 14. For example, no extra leaves 0, which is
		// below 3, so 14 is used, while 18 stays 18.
		if (zoom < 3 || zoom > 18) {
			zoom = 14;
		}
		MapStatusUpdate mapUpdate = MapStatusUpdateFactory.zoomTo(zoom);
		baiduMap.setMapStatus(mapUpdate);
		// Coordinates win over text. Without them, a city plus a district geocodes the district
		// within the city, and a city alone geocodes the city name; with neither, the map is only
		// zoomed.
		if (lat > 0 && lng > 0) {
			center = new LatLng(lat, lng);
			setMapCenter(center);
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
		} else if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
			geoCoder.geocode(new GeoCodeOption().city(city).address(area));
		} else if (!TextUtils.isEmpty(city)) {
			geoCoder.geocode(new GeoCodeOption().city(city).address(city));
		}
		// 设置监听
		baiduMap.setOnMapStatusChangeListener(new MapPickerStatusChangeListener(this));
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		geoCoder.destroy();
		super.onDestroy();
		markerIcon.recycle();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// On failure only a message is shown; center and the displayed address keep their previous
		// values.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			showMessage("抱歉，未能找到结果");
		} else {
			center = result.getLocation();
			setMapCenter(center);
			// Chains into onGetReverseGeoCodeResult, which turns the found point into the
			// displayed address.
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			showMessage("抱歉，未能找到结果");
		} else {
			showAddress(result.getAddress());
		}
	}

	/**
	 * 设置地图中心
	 * @param latlng
	 */
	public void setMapCenter(LatLng latlng) {
		// Clearing every overlay first keeps at most one marker on the map.
		baiduMap.clear();
		// 添加新的位置覆盖物
		MarkerOptions option = new MarkerOptions().position(latlng).icon(markerIcon).zIndex(9).draggable(false);
		marker = (Marker) (baiduMap.addOverlay(option));
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latlng);
		baiduMap.setMapStatus(update);
	}

	/**
	 * 显示地址
	 * @param address
	 */
	public void showAddress(String address) {
		// Null and empty are both stored as given and disable confirm, so confirm is enabled only
		// while a non-empty address is shown.
		if (TextUtils.isEmpty(address)) {
			this.address = address;
			addressEdit.setText("");
			confirmButton.setEnabled(false);
		} else {
			this.address = address;
			addressEdit.setText(address);
			confirmButton.setEnabled(true);
		}
	}
}

/*
 * Lets the user pick a teaching location on an AMap map and saves it as a new or edited teaching
 * area. A one-shot location fix centres the camera, or the stored coordinates do when an Areas
 * record is passed under EXTRA_EDIT_AREA. Every camera move updates currentLat and currentLng and
 * redraws a centre marker, and each stop triggers a reverse geocode that fills province, city,
 * district and the address field. Tapping complete maps those names to ids through the local dz.db
 * and calls the add or update API with the centre coordinates and addressType. Typing requests
 * input tips, and resetConfiguration runs a keyword POI search whose results are drawn on the map.
 */
package com.solteto.teacher.activity.map;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.overlay.PoiOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.activity.map.bean.Areas;
import com.solteto.teacher.school.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AMapLocationListener, AMap.OnCameraChangeListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, Runnable {

    /**
     * Package-private so ZoomInListener and ZoomOutListener can animate the camera.
     */
    AMap aMap;
    private MapView mapView;
    AutoCompleteTextView addressInput;
    private CheckBox addressTypeBox;
    private TextView completeButton;
    private TextView locationText;
    private TextView zoomOutButton;
    private TextView zoomInButton;
    private TextView locateButton;
    public static final String APP_DATA_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.solteto.teacher";
    public static final String DB_DIR = APP_DATA_DIR + "/databases/";//数据库路径

    /**
     * Package-private so LocateClickListener can use it; stopLocation and deactivate set it to
     * null, so callers check for null and recreate it first.
     */
    LocationManagerProxy locationManager;//用于获取用户当前位置的位置服务提供者
    private LocationManagerProxy locationProxy;
    private AMapLocation lastLocation; //receiver of user location
    private PoiSearch poiSearch;//搜索服务
    private GeocodeSearch geocodeSearch;
    private Handler handler=new Handler();
    private int pageNum = 0;
    /**
     * Set by location fixes and by every camera move, so they hold the map centre at the moment
     * complete is tapped, and that is what gets saved.
     */
    private double currentLat,currentLng;//实时当前获取的经度及纬度
    /**
     * fullAddress stays null until a reverse geocode succeeds; the complete button falls back to
     * locationDesc in that case.
     */
    private String fullAddress,locationDesc;// 实时获取的当前位置路名
    /**
     * 1 while the checkbox is checked, 0 when it is not; starts at 1.
     */
    private int addressType = 1;
    /**
     * Results of the dz.db lookups; being fields, a lookup that finds no row leaves the id from
     * the previous tap.
     */
    private String provinceId,cityId,countyId;
    private PoiSearch.Query poiQuery;
    String province,city,district;// 实施获取的当前位置的省市区
    private ArrayList<String> pendingAreas;
    String searchKeyword = "";//用于输入地名搜索
    private ProgressDialog progDialog = null;
    /**
     * Lets the stored address of an edited area replace the geocoded text only on the first
     * successful reverse geocode.
     */
    private boolean firstLoad=true;
    public static String EXTRA_EDIT_AREA = "EditArea";
    private Areas editingArea;// 与EXTRA_EDIT_AREA配套使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setTitle("教学地点");
        mapView = (MapView) findViewById(R.id.map);
        // MapView must receive onCreate with the saved state before getMap is called in initMap.
        mapView.onCreate(savedInstanceState);
        //绑定界面view
        zoomOutButton = (TextView) findViewById(R.id.reduce_tv);
        zoomInButton  = (TextView) findViewById(R.id.add_tv);
        zoomOutButton.setOnClickListener(new ZoomOutListener(this));
        zoomInButton.setOnClickListener(new ZoomInListener(this));
        // bindViews must run before registerAddressWatcher, which attaches to addressInput.
        bindViews();
        initMap();
        registerAddressWatcher();
        //隐藏默认的缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //定位按钮触发定位事件
        locateButton.setOnClickListener(new LocateClickListener(this));
        //调用高德geocoding服务，核实用户选择的地址
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // 初始化 定位
        locationManager = LocationManagerProxy.getInstance(this);
        locationManager.setGpsEnable(true);//高精度定位，允许使用GPS定位
        // run() fires once after 12 seconds and stops location only if a fix has arrived by then.
        handler.postDelayed(this, 12000); // 12秒后若已定位则停止定位
        aMap.setOnCameraChangeListener(this);//相机改变回调函数
        aMap.setMyLocationEnabled(true);
        aMap.setLocationSource(this);// 设置定位监听
        // 如果是编辑以前的信息,需要进行页面布局调整
        Serializable serializable = getIntent().getSerializableExtra(EXTRA_EDIT_AREA);
        if(serializable!=null) {
            editingArea = (Areas) serializable;
            // 切换教学地址类型
            addressTypeBox.setChecked(false);
            if("1".equals(editingArea.getAddress_type())) {
                addressType = 1; // 家教地址
                addressTypeBox.setChecked(true);
            } else {
                addressType = 0; // 公共地址
                addressTypeBox.setChecked(false);
            }
            // Edit mode makes no location request here; the position comes from the stored lat and
            // lon.
            LatLng latLng = new LatLng(editingArea.getLat(),editingArea.getLon());
            showMarker(latLng); //编辑地址过程中，正中间显示地图图标
            aMap.clear();
            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
            aMap.moveCamera(cameraUpdate);
            // Zoom level 12 is also used after a location fix.
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(12);
            aMap.moveCamera(zoom);
        } else {
            // 单次定位
            locationManager.requestLocationData("lbs", -1, 100, this);
        }

    }

    // 绑定界面
    private void bindViews() {
        // 定位按钮
        locateButton = (TextView) findViewById(R.id.ding_wei_tv);
        addressInput= (AutoCompleteTextView) findViewById(R.id.map_ed_address);
        addressInput.setOnKeyListener(new SearchKeyListener(this));
        addressInput.setOnItemClickListener(new SearchItemClickListener(this));
        locationText = (TextView) findViewById(R.id.map_textView_location);
        addressTypeBox = (CheckBox) findViewById(R.id.map_checkBox);
        addressTypeBox.setOnCheckedChangeListener(this);
        completeButton = (TextView) findViewById(R.id.map_complete);
        completeButton.setOnClickListener(this);
    }

    // 初始化地图
    private void initMap() {
        if(aMap==null){
            aMap = mapView.getMap();
        }
    }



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

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(final AMapLocation amapLocation) {
        if(amapLocation != null){
            // Kept so run() can tell whether a fix has arrived.
            lastLocation=amapLocation;
            currentLat = amapLocation.getLatitude();//获取纬度
            currentLng = amapLocation.getLongitude();//获取经度
            LatLng latLng = new LatLng(currentLat,currentLng);
            showMarker(latLng); //定位完成时，正中间显示地图图标
            province = amapLocation.getProvince();
            city = amapLocation.getCity();
            // Some results give an empty city; the province name is used in its place so the
            // labels and the dz.db city lookup have a value.
            if(city.isEmpty()) {
                city = province;
            }
            district = amapLocation.getDistrict();
            locationDesc = province + " > " + city + " > " + district;
            // In edit mode the label shows province and city run together, otherwise the
            // arrow-separated locationDesc; both put the district in the address field.
            if(editingArea!=null) {
                locationText.setText(province+city);
                addressInput.setText(district);
            } else {
                locationText.setText(province + " > " + city);
                addressInput.setText(district);
                locationText.setText(locationDesc);
            }
            aMap.clear();
            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
            aMap.moveCamera(cameraUpdate);
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(12);
            aMap.moveCamera(zoom);
            amapLocation.getCityCode();
            // 停止定位并释放定位服务
            stopLocation();
        }
    }

    // 在中间位置显示一个marker图标，作为地图固定图标，便于发现地图的相机变化
    private void showMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions()
                .anchor(0.5f, 0.5f).position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(),R.drawable.ic_map_marker)))
                .setFlat(true);
        Marker marker = aMap.addMarker(markerOptions);
        // setPositionByPixels pins the marker to the screen point of latLng, so it stays at that
        // spot on screen while the map moves under it.
        Point point = aMap.getProjection().toScreenLocation(latLng);
        marker.setPositionByPixels(point.x,point.y);
    }

    @Override
    public void run() {
        // 定位完成后停止定位
        if (lastLocation != null) {
            stopLocation();// destroy
        }
    }

    /**
     * 停止定位并释放定位服务
     */
    private void stopLocation() {
        // Removes the update listener and destroys the manager; nulling the field makes later
        // callers create a new one and makes a second call do nothing.
        if (locationManager != null) {
            locationManager.removeUpdates(this);//移除位置变化服务的请求
            locationManager.destroy();//销毁地位服务提供者
        }
        locationManager = null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only rCode 0 counts as success; any other code shows the network-error toast.
        if (rCode == 0) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                province = regeocodeResult.getRegeocodeAddress().getProvince();
                city = regeocodeResult.getRegeocodeAddress().getCity();
                if(city.isEmpty()) {
                    city=province;
                }
                district = regeocodeResult.getRegeocodeAddress().getDistrict();
                // fullAddress keeps the whole formatted address plus a suffix, and the field shows
                // it without its first city-plus-district characters. With city "X", district "Y"
                // and formatted address "XY12", 2 characters are cut, leaving "12" and the suffix.
                fullAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress()+"附近";
                addressInput.setText(fullAddress.substring((city+regeocodeResult.getRegeocodeAddress()
                        .getDistrict()).length(),fullAddress.length()));
                // 如果是编辑以前的地址信息，则 添加地址时事先写入详细地址
                if(firstLoad && editingArea!=null) {
                    // This second setText replaces the geocoded text; like every setText on the
                    // field, it also fires onTextChanged and a new input-tip request.
                    addressInput.setText(editingArea.getAddress());
                    firstLoad=false;
                }
                locationText.setText(province + " > " + city + " > " + regeocodeResult.getRegeocodeAddress().getDistrict());
            } else {
                Toast.makeText(this, "没有搜索结果！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "网络出错啦！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    // 查询当前位置的详细信息
    private void reverseGeocode(LatLonPoint latLonPoint){
        Log.d("--------", "---" + latLonPoint + "-----" + geocodeSearch);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
        // The answer arrives in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(query);// 发起异步逆地理编码请求
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_complete:
                if(fullAddress==null) {
                    // locationDesc is only set by a location fix, so if neither a fix nor a
                    // geocode has happened, both are null.
                    fullAddress=locationDesc;
                }
                pendingAreas = new ArrayList<>();
                // Names are turned into ids in a chain: the province by exact name, then the city
                // by partial name under that province, then the district by partial name under
                // that city.
                SQLiteDatabase mDatabase = SQLiteDatabase.openOrCreateDatabase(DB_DIR+"dz.db",null);
                // 省份
                Cursor provinceCursor = mDatabase.rawQuery("select id from areas where name=?",
                        new String[]{String.valueOf(province)});
                while(provinceCursor.moveToNext()){
                    provinceId = provinceCursor.getString(provinceCursor.getColumnIndexOrThrow("id"));
                }
                // 城市
                Cursor cityCursor = mDatabase.rawQuery("select id from areas where name like ? and father_id=?",
                        new String[]{"%"+city+"%", String.valueOf(provinceId)});
                while(cityCursor.moveToNext()){
                    cityId = cityCursor.getString(cityCursor.getColumnIndexOrThrow("id"));
                }
                //区县
                Cursor countyCursor =  mDatabase.rawQuery("select id from areas where name like ? and father_id=?",
                        new String[]{"%"+district+"%", String.valueOf(cityId)});
                while(countyCursor.moveToNext()){
                    countyId = countyCursor.getString(countyCursor.getColumnIndexOrThrow("id"));
                }
                provinceCursor.close();
                mDatabase.close();
                // 如果是编辑地址则调用修改的接口,否则调用添加地址接口
                if(editingArea==null) {
                    // Longitude is passed before latitude, each as its decimal string.
                    TeacherApi.addTeachArea(provinceId, cityId, countyId, addressInput.getText().toString(),
                            String.valueOf(currentLng), String.valueOf(currentLat),
                            String.valueOf(addressType),new AddressResultCallback(MapActivity.this, MapActivity.this));
                } else { // 修改教学地址
                    // The record is changed in place before the update call, so it carries the new
                    // values even if the request fails.
                    editingArea.setProvince(provinceId);
                    editingArea.setCity(cityId);
                    editingArea.setCounty(countyId);
                    editingArea.setAddress(addressInput.getText().toString());
                    editingArea.setLat(currentLat);
                    editingArea.setLon(currentLng);
                    editingArea.setAddress_type(String.valueOf(addressType));
                    TeacherApi.upDateTeachArea(editingArea,new FinishOnSuccessCallback(MapActivity.this,MapActivity.this));
                }
                break;
        }
    }

    // 选择地址的类型
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            addressType = 1; // 家教地址
        } else {
            addressType = 0; // 公共地址
        }
    }

    // 此方法刷新地图时会实时触发
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Runs repeatedly while the map moves: clear removes every marker and overlay, including
        // POI results, and the centre marker is drawn again at the new target.
        aMap.clear(); //每次移动的时候，下面的显示的信息都清除掉
        currentLat = cameraPosition.target.latitude;//获取中心点当前维度
        currentLng = cameraPosition.target.longitude; //获取中心点当前经度
        LatLng target = new LatLng(currentLat,currentLng);
        showMarker(target);
    }

    // 静止移动地图后触发
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Geocoding here gives one request per camera stop rather than one per camera change.
        double lat = cameraPosition.target.latitude;//获取中心点当前维度
        double lng = cameraPosition.target.longitude; //获取中心点当前经度
        reverseGeocode(new LatLonPoint(lat,lng));
    }

    // 激活定位
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
        }
        // Same one-shot request as elsewhere but with 10 in place of 100; onLocationChanged then
        // ends it through stopLocation.
        locationManager.requestLocationData("lbs", -1, 10, this);
    }

    // 停止定位
    @Override
    public void deactivate() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /*
     * 输入变化时请求输入提示
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change, typed or set by code, starts a new tips request with the current city as
        // second argument; results go to InputTipsListener.
        String newText = s.toString().trim();
        Inputtips inputTips = new Inputtips(MapActivity.this, new InputTipsListener(this));
        try {
            inputTips.requestInputtips(newText,city);
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /*
     * 监听地址输入框的文字变化
     */
    private void registerAddressWatcher() {
        addressInput.addTextChangedListener(this);
    }

    /*
     *
     * POI信息查询
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        hideProgress();
        // 解析result获取POI信息
        if (rcode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Only the response for the latest poiQuery is drawn; results of an older query
                // are dropped.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    // 没有POI时返回的建议城市
                    List<SuggestionCity> suggestionCities = result
                            .getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        aMap.clear();// 清理之前的图标
                        PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                        poiOverlay.removeFromMap();
                        // zoomToSpan fits the camera around the returned POIs.
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                    } else {
                        Toast.makeText(MapActivity.this, "没有搜索到相关数据", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(MapActivity.this, "没有搜索到相关数据", Toast.LENGTH_SHORT).show();
            }
        } else if (rcode == 27) {
            Toast.makeText(MapActivity.this, "搜索失败,请检查网络连接！", Toast.LENGTH_SHORT).show();
        } else if (rcode == 32) {
            Toast.makeText(MapActivity.this, "key验证无效！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MapActivity.this, "未知错误，请稍后重试!错误码为" + rcode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }


    /**
     * 显示进度框
     */
    private void showProgress() {
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
        }
        // The dialog is reused between searches and cannot be cancelled by the user, so in this
        // code hideProgress in onPoiSearched is what closes it.
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索: " + searchKeyword);
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void hideProgress() {
        if (progDialog != null) {
            progDialog.dismiss();
        }

    }

    /**
     * 发送POI附近查询
     */
    protected void resetConfiguration() {
        showProgress();
        pageNum = 0;
        // Searches searchKeyword with no category and the current city as area argument; page size
        // 1 means one POI per result, and each new search starts again from page 0.
        poiQuery = new PoiSearch.Query(searchKeyword, "",city);
        poiQuery.setPageSize(1);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageNum);//设置查第一页
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }
}

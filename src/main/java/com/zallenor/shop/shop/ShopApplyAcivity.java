/*
 * Collects a merchant application: shop name, phone and address fields, location, bank and food
 * category texts, and three spinners for province, city and area. onCreate links the views, binds
 * listeners, starts the province request, attaches the submit and sign-in handlers, and then
 * registers a receiver for the results that picker screens broadcast back; onDestroy unregisters
 * it. Helper classes reach the private spinner, index and selection fields only through the static
 * accessors, each of which takes the activity as its first argument.
 */
package com.zallenor.shop.shop;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.type.AreaType;
import com.zallenor.shop.type.CityType;
import com.zallenor.shop.type.ProvinceType;
import com.zallenor.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.ShopApplyCallBack;
import unnamed.ShopApplyFoodClick;
import unnamed.ShopApplyBankClick;
import unnamed.ShopApplyMapClickListener;
import unnamed.ShopApplySubmitClickListener;
import unnamed.ShopApplySigninClickListener;
import unnamed.ProvinceLoadCallBack;
import unnamed.CityLoadCallBack;
import unnamed.AreaLoadCallBack;
import unnamed.ShopApplyReceiver;
import unnamed.ProvinceSelectedListener;
import unnamed.CitySelectedListener;
import unnamed.AreaSelectedListener;
import unnamed.ShopSortClickListener;

public class ShopApplyAcivity extends NavbarActivity {
    public EditText shopNameEdit;
    public TextView locationText;
    public TextView bankText;
    public TextView areaPickerText;
    public TextView categoryText;
    public EditText phoneEdit;
    public EditText addressEdit;
    LinearLayout mapLayout;
    LinearLayout bankLayout;
    LinearLayout foodLayout;
    BroadcastReceiver resultReceiver;
    //省市区选择器
    private TextView provinceLabel, cityLabel,
            areaLabel;
    private Spinner provinceSpinner, citySpinner, areaSpinner;
    private ScrollView scrollView;
    /**
     * One adapter serves all three spinners, so whatever it holds shows in each of them.
     */
    private ArrayAdapter spinnerAdapter;
    /**
     * These lists start as null and this class only declares them, so anything that reads them
     * must allow for null until they are assigned.
     */
    public ArrayList<ProvinceType> provinces = null;
    public ArrayList<CityType> cities = null;
    public ArrayList<AreaType> areas = null;
    /**
     * Int fields default to 0, so before any selection each index points at the first entry.
     */
    private int provinceIndex, cityIndex, areaIndex;
    private String selectedProvince,  selectedCity, selectedArea;
    /**
     * Both start at 0.0, so a zero pair cannot be told apart from a location that was never set.
     */
    public double latitude;
    public double longitude;

    /**
     * null means no location or category has been chosen yet.
     */
    public String shopLocation = null;
    public String shopCategory = null;
    /**
     * The ids stay 0 until other code stores a picked value.
     */
    public int categoryId = 0;
    public int bankId = 0;
    /**
     * Each callback is built during field initialization, before onCreate runs, and holds a
     * reference to this activity, whose views are still null at that point.
     */
    public CallBack applyCallBack = new ShopApplyCallBack(this);
    CallBack provinceCallBack = new ProvinceLoadCallBack(this);
    public CallBack cityCallBack = new CityLoadCallBack(this);
    public CallBack areaCallBack = new AreaLoadCallBack(this);

    /**
     * The static accessors below read or write a private field of the given activity, so outside
     * classes can work on the spinners, indexes and selected names without those fields being
     * public.
     */
    public static Spinner getProvinceSpinner(ShopApplyAcivity acivity) {
        return acivity.provinceSpinner;
    }

    public static Spinner getCitySpinner(ShopApplyAcivity acivity) {
        return acivity.citySpinner;
    }

    public static Spinner getAreaSpinner(ShopApplyAcivity acivity) {
        return acivity.areaSpinner;
    }

    public static ScrollView getScrollView(ShopApplyAcivity acivity) {
        return acivity.scrollView;
    }

    public static void setProvinceIndex(ShopApplyAcivity acivity, int index) {
        acivity.provinceIndex = index;
    }

    public static void setCityIndex(ShopApplyAcivity acivity, int index) {
        acivity.cityIndex = index;
    }

    public static void setAreaIndex(ShopApplyAcivity acivity, int index) {
        acivity.areaIndex = index;
    }

    public static int getProvinceIndex(ShopApplyAcivity acivity) {
        return acivity.provinceIndex;
    }

    public static int getCityIndex(ShopApplyAcivity acivity) {
        return acivity.cityIndex;
    }

    public static int getAreaIndex(ShopApplyAcivity acivity) {
        return acivity.areaIndex;
    }

    public static ArrayAdapter getSpinnerAdapter(ShopApplyAcivity acivity) {
        return acivity.spinnerAdapter;
    }

    public static void setSelectedProvince(ShopApplyAcivity acivity, String name) {
        acivity.selectedProvince = name;
    }

    public static void setSelectedCity(ShopApplyAcivity acivity, String name) {
        acivity.selectedCity = name;
    }

    public static void setSelectedArea(ShopApplyAcivity acivity, String name) {
        acivity.selectedArea = name;
    }

    public static String getSelectedCity(ShopApplyAcivity acivity) {
        return acivity.selectedCity;
    }

    public static String getSelectedArea(ShopApplyAcivity acivity) {
        return acivity.selectedArea;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before linkUi, because every findViewById there searches it.
        alabSetContentView(R.layout.shop_apply_apply_layout);
        // 连接界面类型
        linkUi();
        // 绑定监听器
        bindList();
        // 全局UI确定调用
        ensureUI();
        //绑定广播接收
        resultReceiver = new ShopApplyReceiver(this);
        // The receiver only sees these four actions. A picker screen must broadcast exactly one of
        // these strings, for example com.zallenor.shop.bank_category from the bank screen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zallenor.shop.map.picker");
        intentFilter.addAction("com.zallenor.shop.food_category");
        intentFilter.addAction("com.zallenor.shop.type");
        intentFilter.addAction("com.zallenor.shop.bank_category");
        registerReceiver(resultReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two calls must stay matched.
        unregisterReceiver(resultReceiver);
    }

    /** 连接全局类型 **/
    public void linkUi() {
        shopNameEdit = (EditText) this.findViewById(R.id.shop_name_edit);
        locationText = (TextView) this.findViewById(R.id.location_text);
        bankText = (TextView) this.findViewById(R.id.bank_text);
        areaPickerText = (TextView) this.findViewById(R.id.text_area_picker);
        categoryText = (TextView) this.findViewById(R.id.food_text);
        phoneEdit = (EditText) this.findViewById(R.id.phone_edit);
        addressEdit = (EditText) this.findViewById(R.id.address_edit);
        mapLayout = (LinearLayout) this.findViewById(R.id.shop_apply_layout_1);
        bankLayout = (LinearLayout) this.findViewById(R.id.shop_apply_layout_2);
        foodLayout = (LinearLayout) this.findViewById(R.id.shop_apply_layout_3);
        provinceLabel = (TextView) this
                .findViewById(R.id.text_province_label);
        cityLabel = (TextView) this.findViewById(R.id.text_city_label);
        areaLabel = (TextView) this
                .findViewById(R.id.text_area_label);

        scrollView = (ScrollView) findViewById(R.id.scrollViewLayout);
        provinceSpinner = (Spinner) this
                .findViewById(R.id.spinner_province);
        citySpinner = (Spinner) this
                .findViewById(R.id.spinner_city);
        areaSpinner = (Spinner) this
                .findViewById(R.id.spinner_area);
        // The adapter is built from an empty array, which ArrayAdapter wraps in a fixed-size list,
        // so calling add or clear on this adapter throws UnsupportedOperationException.
        spinnerAdapter = new ArrayAdapter(mActivity,
                android.R.layout.select_dialog_item, new String[] {});

        provinceSpinner.setAdapter(spinnerAdapter);
        citySpinner.setAdapter(spinnerAdapter);
        areaSpinner.setAdapter(spinnerAdapter);
    }

    /** 绑定所有控件监听器 **/
    public void bindList() {
        // bindList relies on linkUi having found every spinner and layout; a missing view makes
        // these calls throw a NullPointerException.
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
        areaSpinner.setOnItemSelectedListener(new AreaSelectedListener(this));

        mapLayout.setOnClickListener(new ShopSortClickListener(this));
        bankLayout.setOnClickListener(new ShopApplyFoodClick(this));
        foodLayout.setOnClickListener(new ShopApplyBankClick(this));
        areaPickerText.setOnClickListener(new ShopApplyMapClickListener(this));
    }

    /** 初始化ui调用 **/
    public void ensureUI(){
        setNavbarTitleText("申请商家");
        // The province list comes back through provinceCallBack, not as a return value, so nothing
        // after this line can read it.
        Api api = new Api(provinceCallBack, mApp);
        api.get_province();

        // hideRight is called with false before the right navbar button gets its submit label and
        // its submit handler.
        hideRight(false);
        getRight().setText("提交");
        getRight().setOnClickListener(new ShopApplySubmitClickListener(this));
        // The confirm button from getSure gets the sign-in handler, which is separate from the
        // submit handler on the right button.
        getSure().setOnClickListener(new ShopApplySigninClickListener(this));

    }

}

/*
 * Lets the user pick a food category for the application, following the same path as the bank
 * picker but with CategoryType rows. ensureUI hides the list, shows the loading layout and
 * requests the categories through foodCallBack; setCategorys builds one row per category and marks
 * the one whose name matches the stored preference. selectedSort moves the marker, stores the
 * name, broadcasts both the id and the name, and finishes.
 */
package com.zallenor.shop.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.type.CategoryType;
import com.zallenor.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.FoodCategoryLoadCallBack;
import unnamed.FoodSortClickListener;

public class ShopFoodAcivity extends NavbarActivity {
    public ScrollView scrollView;
    TextView selectedView;
    LinearLayout categoryContainer;
    private LayoutInflater inflater;
    public ArrayList<CategoryType> categories;
    public CallBack foodCallBack = new FoodCategoryLoadCallBack(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater) mActivity
                .getBaseContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        alabSetContentView(R.layout.shop_food_category_layout);

        linkUi();
        bindList();
        ensureUI();
    }

    /** 连接界面类型 **/
    public void linkUi(){
        categoryContainer = (LinearLayout) this
                .findViewById(R.id.category_container_layout);
        scrollView = (ScrollView) findViewById(R.id.scrollViewLayout);
    }

    /** 绑定所有控件监听器 **/
    public void bindList(){

    }

    /** 初始化ui **/
    public void ensureUI(){
        setNavbarTitleText("餐饮类型");
        scrollView.setVisibility(View.GONE);
        showLoadingLayout("努力加载中...");
        Api api = new Api(foodCallBack, mApp);
        api.getFoodCategory();
    }

    public void setCategorys(ArrayList<CategoryType> categorys) {
        // Rows are cleared first, so a second load replaces the rows instead of appending to them.
        categoryContainer.removeAllViews();
        for (int i = 0; i < categorys.size(); i++) {
            // Inflating with a null parent drops the XML layout attributes on the row's root
            // element.
            View layout = inflater.inflate(R.layout.shop_list_sort_summary,
                    null);
            categoryContainer.addView(layout);

            CategoryType category = categorys.get(i);
            TextView sortText = (TextView) layout
                    .findViewById(R.id.attraction_sort_text);
            TextView rowSelectedView = (TextView) layout
                    .findViewById(R.id.sort_selected_view);
            LinearLayout sortLayout = (LinearLayout) layout
                    .findViewById(R.id.sort_layout);
            sortText.setText(category.name);
            sortLayout.setOnClickListener(new FoodSortClickListener(this,
                    rowSelectedView, category));
            // Matching is by name, not by id: two categories with the same name would both show
            // the marker, and a null name here throws a NullPointerException.
            if (category.name.equals(mApp.getPreference("local.zallenor.shop.food_category"))) {
                rowSelectedView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void selectedSort(TextView view, CategoryType type) {
        // Only a marker set by an earlier click on this screen is hidden; the preference is
        // emptied before the new name is written.
        if (selectedView != null) {
            selectedView.setVisibility(View.GONE);
            mApp.setPreference("local.zallenor.shop.food_category", "");
        }
        selectedView = view;

        selectedView.setVisibility(View.VISIBLE);
        mApp.setPreference("local.zallenor.shop.food_category", type.name);

        // The action string must equal the one ShopApplyAcivity registers; that screen receives
        // food_id and food_name, while only the name is kept in the preference.
        Intent foodIntent = new Intent("com.zallenor.shop.food_category");
        foodIntent.putExtra("food_id", type.id);
        foodIntent.putExtra("food_name", type.name);
        sendBroadcast(foodIntent);
        finish();
    }
}

/*
 * Lets the user pick a bank for the application. ensureUI hides the list, shows a loading layout
 * and requests the banks through bankCallBack; setCategorys then builds one row per name and marks
 * the row that matches the stored preference. A row click reaches selectedSort, which moves the
 * marker, stores the name, broadcasts it under the action ShopApplyAcivity listens for, and closes
 * the screen.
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
import com.zallenor.shop.widget.NavbarActivity;

import java.util.ArrayList;

import unnamed.BankCategoryLoadCallBack;
import unnamed.BankSortClickListener;

public class ShopBankAcivity extends NavbarActivity {
    public ScrollView scrollView;
    TextView selectedView;
    LinearLayout categoryContainer;
    private LayoutInflater inflater;
    public ArrayList<String> bankNames;
    public CallBack bankCallBack = new BankCategoryLoadCallBack(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater is fetched here because setCategorys needs it for every row.
        inflater = (LayoutInflater) mActivity
                .getBaseContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        alabSetContentView(R.layout.shop_bank_category_layout);

        linkUi();
        bindList();
        ensureUI();
    }

    /** 连接界面类型 **/
    public void linkUi(){
        scrollView = (ScrollView) findViewById(R.id.scrollViewLayout);
        categoryContainer = (LinearLayout) this
                .findViewById(R.id.category_container_layout);
    }

    /** 绑定所有控件监听器 **/
    public void bindList(){

    }

    /** 初始化界面 **/
    public void ensureUI(){
        setNavbarTitleText("开户银行");
        scrollView.setVisibility(View.GONE);
        showLoadingLayout("努力加载中...");
        Api api = new Api(bankCallBack, mApp);
        api.getBanks();
    }

    /** 加载银行分类 **/
    public void setCategorys(ArrayList<String> categorys) {
        // Clearing first means a repeated call replaces the rows instead of adding a second copy.
        categoryContainer.removeAllViews();
        for (int i = 0; i < categorys.size(); i++) {
            // With a null parent, the layout attributes on the row's root element in XML are not
            // applied.
            View layout = inflater.inflate(R.layout.shop_list_sort_summary,
                    null);
            categoryContainer.addView(layout);

            String category = categorys.get(i);
            TextView sortText = (TextView) layout
                    .findViewById(R.id.attraction_sort_text);
            TextView rowSelectedView = (TextView) layout
                    .findViewById(R.id.sort_selected_view);
            LinearLayout sortLayout = (LinearLayout) layout
                    .findViewById(R.id.sort_layout);
            sortText.setText(category);
            sortLayout.setOnClickListener(new BankSortClickListener(this,
                    rowSelectedView, category));
            // The stored name is compared with equals against the row name, so a null preference
            // leaves every marker hidden; for example, a stored value equal to the second name
            // shows only the second row's marker.
            if (category.equals(mApp.getPreference("local.zallenor.shop.bank_category"))) {
                rowSelectedView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void selectedSort(TextView view, String name) {
        // Only the marker recorded by an earlier click on this screen is hidden and cleared; the
        // stored name is then overwritten with the new one.
        if (selectedView != null) {
            selectedView.setVisibility(View.GONE);
            mApp.setPreference("local.zallenor.shop.bank_category", "");
        }
        selectedView = view;

        selectedView.setVisibility(View.VISIBLE);
        mApp.setPreference("local.zallenor.shop.bank_category", name);

        Intent bankIntent = new Intent("com.zallenor.shop.bank_category");
        bankIntent.putExtra("bank_name", name);
        sendBroadcast(bankIntent);
        // The broadcast is sent before finish, so the form screen receives bank_name while this
        // screen closes.
        finish();
    }
}

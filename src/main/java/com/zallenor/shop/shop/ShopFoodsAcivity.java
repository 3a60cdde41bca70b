/*
 * Shows or edits the booking notice text, choosing its path from the launching intent. A type
 * extra of 0 requests the reserve notice through noticeCallBack and leaves the content hidden
 * behind the loading layout for that callback to handle. Any other type puts the notice2 text in
 * the editor, shows the content at once, and requests user info only when that text is present. In
 * both paths, the right navbar button is given its label and the save listener.
 */
package com.zallenor.shop.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.type.Notice;
import com.zallenor.shop.type.UserInfo;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.ShopNoticeLoadCallBack;
import unnamed.ReserveNoticeLoadCallBack;
import unnamed.NoticeUpdateCallBack;
import unnamed.NoticeSaveClickListener;

public class ShopFoodsAcivity extends NavbarActivity {
    public int noticeType = 0;
    public EditText noticeEdit;
    public ScrollView scrollView;
    public Notice notice;
    String noticeContent;
    public UserInfo userInfo;
    CallBack userInfoCallBack = new ShopNoticeLoadCallBack(this);
    CallBack noticeCallBack = new ReserveNoticeLoadCallBack(this);
    public CallBack submitCallBack = new NoticeUpdateCallBack(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alabSetContentView(R.layout.shop_notice_edit_layout);

        linkUi();
        bindList();
        ensureUI();
    }

    /** 连接ui类型 **/
    public void linkUi() {
        noticeEdit = (EditText) this.findViewById(R.id.notice_edit);
        scrollView = (ScrollView) findViewById(R.id.scrollViewLayout);
    }

    /** 绑定监听器 **/
    public void bindList(){

    }

    /** 初始化UI **/
    public void ensureUI(){
        setNavbarTitleText("预订须知");
        scrollView.setVisibility(View.GONE);
        showLoadingLayout("努力加载中...");
        noticeContent = getIntent().getStringExtra("notice2");
        // A missing type extra yields 0, so a plain launch takes the query path.
        noticeType = getIntent().getIntExtra("type", 0);
        if (noticeType == 0) { //查询
            Api api = new Api(noticeCallBack, mApp);
            api.getReserveNotice();
        } else {
            // With no notice2 text, the editor stays empty and no user info request is sent.
            if (noticeContent != null) {
                noticeEdit.setText(noticeContent);

                Api api = new Api(userInfoCallBack, mApp);
                api.get_Info();
            }
            hideRight(false);
            dismissLoadingLayout();
            scrollView.setVisibility(View.VISIBLE);
        }
        getRight().setText("修改");
        getRight().setOnClickListener(new NoticeSaveClickListener(this));
    }
}

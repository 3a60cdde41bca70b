/*
 * Lets the user type a reply to a comment and submit it from the navbar's right button. ensureUi
 * reads the reply id, type and status from the launching Intent and turns the right button into
 * the submit action, whose handler gets this activity. The callBack field is created together with
 * the activity.
 */
package com.zallenor.shop.reply;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.ReplySubmitCallBack;
import unnamed.ReplySubmitClick;

public class ReplyViewActivity extends NavbarActivity {
	public EditText replyInput;
	public String replyId;
	public int type = 1;
	public int status = 0;
	/**
	 * This is created at construction, before onCreate runs, and it receives this instance.
	 */
	public CallBack callBack = new ReplySubmitCallBack(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.reply_view);
		linkUiVar();
		bindListener();
		ensureUi();
	}
	@Override
	public void linkUiVar() {
		replyInput = (EditText)findViewById(R.id.reply_input);
	}

	@Override
	public void bindListener() {
	
	}

	@Override
	public void ensureUi() {
		setNavbarTitleText("评论回复");
		Intent intent =getIntent();
		// replyId is null when the Intent has no "id" extra, and type and status default to 1 and
		// 0.
		replyId = intent.getStringExtra("id");
		type = intent.getIntExtra("type", 1);
		status = intent.getIntExtra("status", 0);
		hideRight(false);
		getRight().setText("提交");
		getRight().setOnClickListener(new ReplySubmitClick(this));
	}

	
}

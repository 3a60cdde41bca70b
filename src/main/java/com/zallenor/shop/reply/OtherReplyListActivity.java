/*
 * Shows a list of comments together with a comment count and a five-star score row, and offers
 * three tab buttons that each have an indicator. onCreate sets the layout, stores the views,
 * attaches the tab handlers, then highlights the first tab and builds a CommentList for the user
 * type. It then registers a broadcast receiver, and onDestroy removes it. The receiver and the tab
 * handlers are given the activity itself. setComment fills the count and the stars from a
 * Statistics object.
 */
package com.zallenor.shop.reply;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.CommentList;
import com.zallenor.shop.type.Comment.Statistics;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.OtherReplyReceiver;
import unnamed.OtherReplyTab1Click;
import unnamed.OtherReplyTab2Click;
import unnamed.OtherReplyTab3Click;

public class OtherReplyListActivity extends NavbarActivity {

	PullToRefreshListView commentListView;
	ImageView starOne,starTwo,starThree,starFour,starFive;
	/**
	 * The handlers live in another package, so any field they use (tabs, indicators, commentList,
	 * page, total, userType) must be public.
	 */
	public Button firstTab,secondTab,thirdTab,firstTabIndicator,secondTabIndicator,thirdTabIndicator;
	TextView commentCountText;
	public CommentList commentList;
	public int page = 1;
	int rating = 0;
	public int total = 0;
	/**
	 * This holds the value read in ensureUi, with 3 replaced by 301, and it is passed to
	 * CommentList.
	 */
	public int userType = 0;
	
	BroadcastReceiver refreshReceiver;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before linkUiVar, and linkUiVar must run before bindListener and
		// ensureUi, because those two use the views it stores and would hit null fields otherwise.
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.reply_list);
		linkUiVar();
		bindListener();
		ensureUi();
		
		//刷新
		refreshReceiver =new OtherReplyReceiver(this);
		// Registration comes last, after the views and commentList exist.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zallenor.shop.shop.reply");
		registerReceiver(refreshReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This pairs with the registration in onCreate. Android throws IllegalArgumentException
		// for a receiver that was never registered, so onCreate must have reached that point.
		unregisterReceiver(refreshReceiver);
	}
	
	@Override
	public void linkUiVar() {
		// Each cast assumes the layout gives that id to a view of that type. A wrong type throws
		// ClassCastException, and a missing id leaves the field null.
		commentListView = (PullToRefreshListView)findViewById(R.id.reply_list);
		commentCountText = (TextView)findViewById(R.id.reply_comment_count);
		
		starOne = (ImageView)findViewById(R.id.reply_star_one);
		starTwo = (ImageView)findViewById(R.id.reply_star_two);
		starThree = (ImageView)findViewById(R.id.reply_star_three);
		starFour = (ImageView)findViewById(R.id.reply_star_four);
		starFive = (ImageView)findViewById(R.id.reply_star_five);
		
		firstTab = (Button)findViewById(R.id.sort_new);
		secondTab = (Button)findViewById(R.id.sort_complete);
		thirdTab = (Button)findViewById(R.id.sort_popular);
		
		firstTabIndicator = (Button)findViewById(R.id.sort_new_indicator);
		secondTabIndicator = (Button)findViewById(R.id.sort_complete_indicator);
		thirdTabIndicator = (Button)findViewById(R.id.sort_popular_indicator);
		
	}

	@Override
	public void bindListener() {
		firstTab.setOnClickListener(new OtherReplyTab1Click(this));
		secondTab.setOnClickListener(new OtherReplyTab2Click(this));
		thirdTab.setOnClickListener(new OtherReplyTab3Click(this));
	}

	/**
	 * These track the highlighted tab and its indicator, and both stay null until the first setBtn
	 * call.
	 */
	Button selectedTab,selectedIndicator;
	public void setBtn(Button btn,Button indicator){
		// Only one tab is highlighted at a time. The previous tab goes back to grey and its
		// indicator is deselected before the new pair is marked. Nothing is reset on the first
		// call, and selectedIndicator is always set together with selectedTab, so it is non-null
		// here.
		if(selectedTab != null){
			selectedTab.setTextColor(getResources().getColor(R.color.text_color_lightgray));
			selectedIndicator.setSelected(false);
		}
		selectedTab = btn;
		selectedIndicator = indicator;
		btn.setTextColor(getResources().getColor(R.color.theme_color));
		indicator.setSelected(true);
	}
	@Override
	public void ensureUi() {
		setBtn(firstTab, firstTabIndicator);
		setNavbarTitleText("评论列表");
		// Type 3 is stored as 301, and any other value reaches CommentList unchanged.
		userType = mApp.getUserType("local.zallenor.shop.type");
		if(userType == 3){
			userType = 301;
		}
		commentList = new CommentList(commentListView,this,userType,1);
	}
	
	/**
	 * A null sum shows as 0 reviews.
	 */
	public void setComment(Statistics statistics){
		/***********评论总数************/
		if(statistics.sum != null){
			// sum is joined as text, so it prints as given; for example, 12 gives "12" followed by
			// the count suffix.
			commentCountText.setText(statistics.sum+"条评论");
		}else{
			commentCountText.setText("0条评论");
		}
		
		/***********总评分，要懒人算法***********/
		if(statistics.total_evaluation != null){
			// A fractional value like "4.5" counts as its whole part, 4.
			this.rating = Double.valueOf(statistics.total_evaluation).intValue();
		}else{
			// This also overwrites any rating left from an earlier call.
			this.rating = 0;
		}
		// rating is a whole number, so each branch matches one case: 0 or less greys all stars, 1
		// to 4 light that many stars in orange, and 5 or more lights all five. For "3.7", rating
		// is 3 and stars one to three turn orange. A non-numeric total_evaluation makes
		// Double.valueOf throw NumberFormatException before any star changes.
		if(this.rating <= 0){
			starOne.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starTwo.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starThree.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starFour.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starFive.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
		}else if(this.rating > 0 && this.rating < 2){
			starOne.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starTwo.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starThree.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starFour.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starFive.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
		}else if(this.rating>=2 && this.rating<3){
			starOne.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starTwo.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starThree.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starFour.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starFive.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
		}else if(this.rating >=3 && this.rating<4 ){
			starOne.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starTwo.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starThree.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starFour.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
			starFive.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
		}else if(this.rating >=4 && this.rating<5){
			starOne.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starTwo.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starThree.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starFour.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starFive.setImageDrawable(getResources().getDrawable(R.drawable.star_lightgray));
		}else if(this.rating >=5){
			starOne.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starTwo.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starThree.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starFour.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
			starFive.setImageDrawable(getResources().getDrawable(R.drawable.star_orange));
		}
	}
	

}

/*
 * Shows a store's comment list with a score header: a score text, a comment count, a review
 * message, three width-scaled grade bars and a five-star row. onCreate sets the layout, stores the
 * views, attaches eight click handlers, sets the first filter and the initial top-tab state, and
 * builds a CommentList for the user type. It then registers a broadcast receiver, which onDestroy
 * removes. Each handler and the receiver get the activity itself. setComment is the single place
 * that fills the header from a Statistics object.
 */
package com.zallenor.shop.reply;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.R;
import com.zallenor.shop.list.CommentList;
import com.zallenor.shop.type.Comment.Statistics;
import com.zallenor.shop.widget.NavbarActivity;

import unnamed.ReplyReceiver;
import unnamed.ReplyBackClick;
import unnamed.ReplyFilter1Click;
import unnamed.ReplyFilter2Click;
import unnamed.ReplyFilterRefreshClick;
import unnamed.ReplyButton2Click;
import unnamed.ReplyButton3Click;
import unnamed.ReplySelect1Click;
import unnamed.ReplySelect2Click;

public class ReplyListActivity extends NavbarActivity {
	BroadcastReceiver refreshReceiver;
	public int userType ;
	ImageButton backButton;
	/**
	 * ensureUi starts rightTab selected and leftTab unselected.
	 */
	public Button rightTab,leftTab;
	PullToRefreshListView listView;
	/**
	 * The handlers live in another package, so any field they use must be public.
	 */
	public Button firstTab,secondTab;
	public View firstTabUnderline,secondTabUnderline;
	ImageView starOne,starTwo,starThree,starFour,starFive;
	public Button firstFilterButton,secondFilterButton,thirdFilterButton;
	/**
	 * tasteBar, environmentBar and servicesBar are text views used as bars, and setComment only
	 * changes their width.
	 */
	TextView ratingText,commentCountText,tasteBar,environmentBar,servicesBar,reviewText;
	public CommentList commentList;
	/**
	 * These pair with the three filter buttons by position through setBtn.
	 */
	public Button firstFilterIndicator, secondFilterIndicator, thirdFilterIndicator;
	public int page = 1;
	int rating = 0;
	public int total = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The content view must come first, then linkUiVar, because bindListener and ensureUi read
		// the fields it fills and would hit null fields otherwise.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reply_list_2);
		linkUiVar();
		bindListener();
		ensureUi();
		//刷新
		refreshReceiver =new ReplyReceiver(this);
		// The receiver is registered only after all views and commentList exist.
		IntentFilter filter = new IntentFilter();	
		filter.addAction("com.zallenor.shop.shop.reply");
		registerReceiver(refreshReceiver, filter);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This must match the registerReceiver call in onCreate. Unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		unregisterReceiver(refreshReceiver);
	}
	
	@Override
	public void linkUiVar() {
		// Each cast needs the layout to hold that id with that view type. Otherwise it throws
		// ClassCastException, or it leaves the field null when the id is absent.
		backButton = (ImageButton)findViewById(R.id.back);
		listView = (PullToRefreshListView)findViewById(R.id.reply_list);
		firstTab = (Button)findViewById(R.id.reply_first_tab);
		secondTab = (Button)findViewById(R.id.reply_second_tab);
		firstTabUnderline = findViewById(R.id.reply_first_tab_indicator);
		secondTabUnderline = findViewById(R.id.reply_second_tab_indicator);
		
		starOne = (ImageView)findViewById(R.id.reply_star_one);
		starTwo = (ImageView)findViewById(R.id.reply_star_two);
		starThree = (ImageView)findViewById(R.id.reply_star_three);
		starFour = (ImageView)findViewById(R.id.reply_star_four);
		starFive = (ImageView)findViewById(R.id.reply_star_five);
		
		firstFilterButton = (Button)findViewById(R.id.sort_new);
		secondFilterButton = (Button)findViewById(R.id.sort_complete);
		thirdFilterButton = (Button)findViewById(R.id.sort_popular);
		
		ratingText = (TextView)findViewById(R.id.reply_rating);
		commentCountText = (TextView)findViewById(R.id.reply_comment_count);
		tasteBar = (TextView)findViewById(R.id.reply_field_one_grade);
		environmentBar = (TextView)findViewById(R.id.reply_field_two_grade);
		servicesBar = (TextView)findViewById(R.id.reply_field_three_grade);
		reviewText = (TextView)findViewById(R.id.reply_review_text);
		
		firstFilterIndicator = (Button)findViewById(R.id.sort_new_indicator);
		secondFilterIndicator = (Button)findViewById(R.id.sort_complete_indicator);
		thirdFilterIndicator = (Button)findViewById(R.id.sort_popular_indicator);
		leftTab = (Button)findViewById(R.id.shop_refresh);
		rightTab = (Button)findViewById(R.id.shop_info);

		
	}

	@Override
	public void bindListener() {
		// The back button, the two top tabs, the three filter buttons and the two selectable tabs
		// each get their own handler, and each handler is built with this activity.
		backButton.setOnClickListener(new ReplyBackClick(this));
		firstTab.setOnClickListener(new ReplyFilter1Click(this));
		secondTab.setOnClickListener(new ReplyFilter2Click(this));
		firstFilterButton.setOnClickListener(new ReplyFilterRefreshClick(this));
		secondFilterButton.setOnClickListener(new ReplyButton2Click(this));
		thirdFilterButton.setOnClickListener(new ReplyButton3Click(this));
		rightTab.setOnClickListener(new ReplySelect1Click(this));
		leftTab.setOnClickListener(new ReplySelect2Click(this));
	}
	/**
	 * This keeps one highlighted filter. The old button goes back to grey and its indicator is
	 * deselected, and on the first call, when selectedTab is null, there is nothing to reset.
	 */
	public void setBtn(Button btn, Button indicator){
		if(selectedTab != null){
			selectedTab.setTextColor(getResources().getColor(R.color.text_color_lightgray));
			selectedIndicator.setSelected(false);
		}
		selectedTab = btn;
		selectedIndicator = indicator;
		
		btn.setTextColor(getResources().getColor(R.color.theme_color));
		indicator.setSelected( true);
	}
	/**
	 * These are declared after setBtn, which Java allows for fields, and they stay null until the
	 * first setBtn call.
	 */
	Button selectedTab,selectedIndicator;
	@Override
	public void ensureUi() {
		rightTab.setSelected(true);
		leftTab.setSelected(false);
		setNavbarTitleText("评论列表");
	    // The first filter and its indicator start highlighted.
	    setBtn(firstFilterButton, firstFilterIndicator);
	    userType = mApp.getUserType("local.zallenor.shop.type");
	    // Type 3 is stored as 301, and other values are passed to CommentList unchanged.
	    if(userType == 3){
	    	userType = 301;
	    }
		// This is built last, after userType is final.
		commentList = new CommentList(listView,this,userType,1);
	}

	/**
	 * A null field falls back to zero, to an empty bar or to the no-review message. A non-numeric
	 * score string makes Double.valueOf throw NumberFormatException.
	 */
	public void setComment(Statistics statistics){
		/***********总评分************/
		if(statistics.total_evaluation != null){
			// Shows total_evaluation as given, so decimal text appears unchanged here; the star
			// row below takes its whole part.
			ratingText.setText(""+statistics.total_evaluation);
		}else{
			// A null score shows "0" here and, further down, the no-review message with all stars
			// grey.
			ratingText.setText("0");
		}
		/***********评论条数************/
		if(statistics.sum != null){
			// sum is joined as text, so 12 prints as "12" followed by the count suffix.
			commentCountText.setText(statistics.sum+"条评论");
		}else{
			commentCountText.setText("0条评论");
		}
		/***********总评分************/
		if(statistics.total_evaluation != null){
			// A fractional score such as "4.5" counts as its whole part, 4. A score of 4 or more
			// gives the good message and 3 the average one. 0 gives the no-review message, and
			// 1, 2 or any negative value gives the poor one.
			this.rating = Double.valueOf(statistics.total_evaluation).intValue();
			if(this.rating >= 4){
				reviewText.setText("会员对您的评价不错哦，请再接再厉！");
			}else if(3 == this.rating){
				reviewText.setText("会员对您的评价一般，请努力提高服务哦，或者增加优惠活动！");
			}else if(this.rating == 0){
				reviewText.setText("还没有会员对您评价");
			}else{
				reviewText.setText("会员对您的评价不好哦，请及时和消费者沟通，改善服务和质量！");
			}
		}else{
			reviewText.setText("还没有会员对您评价");
			// The star row below reads rating, so resetting it here stops a value from an earlier
			// call from lighting stars.
			this.rating = 0;
		}
		
		/*******************评分bar*****************/
		//先得到宽度，设三个评分的比例，最后算出每个bar的长度
		int scrWidth = this.getWidth();
		// Each scale is the grade divided by 5 when it is positive and 0 otherwise, so a missing
		// or non-positive grade gives an empty bar.
		double scaleOne = 0,scaleTwo=0,scaleThree=0;
		//评分的比例，没有即为0
		if(statistics.taste != null){
			// For example, taste "4" gives 0.8 and "-1" gives 0, while a grade above 5 gives a
			// scale above 1 and a wider bar.
			scaleOne = Double.valueOf(statistics.taste)>0 ?Double.valueOf(statistics.taste)/5:0;
		}
		if(statistics.environment != null){
			scaleTwo = Double.valueOf(statistics.environment)>0 ? Double.valueOf(statistics.environment)/5:0;
		}
		if(statistics.services != null){
			scaleThree = Double.valueOf(statistics.services)>0?Double.valueOf(statistics.services)/5:0;
		}
		
		//按宽度算出bar的长度
		int barOne = (int)(scrWidth * 128 *scaleOne/320);
		// Each bar, like barOne above, is width × 128 × scale ÷ 320, truncated. With a width of
		// 720 and taste "4": 720 × 128 × 0.8 ÷ 320 = 230.4, which gives 230 pixels.
		int barTwo = (int)(scrWidth * 128 *scaleTwo/320);
		int barThree = (int)(scrWidth * 128 *scaleThree/320);
		// Widths are in pixels and can be 0, which leaves a bar zero wide, while the height fills
		// the parent.
		LinearLayout.LayoutParams paramsOne = new LinearLayout.LayoutParams(barOne, LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout.LayoutParams paramsTwo = new LinearLayout.LayoutParams(barTwo, LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout.LayoutParams paramsThree = new LinearLayout.LayoutParams(barThree, LinearLayout.LayoutParams.FILL_PARENT);

		//应用到对应bar上
		tasteBar.setLayoutParams(paramsOne);
		environmentBar.setLayoutParams(paramsTwo);
		servicesBar.setLayoutParams(paramsThree);
		
		
		/***********总评分，要懒人算法***********/
		if(this.rating <= 0){
			// rating is whole, so each branch matches one case: 0 or less gives a grey row, 1 to 4
			// light that many stars, and 5 or more light all five. A score of "4.5" gives rating 4
			// and four orange stars.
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

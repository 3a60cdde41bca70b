/*
 * Drives a paged, pull-to-refresh list of comments for one reservation, identified by reserveId
 * and reserveType. asyncData fetches a page through Api.getReplyReserve, and CommentListCallBack
 * receives it. matchListItem renders each Comments entry with either its reply or a reply button,
 * plus a one-to-five star rating, and renders the "bottom" marker as a footer. The list keeps the
 * reply activity that built it so that setComment can pass statistics back to that activity.
 */
package com.zallenor.shop.list;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mslibs.api.CallBack;
import com.mslibs.widget.MSListViewItem;
import com.mslibs.widget.MSListViewParam;
import com.mslibs.widget.MSPullListView;
import com.zallenor.shop.MainApplication;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.reply.OtherReplyListActivity;
import com.zallenor.shop.reply.ReplyListActivity;
import com.zallenor.shop.type.Comment;
import com.zallenor.shop.type.Comment.Comments;
import com.zallenor.shop.type.Comment.Statistics;
import com.zallenor.shop.widget.FLActivity;

import unnamed.CommentListCallBack;
import unnamed.CommentListItemClickListener;
import unnamed.CommentReplyClickListener;

/**
 * 评论回复列表
 */
public class CommentList extends MSPullListView {
	private final String listTag="CommentList"; //列表标记
	private MainApplication app;
	
	/**
	 * At most one of these is set, by the constructor that takes that activity type; the
	 * two-argument constructor sets neither.
	 */
	ReplyListActivity replyActivity;
	OtherReplyListActivity otherReplyActivity;
	
	/**
	 * These defaults are kept only by the two-argument constructor.
	 */
	public int reserveId = 1;
	public int reserveType = 0;
	boolean firstLoad = true;
	
	public boolean bottomReached; //是否到达底部
	CallBack callBack = new CommentListCallBack(this);
	public Comment comment; //评论对象
	
	
	private View.OnClickListener itemClickListener;
	
	/**
	 * The ids are stored before initStart, so any load started there asks for this reservation.
	 */
	public CommentList(PullToRefreshListView listView, ReplyListActivity replyActivity, int reserveId, int reserveType) {
		super(listView, 2, replyActivity);
		
		this.app = replyActivity.mApp;
		this.replyActivity = replyActivity;
		this.reserveId = reserveId;
		this.reserveType = reserveType;
		initStart();
	}
	
	public CommentList(PullToRefreshListView listView, OtherReplyListActivity otherReplyActivity, int reserveId, int reserveType) {
		super(listView, 2, otherReplyActivity);
		
		this.app = otherReplyActivity.mApp;
		this.otherReplyActivity = otherReplyActivity;
		this.reserveId = reserveId;
		this.reserveType = reserveType;
		initStart();
	}
	
	/**
	 * activity must be an FLActivity, or the cast throws ClassCastException.
	 */
	public CommentList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		
		this.app = ((FLActivity)activity).mApp;
		initStart();
	}
	
	/**
	 * 异步获取数据
	 */
	@Override
	public void asyncData() {
		// The loading layout appears only for the first request of this list.
		if (firstLoad) {
			((FLActivity)mActivity).showLoadingLayout("努力加载中...");
			firstLoad = false;
		}
		new Api(callBack, app)
			.getReplyReserve(reserveId, reserveType, page, mPerpage);
	} //end asyncData
	
	/**
	 * 设置初始UI
	 */
	@Override
	public void ensureUi() {
		// Set before super.ensureUi; rows then take the item listener created right after it.
		mPerpage = 10; //每页返回10条记录
		super.ensureUi();
		
		itemClickListener = new CommentListItemClickListener(this);
	} //end ensureUi
	
	
	
	/**
	 * 匹配列表项
	 * @param item	列表项
	 * @param position	列表项位置
	 */
	@Override
	public MSListViewItem matchListItem(Object item, int position) {
		MSListViewItem listViewItem = null;
		if (item instanceof Comments) {
			Comments data = (Comments) item;
			// Every comment row adds its entries in a fixed sequence: content, time, user, three
			// reply entries and five star entries, eleven in all. A null is added wherever an
			// entry is left unset.
			listViewItem = new MSListViewItem(position, mActivity, R.layout.list_item_comment, itemClickListener);
			//评论内容
			listViewItem.add(new MSListViewParam(R.id.comment_content, data.content, true));
			//评论时间
			listViewItem.add(new MSListViewParam(R.id.order_created_time, data.created_at, true));
			//评论用户
			listViewItem.add(new MSListViewParam(R.id.comment_user, data.nick, true));
			// 如果回复存在，显示回复内容，隐藏回复按钮
			if (data.reply != null && !data.reply.equals("")) {
				//评论回复
				listViewItem.add(new MSListViewParam(R.id.comment_reply_button, "回复", false));
				//显示回复内容
				listViewItem.add(new MSListViewParam(R.id.comment_reply_content, "", true));
				//评论回复内容
				listViewItem.add(new MSListViewParam(R.id.comment_reply_content_text, Html.fromHtml(data.reply), true));
			}
			// 如果回复不存在，显示回复按钮，隐藏回复内容
			else {
				//显示回复按钮
				MSListViewParam replyButton = new MSListViewParam(R.id.comment_reply_button, "回复", true);
				// The reply button's listener is built with this row's Comments object. A null is
				// then added for the reply text, so this branch also adds three reply entries,
				// like the branch above.
				replyButton.setOnClickListener(new CommentReplyClickListener(this, data));
				listViewItem.add(replyButton);
				//隐藏回复内容
				listViewItem.add(new MSListViewParam(R.id.comment_reply_content, "", false));
				//回复内容不设置
				listViewItem.add(null);
			}
			//星星数
			if (data.total_evaluation.length() > 0) {
				// total_evaluation is parsed as a decimal integer, and a non-numeric string makes
				// Integer.valueOf throw NumberFormatException. For n from 1 to 5, star_1 through
				// star_n get the green drawable and the rest get the plain one; e.g. "3" gives
				// three green stars and two plain ones.
				switch (Integer.valueOf(data.total_evaluation)) { //数值转换（字符转为int类型）
				case 1:
					listViewItem.add(new MSListViewParam(R.id.star_1, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_2, R.drawable.s_star, true));
					listViewItem.add(new MSListViewParam(R.id.star_3, R.drawable.s_star, true));
					listViewItem.add(new MSListViewParam(R.id.star_4, R.drawable.s_star, true));
					listViewItem.add(new MSListViewParam(R.id.star_5, R.drawable.s_star, true));
					break;
				case 2:
					listViewItem.add(new MSListViewParam(R.id.star_1, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_2, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_3, R.drawable.s_star, true));
					listViewItem.add(new MSListViewParam(R.id.star_4, R.drawable.s_star, true));
					listViewItem.add(new MSListViewParam(R.id.star_5, R.drawable.s_star, true));
					break;
				case 3:
					listViewItem.add(new MSListViewParam(R.id.star_1, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_2, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_3, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_4, R.drawable.s_star, true));
					listViewItem.add(new MSListViewParam(R.id.star_5, R.drawable.s_star, true));
					break;
				case 4:
					listViewItem.add(new MSListViewParam(R.id.star_1, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_2, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_3, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_4, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_5, R.drawable.s_star, true));
					break;
				case 5:
					listViewItem.add(new MSListViewParam(R.id.star_1, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_2, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_3, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_4, R.drawable.s_star_green, true));
					listViewItem.add(new MSListViewParam(R.id.star_5, R.drawable.s_star_green, true));
					break;
				// Numbers outside 1 to 5, such as 0 or 6, add five nulls, leaving every star entry
				// unset.
				default:
					//无效星级时五颗星都不设置
					for (int i = 0; i < 5; i++) {
						listViewItem.add(null);
					}
					break;
				}
			} else {
				//没有星级时五颗星都不设置
				for (int i = 0; i < 5; i++) {
					// An empty rating string is treated like an invalid one.
					listViewItem.add(null);
				}
			}
		} else if (item.equals("bottom")) {
			// The footer text never changes. The callback's isLastPage decides whether it is visible.
			listViewItem = new MSListViewItem(position, mActivity, R.layout.list_item_bottom, itemClickListener);
			if (isLastPage) {
				listViewItem.add(new MSListViewParam(R.id.list_item_bottom_text, "已经到底啦 ！", true));
			} else {
				listViewItem.add(new MSListViewParam(R.id.list_item_bottom_text, "已经到底啦 ！", false));
			}
		}
		
		// Any other item yields null.
		return listViewItem;
	} //end matchListItem
	
	/**
	 * 更换不同的数据加载列表
	 * @param reserveId	预订编号
	 * @param reserveType	预订类型值
	 */
	public void Bytype(int reserveId, int reserveType) {
		// Switches to another reservation and reloads the list from the start.
		this.reserveId = reserveId;
		this.reserveType = reserveType;
		refreshStart();
	}

	public void refresh() { //List刷新
		refreshStart();
	}
	
	/**
	 * Forwards the statistics to replyActivity when it is set, and otherwise to
	 * otherReplyActivity.
	 */
	public void setComment(Statistics statistics) { //设置评论统计
		if (replyActivity != null) {
			replyActivity.setComment(statistics);
		} else {
			otherReplyActivity.setComment(statistics);
		}
	}

	
} //end CommentList

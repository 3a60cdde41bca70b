/*
 * Signs in as each shop type, opens the comments screen and checks the summary header, the sorted
 * and paged list, and the reply round trip, reading list rows through CodeTest's helpers. The
 * summary is read from rendered state: stars counts the star images whose drawable was made from
 * the orange resource, and barWidth reads the layout width set on a grade bar. Some tests change
 * the backend's comments table under its lock and then click a tab or sort to reload. Others hand
 * a made-up page straight to CommentListCallBack to reach a fractional total or an empty reply.
 */
package com.zallenor.shop;

import static com.zallenor.shop.CodeTest.nextPage;
import static com.zallenor.shop.CodeTest.row;
import static com.zallenor.shop.CodeTest.rowText;
import static com.zallenor.shop.CodeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.reply.OtherReplyListActivity;
import com.zallenor.shop.reply.ReplyListActivity;
import com.zallenor.shop.reply.ReplyViewActivity;

import org.junit.Test;

import unnamed.CommentListCallBack;

/** Customer comments: the summary, kinds, sorting and paging, and the shop's reply. */
public class CommentTest extends ShopTestBase {
	private static final String GOOD = "会员对您的评价不错哦，请再接再厉！";

	private static PullToRefreshListView list(Activity screen) {
		return (PullToRefreshListView) screen.findViewById(R.id.reply_list);
	}

	/** How many of the summary's five stars are lit. */
	private static int stars(Activity screen) {
		int lit = 0;
		for (int id : new int[] {R.id.reply_star_one, R.id.reply_star_two, R.id.reply_star_three,
				R.id.reply_star_four, R.id.reply_star_five}) {
			ImageView star = (ImageView) screen.findViewById(id);
			// Robolectric's drawable shadow records the resource id the drawable was created from,
			// so a star counts only when it was set from star_orange.
			lit += shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.star_orange ? 1 : 0;
		}
		return lit;
	}

	private static int barWidth(Activity screen, int id) {
		return screen.findViewById(id).getLayoutParams().width;
	}

	private ReplyListActivity restaurantComments() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		click(main, R.id.b_main_button_order);
		ReplyListActivity screen = next(main, ReplyListActivity.class);
		// Ten comments plus the footer row mean the first page has arrived.
		waitUntil(() -> rows(list(screen)).getCount() == 11);
		return screen;
	}

	@Test
	public void bookingCommentsShowTheSummaryPageAndSort() {
		ReplyListActivity screen = restaurantComments();
		PullToRefreshListView list = list(screen);
		assertEquals("4", text(screen, R.id.reply_rating));
		assertEquals("14条评论", text(screen, R.id.reply_comment_count));
		assertEquals(GOOD, text(screen, R.id.reply_review_text));
		assertEquals(4, stars(screen));
		int taste = barWidth(screen, R.id.reply_field_one_grade);
		int environment = barWidth(screen, R.id.reply_field_two_grade);
		int services = barWidth(screen, R.id.reply_field_three_grade);
		// A bar's width scales with its grade out of 5 and with the screen width over 320: at a
		// width of 320, the taste grade 3.6 gives 128 × 0.72 = 92.16, which the cast cuts to 92.
		assertEquals((int) (screen.getWidth() * 128 * (3.6 / 5) / 320), taste);
		assertTrue(environment > 0 && environment < taste && taste < services);
		assertEquals("2015-06-15 20:14:00", rowText(list, 0, R.id.order_created_time));
		assertEquals("2015-06-14 20:13:00", rowText(list, 1, R.id.order_created_time));
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.comment_reply_content).getVisibility());
		nextPage(list);
		// The 14 comments come as 10 and 4 over two pages, each with its footer, so 11 + 5 = 16
		// rows, and the footer at 15 is shown.
		assertEquals(16, rows(list).getCount());
		assertEquals(View.VISIBLE, row(list, 15).getVisibility());

		click(screen, R.id.sort_complete);
		// Each sort reloads the list, so the wait is for the new rows' times rather than for a
		// count, which stays the same.
		waitUntil(() -> rowText(list, 1, R.id.order_created_time).equals("2015-06-13 20:12:00"));
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.comment_reply_button).getVisibility());
		click(screen, R.id.sort_popular);
		waitUntil(() -> rowText(list, 0, R.id.order_created_time).equals("2015-06-03 20:02:00"));
		ImageView fifth = (ImageView) row(list, 0).findViewById(R.id.star_5);
		// The row's stars use the small green drawable, not the orange one the header uses.
		assertEquals(R.drawable.s_star_green, shadowOf(fifth.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void summarySentenceFollowsTheRoundedScore() {
		ReplyListActivity screen = restaurantComments();
		click(screen, R.id.reply_second_tab);
		// The second tab summarises a different set of comments: 6 here, against 14 on the first.
		waitUntil(() -> text(screen, R.id.reply_comment_count).equals("6条评论"));
		assertEquals("会员对您的评价一般，请努力提高服务哦，或者增加优惠活动！", text(screen, R.id.reply_review_text));
		assertEquals(3, stars(screen));

		synchronized (backend) {
			// Every comment's total becomes 2 under the backend lock, and the header changes only
			// when the sort click reloads.
			for (JsonElement c : backend.table("comments")) {
				c.getAsJsonObject().addProperty("total_evaluation", "2");
			}
		}
		click(screen, R.id.sort_new);
		waitUntil(() -> text(screen, R.id.reply_rating).equals("2"));
		assertEquals("会员对您的评价不好哦，请及时和消费者沟通，改善服务和质量！", text(screen, R.id.reply_review_text));
		assertEquals(2, stars(screen));

		synchronized (backend) {
			// Removing every kind-301 comment leaves this account none. The reload shows the
			// empty-summary sentence, no stars and a single row, the footer.
			backend.table("comments").asList().removeIf(c -> c.getAsJsonObject().get("kind").getAsInt() == 301);
		}
		click(screen, R.id.shop_info);
		waitUntil(() -> text(screen, R.id.reply_comment_count).equals("0条评论"));
		assertEquals("还没有会员对您评价", text(screen, R.id.reply_review_text));
		assertEquals(0, stars(screen));
		assertEquals(1, rows(list(screen)).getCount());
	}

	@Test
	public void aFractionalTotalLightsItsWholeStarsAndAnEmptyPageEndsTheList() {
		// A summary with a total of 4.5 over 2 comments and no items. The header shows the total
		// as text, while only whole stars are lit, 4 here.
		String page = "{\"statistics\":{\"total_evaluation\":\"4.5\",\"sum\":\"2\"},\"items\":[]}";
		ReplyListActivity screen = restaurantComments();
		new CommentListCallBack(screen.commentList).onSuccess(page);
		assertEquals("4.5", text(screen, R.id.reply_rating));
		assertEquals(GOOD, text(screen, R.id.reply_review_text));
		assertEquals(4, stars(screen));
		// A null reply empties the list entirely, footer included.
		new CommentListCallBack(screen.commentList).onSuccess(null);
		assertEquals(0, rows(list(screen)).getCount());

		MainActivity main = signIn(OTHER_SHOP, PASSWORD);
		click(main, R.id.b_main_linearlayout_offline);
		OtherReplyListActivity other = next(main, OtherReplyListActivity.class);
		waitUntil(() -> rows(list(other)).getCount() == 11);
		// The same page gives the same 4 stars on the other shop's screen.
		new CommentListCallBack(other.commentList).onSuccess(page);
		assertEquals(4, stars(other));
	}

	@Test
	public void otherShopsCommentsShowCountStarsSortAndTakeAReply() {
		MainActivity main = signIn(OTHER_SHOP, PASSWORD);
		click(main, R.id.b_main_linearlayout_offline);
		OtherReplyListActivity screen = next(main, OtherReplyListActivity.class);
		PullToRefreshListView list = list(screen);
		waitUntil(() -> rows(list).getCount() == 11);
		assertEquals("12条评论", text(screen, R.id.reply_comment_count));
		assertEquals(4, stars(screen));
		click(screen, R.id.sort_popular);
		waitUntil(() -> rowText(list, 0, R.id.order_created_time).equals("2015-06-02 20:29:00"));
		// A reply reloads the list in the sort it was made from.
		row(list, 0).findViewById(R.id.comment_reply_button).performClick();
		ReplyViewActivity reply = next(screen, ReplyViewActivity.class);
		type(reply, R.id.reply_input, "欢迎再来");
		click(reply, R.id.alab_navbar_right);
		waitUntil(() -> row(list, 0).findViewById(R.id.comment_reply_content).getVisibility() == View.VISIBLE);
		assertEquals("2015-06-02 20:29:00", rowText(list, 0, R.id.order_created_time));
		assertEquals("欢迎再来", rowText(list, 0, R.id.comment_reply_content_text));
	}

	@Test
	public void replyingToACommentShowsTheReplyInTheList() {
		ReplyListActivity screen = restaurantComments();
		PullToRefreshListView list = list(screen);
		row(list, 0).findViewById(R.id.comment_reply_button).performClick();
		ReplyViewActivity reply = next(screen, ReplyViewActivity.class);
		click(reply, R.id.alab_navbar_right);
		// Submitting with nothing typed only brings a toast asking for content.
		waitToast("请填写回复内容！");
		type(reply, R.id.reply_input, "感谢光临");
		click(reply, R.id.alab_navbar_right);
		waitToast("评论回复成功");
		assertTrue(reply.isFinishing());
		waitUntil(() -> row(list, 0).findViewById(R.id.comment_reply_content).getVisibility() == View.VISIBLE);
		// After the reply the list reloads: row 0 now shows the text, and its reply button is
		// hidden.
		assertEquals("感谢光临", rowText(list, 0, R.id.comment_reply_content_text));
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.comment_reply_button).getVisibility());
		synchronized (backend) {
			// Row 0 of the newest-first list is comment 14, the last of the 14, and the reply is
			// stored on it.
			assertEquals("感谢光临", backend.row("comments", "id", "14").get("reply").getAsString());
		}
	}
}

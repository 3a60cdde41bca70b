/*
 * Drives message flows through the real screens against the seeded backend. A home-screen message
 * opens its take-out order, and a row in the more-messages list opens an other-type order. The
 * more-messages list pages 10, 20 and then 27 rows before the test switches its tabs. Each step
 * waits on a visible change rather than a fixed delay, because replies land asynchronously.
 */
package com.zallenor.shop;

import static com.zallenor.shop.OrderTest.openRow;
import static com.zallenor.shop.OrderTest.ptr;
import static com.zallenor.shop.OrderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.order.FoodOrderViewActivity;
import com.zallenor.shop.order.OrderOtherViewActivity;
import com.zallenor.shop.order.TakeOrderViewActivity;
import com.zallenor.shop.user.MoreMsgListActivity;

import org.junit.Test;

/** Messages open their orders by type; the more-messages list pages and splits unread from read. */
public class MessageTest extends ShopTestBase {

	@Test
	public void messagesOpenTheirOrdersByType() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		// Ten children means the first page of messages has been rendered into the container;
		// clicking earlier would hit a missing child.
		waitUntil(() -> main.messageContainer.getChildCount() == 10);
		main.messageContainer.getChildAt(0).performClick();
		TakeOrderViewActivity take = next(main, TakeOrderViewActivity.class);
		waitUntil(() -> take.scrollView.getVisibility() == View.VISIBLE);
		assertEquals("30220150600027", text(take, R.id.order_status));

		// A second sign-in builds a new sign-in and home screen; the earlier home screen is simply
		// not used again.
		MainActivity other = signIn(OTHER_SHOP, PASSWORD);
		click(other, R.id.b_main_linearlayout_service);
		MoreMsgListActivity list = next(other, MoreMsgListActivity.class);
		PullToRefreshListView ptr = ptr(list, R.id.msg_list_view);
		waitUntil(() -> texts(ptr, R.id.list_more_content).size() == 10);
		OrderOtherViewActivity view = openRow(list, ptr, R.id.list_more_go, 0, OrderOtherViewActivity.class);
		waitUntil(() -> view.scrollView.getVisibility() == View.VISIBLE);
		assertEquals("01620150600055", text(view, R.id.order_status));
		assertEquals("等待消费", text(view, R.id.order_name));
	}

	@Test
	public void moreMessagesPageAndTheTabsSplitUnreadFromRead() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		click(main, R.id.b_main_linearlayout_service);
		MoreMsgListActivity list = next(main, MoreMsgListActivity.class);
		PullToRefreshListView ptr = ptr(list, R.id.msg_list_view);
		waitUntil(() -> texts(ptr, R.id.list_more_content).size() == 10);
		// Each scroll to the end asks for one more page: 10 rows, then 10 more for 20, then 7 more
		// for 27.
		scrollToEnd(ptr);
		waitUntil(() -> texts(ptr, R.id.list_more_content).size() == 20);
		scrollToEnd(ptr);
		waitUntil(() -> texts(ptr, R.id.list_more_content).size() == 27);
		assertTrue(texts(ptr, R.id.list_more_content).get(3).startsWith("2015-06-24 12:23:00\n"));

		// Row 3 is the message checked above, and it opens a booking order, so the screen expected
		// is FoodOrderViewActivity.
		FoodOrderViewActivity food = openRow(list, ptr, R.id.list_more_go, 3, FoodOrderViewActivity.class);
		waitUntil(() -> food.contentScroll.getVisibility() == View.VISIBLE);
		assertEquals("30120150600023", text(food, R.id.order_view_status));
		food.finish();

		// After row 3 was opened, its order 30120150600023 is the single entry on the second tab,
		// which also reveals secondView.
		click(list, R.id.second_button);
		waitUntil(() -> texts(ptr, R.id.list_more_content).size() == 1);
		assertEquals(View.VISIBLE, list.secondView.getVisibility());
		assertTrue(texts(ptr, R.id.list_more_content).get(0).contains("30120150600023"));
		click(list, R.id.first_button);
		// The first tab pages 10, 20 and then 26, which is one fewer than the 27 of the combined
		// list, because the opened message now sits on the second tab.
		waitUntil(() -> texts(ptr, R.id.list_more_content).size() == 10);
		scrollToEnd(ptr);
		waitUntil(() -> texts(ptr, R.id.list_more_content).size() == 20);
		scrollToEnd(ptr);
		waitUntil(() -> texts(ptr, R.id.list_more_content).size() == 26);
		assertEquals(View.GONE, list.secondView.getVisibility());
	}
}

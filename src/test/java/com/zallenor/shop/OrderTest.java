/*
 * Exercises the order screens end to end. Lists are driven by tab clicks and end-of-list scrolls,
 * and details are opened from a row's arrow view. Actions are checked on screen, in toasts and in
 * the backend's order rows. Static helpers read rows straight from each list's adapter, and
 * MessageTest reuses texts, ptr and openRow. Backend rows are changed only while holding the
 * backend's monitor.
 */
package com.zallenor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.order.FoodOrderListActivity;
import com.zallenor.shop.order.FoodOrderViewActivity;
import com.zallenor.shop.order.OrderFoodListActivity;
import com.zallenor.shop.order.OrderFoodManageActivity;
import com.zallenor.shop.order.OrderOtherViewActivity;
import com.zallenor.shop.order.OtherOrderListActivity;
import com.zallenor.shop.order.TakeOrderListActivity;
import com.zallenor.shop.order.TakeOrderViewActivity;
import com.zallenor.shop.util.Validate;

import org.junit.Test;

import unnamed.OrderFoodListCallback;
import unnamed.OrderOtherListCallback;
import unnamed.OrderTakeListCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Booking, take-out and other-type order lists, their details and actions, and the order-query screens. */
public class OrderTest extends ShopTestBase {

	/** The views of that id in the rows the list shows, in order (headers and other rows skipped). */
	static List<View> rows(PullToRefreshListView ptr, int id) {
		// Builds every adapter position with a null convertView, so each row is freshly made and
		// none are recycled. Entry n of the result is the nth row that carries the id, not adapter
		// position n.
		ListView lv = ptr.getRefreshableView();
		List<View> out = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			View v = lv.getAdapter().getView(i, null, lv).findViewById(id);
			if (v != null) {
				out.add(v);
			}
		}
		return out;
	}

	/**
	 * Each found view is cast to TextView, so an id on a non-text view throws ClassCastException.
	 */
	static List<String> texts(PullToRefreshListView ptr, int id) {
		List<String> out = new ArrayList<>();
		for (View v : rows(ptr, id)) {
			out.add(((TextView) v).getText().toString());
		}
		return out;
	}

	/** Waits until the list shows `count` orders whose status texts are exactly `labels`. */
	static void waitRows(PullToRefreshListView ptr, int count, String... labels) {
		// Compares as sets, so order and repeats are ignored. Ten rows that all read one label
		// pass waitRows(ptr, 10, label). With several labels, each must appear at least once and
		// no other label may appear.
		waitUntil(() -> {
			List<String> s = texts(ptr, R.id.list_order_food_status);
			return s.size() == count && new HashSet<>(s).equals(new HashSet<>(Arrays.asList(labels)));
		});
	}

	/** Clicks the arrow of the order row `index` and opens the screen it starts. */
	static <T extends Activity> T openRow(Activity from, PullToRefreshListView ptr, int go, int index, Class<T> screen) {
		// The index counts only rows that carry the go view, as rows() returns them; an index past
		// the end throws at once instead of waiting.
		rows(ptr, go).get(index).performClick();
		return next(from, screen);
	}

	static PullToRefreshListView ptr(Activity a, int id) {
		// findViewById returns null for an unknown id, so a wrong id surfaces later as a
		// NullPointerException on first use.
		return (PullToRefreshListView) a.findViewById(id);
	}

	private void setStatus(String sn, String status) {
		// Edits the order directly on the backend, bypassing the app, so that the server refuses a
		// later action taken from the screen.
		synchronized (backend) {
			backend.row("orders", "order_sn", sn).addProperty("status", status);
		}
	}

	@Test
	public void bookingOrdersFromHomePageAndOpenADetailThatDials() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		click(main, R.id.b_main_linearlayout_order);
		OrderFoodListActivity list = next(main, OrderFoodListActivity.class);
		PullToRefreshListView ptr = ptr(list, R.id.food_order_list_view);
		// The first page holds 10 pending rows, and one scroll brings the total to 12; index 1
		// below is the second order row.
		waitRows(ptr, 10, "等待消费");
		scrollToEnd(ptr);
		waitRows(ptr, 12, "等待消费");
		assertEquals("30120150600011", texts(ptr, R.id.list_order_food_order_sn).get(1));

		FoodOrderViewActivity view = openRow(list, ptr, R.id.list_order_food_go, 1, FoodOrderViewActivity.class);
		waitUntil(() -> view.contentScroll.getVisibility() == View.VISIBLE);
		assertEquals("30120150600011", text(view, R.id.order_view_status));
		assertEquals("等待消费", text(view, R.id.order_view_name));
		assertEquals("大厅圆桌大厅圆桌", text(view, R.id.order_view_delivery));
		assertEquals("无", text(view, R.id.order_view_invoice));
		assertEquals(4, ((LinearLayout) view.findViewById(R.id.order_view_menu)).getChildCount());
		// The confirm time is formatted from the seeded raw value by the app's own
		// Validate.timeToString2, so the expected text follows whatever that helper produces.
		assertEquals("提交时间：2015-06-12 10:11:00\n确认时间：" + Validate.timeToString2("1434074700"),
				text(view, R.id.order_view_time));

		click(view, R.id.order_view_action);
		// Tapping the action first shows a confirm dialog. Only its sure button starts the
		// ACTION_CALL intent to the order's contact number.
		assertEquals(View.VISIBLE, view.getDialog().getVisibility());
		assertEquals("是否拨打电话" + view.orderDetail.contact_tel + "？", text(view, R.id.alab_dialog_message));
		click(view, R.id.alab_dialog_sure);
		Intent call = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + view.orderDetail.contact_tel, call.getDataString());
	}

	@Test
	public void bookingTabsFilterAndOnlyAllShowsTotalsAfterComingFromTakeOut() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		// The shop button lands on the take-out tab, so take-out rows load first; the left navbar
		// button then switches to the booking tab.
		click(main, R.id.b_main_linearlayout_shop);
		OrderFoodListActivity list = next(main, OrderFoodListActivity.class);
		waitRows(ptr(list, R.id.take_order_list_view), 10, "待确认");
		assertTrue(list.takeTabButton.isSelected());

		click(list, R.id.navbar_left);
		assertTrue(list.foodTabButton.isSelected());
		assertFalse(list.takeTabButton.isSelected());
		PullToRefreshListView ptr = ptr(list, R.id.food_order_list_view);
		// The all tab shows the totals line together with its first page of 10 rows.
		waitUntil(() -> "总计 24 笔订单，消费总额 4428 元".equals(text(list, R.id.food_info_text)));
		assertEquals(10, texts(ptr, R.id.list_order_food_status).size());
		click(list, R.id.food_tab_pending_btn);
		waitRows(ptr, 10, "等待消费");
		// Selecting a filter tab hides the totals line, so only the all tab shows totals.
		assertEquals(View.GONE, list.findViewById(R.id.food_info_text).getVisibility());
		click(list, R.id.food_tab_done_btn);
		waitRows(ptr, 6, "已完成", "已消费");
		click(list, R.id.food_tab_cancel_btn);
		waitRows(ptr, 4, "退款成功", "已关闭", "退款中");

		click(list, R.id.navbar_right);
		assertTrue(list.takeTabButton.isSelected());
		assertFalse(list.foodTabButton.isSelected());
	}

	@Test
	public void confirmingATakeOutChangesTheServerTheDetailAndTheOpenList() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		click(main, R.id.b_main_linearlayout_shop);
		OrderFoodListActivity list = next(main, OrderFoodListActivity.class);
		PullToRefreshListView ptr = ptr(list, R.id.take_order_list_view);
		waitRows(ptr, 10, "待确认");
		TakeOrderViewActivity view = openRow(list, ptr, R.id.list_order_food_go, 0, TakeOrderViewActivity.class);
		waitUntil(() -> view.scrollView.getVisibility() == View.VISIBLE);
		assertEquals("30220150600027", text(view, R.id.order_status));
		assertEquals("待确认", text(view, R.id.order_name));
		assertEquals("货到付款", text(view, R.id.order_pay_way));
		assertEquals("少放辣", text(view, R.id.order_code));
		assertEquals("无", text(view, R.id.order_phone_num));
		assertEquals(View.VISIBLE, view.timeLayout.getVisibility());

		// A confirm shows a toast, changes the detail's status text, sets the backend status to 7,
		// adds a confirm time and hides timeLayout.
		click(view, R.id.first_btn);
		waitToast("已确认，请尽快配送");
		waitUntil(() -> "配送中".equals(text(view, R.id.order_name)));
		assertEquals("7", backend.row("orders", "order_sn", "30220150600027").get("status").getAsString());
		assertTrue(text(view, R.id.order_time).startsWith("提交时间：2015-06-28 17:27:00\n确认时间："));
		assertEquals(View.GONE, view.timeLayout.getVisibility());
		// The open list reloads as well, and its first row becomes 30220150600039, the next
		// pending order.
		waitUntil(() -> texts(ptr, R.id.list_order_food_order_sn).get(0).equals("30220150600039"));
	}

	@Test
	public void takeOutTabsFilterAndPagingEnds() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		click(main, R.id.b_main_lila_button_topuser);
		OrderFoodListActivity list = next(main, OrderFoodListActivity.class);
		// The screen opens on booking data, and that data is waited for before the switch to
		// take-out.
		waitUntil(() -> list.foodList.mDataList.size() > 0);
		click(list, R.id.navbar_right);
		PullToRefreshListView ptr = ptr(list, R.id.take_order_list_view);
		waitUntil(() -> "总计 29 笔订单，消费总额 3865 元".equals(text(list, R.id.food_info_text)));

		click(list, R.id.take_tab_pending_btn);
		waitRows(ptr, 10, "待确认");
		// Pending take-out has 13 orders. One scroll adds the last 3, and the footer's load text
		// is then visible.
		scrollToEnd(ptr);
		waitRows(ptr, 13, "待确认");
		List<View> bottoms = rows(ptr, R.id.txtLoad);
		assertEquals(View.VISIBLE, bottoms.get(bottoms.size() - 1).getVisibility());
		scrollToEnd(ptr);
		// A further scroll leaves the page counter at 2, so the list asks for no more pages.
		assertEquals(2, list.takeList.page);

		click(list, R.id.take_tab_done_btn);
		waitRows(ptr, 8, "配送中", "已完成");
		click(list, R.id.take_tab_extra_btn);
		waitRows(ptr, 2, "已取消");
		click(list, R.id.take_tab_cancel_btn);
		waitRows(ptr, 6, "已取消");
	}

	@Test
	public void aConfirmTheServerRefusesLeavesTheOrderAndCancelCancels() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		click(main, R.id.b_main_linearlayout_shop);
		OrderFoodListActivity list = next(main, OrderFoodListActivity.class);
		PullToRefreshListView ptr = ptr(list, R.id.take_order_list_view);
		waitRows(ptr, 10, "待确认");
		TakeOrderViewActivity first = openRow(list, ptr, R.id.list_order_food_go, 0, TakeOrderViewActivity.class);
		waitUntil(() -> first.scrollView.getVisibility() == View.VISIBLE);
		// The backend status is changed behind the open detail. The confirm that follows is
		// refused, the toast reports it, and the stored status stays -1.
		setStatus("30220150600027", "-1");
		click(first, R.id.first_btn);
		waitToast("订单状态已变化，无法接单");
		assertEquals("-1", backend.row("orders", "order_sn", "30220150600027").get("status").getAsString());

		// Row 1 is opened from the same list. Cancelling it sets the backend status to -2 and adds
		// a cancel-time line to the detail.
		TakeOrderViewActivity second = openRow(list, ptr, R.id.list_order_food_go, 1, TakeOrderViewActivity.class);
		waitUntil(() -> second.scrollView.getVisibility() == View.VISIBLE);
		click(second, R.id.cancel_button);
		waitToast("订单已取消");
		waitUntil(() -> "已取消".equals(text(second, R.id.order_name)));
		assertTrue(text(second, R.id.order_time).contains("\n取消时间："));
		assertEquals("-2", backend.row("orders", "order_sn", "30220150600039").get("status").getAsString());
	}

	@Test
	public void otherTypeOrdersByTabOpenAndReloadOnTakeoutSure() {
		MainActivity main = signIn(OTHER_SHOP, PASSWORD);
		click(main, R.id.b_main_linearlayout_order);
		OtherOrderListActivity list = next(main, OtherOrderListActivity.class);
		assertEquals("丽人订单", text(list, R.id.alab_navbar_title));
		PullToRefreshListView ptr = ptr(list, R.id.list_view);
		// The other-type shop opens on a tab of refund orders, with the totals line hidden until
		// the all tab is chosen.
		waitRows(ptr, 3, "退款成功", "退款中");
		assertEquals(View.GONE, list.findViewById(R.id.food_info).getVisibility());
		click(list, R.id.all_button);
		waitUntil(() -> "总计 23 笔订单，消费总额 8380 元".equals(text(list, R.id.food_info)));
		click(list, R.id.done_button);
		waitRows(ptr, 5, "已完成", "已消费");
		click(list, R.id.cancel_button);
		waitRows(ptr, 2, "已关闭");

		OrderOtherViewActivity view = openRow(list, ptr, R.id.list_order_food_go, 0, OrderOtherViewActivity.class);
		waitUntil(() -> view.scrollView.getVisibility() == View.VISIBLE);
		assertEquals("01620150600074", text(view, R.id.order_status));
		assertEquals("已关闭", text(view, R.id.order_name));

		// A take-out sure broadcast with type 1 makes the list reload, and it then shows a pending
		// page of 10.
		app.sendBroadcast(new Intent("com.zallenor.shop.takeout.sure").putExtra("type", 1));
		waitRows(ptr, 10, "等待消费");
		// An empty page ends the list.
		new OrderOtherListCallback(list.orderList).onSuccess(null);
		assertEquals(0, texts(ptr, R.id.list_order_food_status).size());
	}

	@Test
	public void orderQueryScreensFilterBookingAndTakeOutOrders() {
		// Only the sign-in's effect is needed, so home is closed and the query screen is opened on
		// its own.
		signIn(RESTAURANT, PASSWORD).finish();
		OrderFoodManageActivity manage = open(OrderFoodManageActivity.class);
		click(manage, R.id.food_order_manage_layout);
		FoodOrderListActivity food = next(manage, FoodOrderListActivity.class);
		PullToRefreshListView ptr = ptr(food, R.id.fl_list_view);
		// The booking query screen starts with a first page of 10 rows before any tab is chosen.
		waitUntil(() -> texts(ptr, R.id.list_order_food_status).size() == 10);
		click(food, R.id.booking_tab_pending_btn);
		waitRows(ptr, 10, "等待消费");
		click(food, R.id.booking_tab_done_btn);
		waitRows(ptr, 6, "已完成", "已消费");
		click(food, R.id.take_tab_cancel_btn);
		waitRows(ptr, 4, "退款成功", "已关闭", "退款中");
		new OrderFoodListCallback(food.foodList).onSuccess(null);
		assertEquals(0, texts(ptr, R.id.list_order_food_status).size());

		// manage stays open, so its take-out entry can be clicked after the booking query screen
		// has been used.
		click(manage, R.id.take_order_layout);
		TakeOrderListActivity take = next(manage, TakeOrderListActivity.class);
		PullToRefreshListView tptr = ptr(take, R.id.list_view);
		waitUntil(() -> texts(tptr, R.id.list_order_food_status).size() == 10);
		click(take, R.id.wait_button);
		waitRows(tptr, 10, "待确认");
		click(take, R.id.refund_button);
		waitRows(tptr, 2, "已取消");
		click(take, R.id.done_button);
		waitRows(tptr, 8, "配送中", "已完成");
		click(take, R.id.cancel_button);
		waitRows(tptr, 6, "已取消");
		// As above, a null reply given straight to the list's callback leaves no rows.
		new OrderTakeListCallback(take.takeList).onSuccess(null);
		assertEquals(0, texts(tptr, R.id.list_order_food_status).size());
	}
}

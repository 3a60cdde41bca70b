/*
 * Drives the consumption-code screen through Robolectric: each test signs in, opens the code
 * screen from home, clicks keypad buttons to type and submit a code, then follows the order or
 * history screen that the reply starts. KEYS turns a typed character into a button id, submit
 * spreads a code over three fields four digits at a time, and opened waits for the asynchronous
 * start before taking it. The package-visible row helpers unwrap the list's adapter and build rows
 * on demand, and the comment and goods tests reuse them.
 */
package com.zallenor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.code.CodeListActivity;
import com.zallenor.shop.code.CodeViewActivity;
import com.zallenor.shop.code.OtherCodeListActivity;
import com.zallenor.shop.order.FoodOrderViewActivity;
import com.zallenor.shop.order.OrderOtherViewActivity;
import com.zallenor.shop.order.TakeOrderViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.CodeListCallBack;

/** Consumption codes: the keypad, validation, and the history of codes. */
public class CodeTest extends ShopTestBase {
	/** Keypad keys by the digit they type ('c' clear, 'd' delete, 's' submit), from keyButton1 on. */
	private static final String KEYS = "s1470258c369d";

	/**
	 * The character's index in KEYS is added to keyButton1, so the keypad ids must be consecutive
	 * in that order: '7' is at index 3 and clicks keyButton1 + 3, while a character not in KEYS
	 * gives -1, the id just before keyButton1.
	 */
	private static void keys(CodeViewActivity screen, String keys) {
		for (char k : keys.toCharArray()) {
			click(screen, R.id.keyButton1 + KEYS.indexOf(k));
		}
	}

	private static CodeViewActivity codeScreen(String phone) {
		MainActivity main = signIn(phone, PASSWORD);
		click(main, R.id.b_main_button_service);
		return next(main, CodeViewActivity.class);
	}

	/** Taps the three fields in turn and types a code of 4-digit groups on the keypad, then submits. */
	private static void submit(CodeViewActivity screen, String code) {
		// The code is cut into groups of four, and group i/4 goes to field i/4: 526018159083 gives
		// 5260, 1815 and 9083, a 10-digit code ends with a 2-digit group, and more than 12 digits
		// would index past the three fields.
		int[] fields = {R.id.fist_code_edit, R.id.second_code_edit, R.id.third_code_edit};
		for (int i = 0; i < code.length(); i += 4) {
			click(screen, fields[i / 4]);
			keys(screen, code.substring(i, Math.min(code.length(), i + 4)));
		}
		keys(screen, "s");
	}

	private static <T extends Activity> T opened(Activity from, Class<T> screen) {
		// The order screen starts only after validation is answered, so next is read once an
		// intent has been queued.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, screen);
	}

	private static String dialogMessage(CodeViewActivity screen) {
		waitUntil(() -> screen.getDialog().getVisibility() == View.VISIBLE);
		return text(screen, R.id.alab_dialog_message);
	}

	static Adapter rows(PullToRefreshListView list) {
		Adapter a = list.getRefreshableView().getAdapter();
		// ListView wraps its adapter in a HeaderViewListAdapter when header or footer views are
		// added, so unwrapping makes counts and indices refer to the adapter's own rows.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static View row(PullToRefreshListView list, int i) {
		// No convertView is passed, so each call builds a fresh view from the adapter's current
		// data instead of reading one from the screen.
		return rows(list).getView(i, null, list.getRefreshableView());
	}

	static String rowText(PullToRefreshListView list, int i, int id) {
		return ((TextView) row(list, i).findViewById(id)).getText().toString();
	}

	/** Scrolls through the rows to the end of the list, as a user does, and waits for the next page. */
	static void nextPage(PullToRefreshListView list) {
		int before = rows(list).getCount();
		for (int i = 0; i < before; i++) {
			row(list, i);
		}
		ListView view = list.getRefreshableView();
		// Reports every row as visible, starting at index 0, and then an idle scroll state, which
		// lets the pull-to-refresh list see that the last item was reached; the wait then ends
		// only when the row count changes.
		list.onScroll(view, 0, view.getCount(), view.getCount());
		list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitUntil(() -> rows(list).getCount() != before);
	}

	@Test
	public void aBookingCodeTypedOnTheKeypadOpensItsOrderAndIsUsedUp() {
		CodeViewActivity screen = codeScreen(RESTAURANT);
		submit(screen, "526018159083");
		FoodOrderViewActivity order = opened(screen, FoodOrderViewActivity.class);
		assertEquals("30120150600001", order.getIntent().getStringExtra("order_sn"));
		synchronized (backend) {
			assertEquals("6", backend.row("orders", "order_sn", "30120150600001").get("status").getAsString());
		}
		// The three fields still hold the code after the order screen opens, so this submits the
		// same code a second time.
		keys(screen, "s");
		assertEquals("该消费码已使用", dialogMessage(screen));
	}

	@Test
	public void keypadLocksAFieldAtFourDigitsAndDeletesBeforeTheCursor() {
		CodeViewActivity screen = codeScreen(RESTAURANT);
		click(screen, R.id.fist_code_edit);
		// The fifth digit is dropped rather than moved on: the first field stops at 1234, and the
		// second stays empty.
		keys(screen, "12345");
		assertEquals("1234", text(screen, R.id.fist_code_edit));
		assertEquals("", text(screen, R.id.second_code_edit));
		click(screen, R.id.second_code_edit);
		// 'd' removes the digit before the cursor: 5, 6, delete, 7 leaves 57.
		keys(screen, "56d7");
		assertEquals("57", text(screen, R.id.second_code_edit));
		click(screen, R.id.fist_code_edit);
		// Clicking back into the first field leaves the cursor after 1234, so two deletes leave 12
		// and the 9 makes 129.
		keys(screen, "dd9");
		assertEquals("129", text(screen, R.id.fist_code_edit));
		ShadowToast.reset();
		keys(screen, "s");
		assertEquals("请输入8位消费码！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).peekNextStartedActivity());
		// 'c' empties every field and sends input back to the first one, which is where the 8
		// typed next lands.
		keys(screen, "c");
		assertEquals("", text(screen, R.id.fist_code_edit) + text(screen, R.id.second_code_edit));
		keys(screen, "8");
		assertEquals("8", text(screen, R.id.fist_code_edit));
	}

	@Test
	public void takeOutAndOtherShopCodesOpenTheirOwnOrdersAndOtherShopHistory() {
		CodeViewActivity screen = codeScreen(RESTAURANT);
		submit(screen, "770658948113");
		TakeOrderViewActivity takeOut = opened(screen, TakeOrderViewActivity.class);
		assertEquals("30220150600040", takeOut.getIntent().getStringExtra("order_sn"));
		assertEquals("验证成功,请用户确认外卖已送到", ShadowToast.getTextOfLatestToast());

		CodeViewActivity other = codeScreen(OTHER_SHOP);
		submit(other, "682889093100");
		OrderOtherViewActivity order = opened(other, OrderOtherViewActivity.class);
		assertEquals("01620150600054", order.getIntent().getStringExtra("order_sn"));
		click(other, R.id.alab_navbar_right);
		OtherCodeListActivity history = next(other, OtherCodeListActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) history.findViewById(R.id.list_view);
		waitUntil(() -> rows(list).getCount() == 11);
		assertEquals("682889093100", rowText(list, 1, R.id.consume_code));
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.consume_is_comment_image).getVisibility());
	}

	@Test
	public void historyPagesThroughBookingCodesShowsTheValidatedOneAndSwitchesToTakeOut() {
		CodeViewActivity screen = codeScreen(RESTAURANT);
		submit(screen, "526018159083");
		opened(screen, FoodOrderViewActivity.class);
		click(screen, R.id.alab_navbar_right);
		CodeListActivity history = next(screen, CodeListActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) history.findViewById(R.id.list_view);
		waitUntil(() -> rows(list).getCount() == 11);
		assertEquals("575513137353", rowText(list, 0, R.id.consume_code));
		assertEquals("30120150600024", rowText(list, 0, R.id.order_sn));
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.consume_is_comment_image).getVisibility());
		nextPage(list);
		nextPage(list);
		// Each page ends in a footer row, shown only after the last page.
		assertEquals(25, rows(list).getCount());
		// The 25 rows are pages of 10, 10 and 2 codes, each followed by its footer row. The first
		// page's footer, at index 10, stays hidden, and the last one, at 24, shows the end-of-list
		// text.
		assertEquals(View.GONE, row(list, 10).getVisibility());
		assertEquals(View.VISIBLE, row(list, 24).getVisibility());
		assertEquals("已经到底啦 ！", ((TextView) row(list, 24)).getText().toString());
		// The code validated above is the last of the 22 codes, at index 23.
		assertEquals("526018159083", rowText(list, 23, R.id.consume_code));
		assertEquals(View.VISIBLE, row(list, 23).findViewById(R.id.consume_is_comment_image).getVisibility());
		assertFalse(rowText(list, 23, R.id.order_created_time).contains("0000"));

		click(history, R.id.second_tab);
		// The second tab reloads the same list with take-out codes, whose order numbers begin with
		// 302, as the take-out order above does.
		waitUntil(() -> rowText(list, 0, R.id.order_sn).startsWith("302"));
		assertTrue(rowText(list, 0, R.id.consume_menu_name).length() > 0);

		// An empty page ends the list.
		new CodeListCallBack(history.codeList).onSuccess(null);
		// Feeding the callback null clears the adapter outright, so no footer row is left either.
		assertEquals(0, rows(list).getCount());
	}
}

/*
 * Checks the home screen after sign-in, or after a restart through LoadingActivity, and takes
 * expected values straight from the backend tables. home waits for both the shop info and the
 * message list before it checks the header against the backend's shop row. openMessage relies on
 * the message rows being laid out in the same order as message.items. count scans a table under
 * the backend's lock with a predicate, so badge and push checks are computed from the same data
 * the screen was served. Token and type preferences are set directly to start the app in a chosen
 * state.
 */
package com.zallenor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zallenor.shop.order.FoodOrderViewActivity;
import com.zallenor.shop.order.OrderOtherViewActivity;
import com.zallenor.shop.order.TakeOrderViewActivity;
import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.type.Message;
import com.zallenor.shop.user.SigninAcivity;

import org.junit.Test;

import java.util.function.Predicate;

/** Home: info, messages and badges, the two looks, an ended session, sign-out and push binding. */
public class HomeTest extends ShopTestBase {
	private static final String TOKEN = "local.zallenor.shop.token";

	private int count(String table, Predicate<JsonObject> test) {
		synchronized (backend) {
			int n = 0;
			for (JsonElement row : backend.table(table)) {
				n += test.test(row.getAsJsonObject()) ? 1 : 0;
			}
			return n;
		}
	}

	private static boolean is(JsonObject row, String field, String value) {
		// A missing field counts as no match, so rows without it are skipped rather than failing.
		return row.has(field) && value.equals(row.get(field).getAsString());
	}

	/** Waits for the shop's info and messages, then checks the header. */
	private MainActivity home(String phone) {
		MainActivity main = signIn(phone, PASSWORD);
		JsonObject shop = backend.row("shops", "mobile", phone);
		// The header is checked only once both replies are in; either one alone is not enough.
		waitUntil(() -> main.userInfo != null && main.message != null);
		assertEquals(shop.get("name").getAsString(), text(main, R.id.b_main_status_text1));
		assertEquals(shop.get("address").getAsString(), text(main, R.id.b_main_status_text2));
		assertEquals(View.VISIBLE, main.scrollView.getVisibility());
		return main;
	}

	/** Clicks the first message row of that type and returns the order screen it started. */
	private static Intent openMessage(MainActivity main, String type, Class<? extends Activity> screen) {
		LinearLayout rows = (LinearLayout) main.findViewById(R.id.b_main_linearlayout_splashwrapper);
		// Row i stands for items[i], so the two counts must agree before a row is clicked by its
		// index.
		assertEquals(main.message.items.size(), rows.getChildCount());
		for (int i = 0; i < main.message.items.size(); i++) {
			Message.Msg msg = main.message.items.get(i);
			if (msg.type.equals(type)) {
				rows.getChildAt(i).findViewById(R.id.b_main_linearlayout_service).performClick();
				// Robolectric's getNextStartedActivity removes the intent it returns, so each call
				// sees the start that this click caused.
				Intent intent = shadowOf(main).getNextStartedActivity();
				assertEquals(screen.getName(), intent.getComponent().getClassName());
				assertEquals(msg.order_sn, intent.getStringExtra("order_sn"));
				return intent;
			}
		}
		throw new AssertionError("no message of type " + type);
	}

	private static void waitDialog(MainActivity main) {
		waitUntil(() -> main.getDialog().getVisibility() == View.VISIBLE);
	}

	@Test
	public void restaurantHomeShowsInfoMessagesAndBadges() {
		MainActivity main = home(RESTAURANT);
		assertEquals(View.VISIBLE, main.findViewById(R.id.b_main_extra_panel_layout).getVisibility());
		assertEquals(10, main.message.items.size());
		openMessage(main, "301", FoodOrderViewActivity.class);
		openMessage(main, "302", TakeOrderViewActivity.class);

		// Badges are recomputed from the backend: the kind-301 orders with status 1 for shop 1,
		// the restaurant account's shop, and its comments that have no reply or an empty one.
		int waiting = count("orders", o -> is(o, "shop_id", "1") && is(o, "kind", "301") && is(o, "status", "1"));
		int unanswered = count("comments", c -> is(c, "shop_id", "1") && (!c.has("reply") || is(c, "reply", "")));
		waitUntil(() -> main.statusText5.getVisibility() == View.VISIBLE);
		assertEquals(String.valueOf(waiting), text(main, R.id.b_main_status_text3));
		assertEquals(String.valueOf(unanswered), text(main, R.id.b_main_status_text5));
	}

	@Test
	public void otherTypeHomeHasItsOwnLookAndBackTwiceLeaves() {
		MainActivity main = home(OTHER_SHOP);
		assertEquals(View.GONE, main.findViewById(R.id.b_main_extra_panel_layout).getVisibility());
		openMessage(main, "16", OrderOtherViewActivity.class);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only shows a toast and keeps home open; the second one finishes it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		waitToast("再按一次离开约订商家版");
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void aSignedInAccountWhoseTypeWasNotStoredGetsTheOtherLook() {
		signIn(RESTAURANT, PASSWORD).finish();
		// Blanking the stored type while the token stays makes the restart open home with the
		// other-type look, its panel hidden, even for the restaurant account.
		app.setPreference("local.zallenor.shop.type", "");
		LoadingActivity loading = open(LoadingActivity.class);
		waitUntil(loading::isFinishing);
		MainActivity main = next(loading, MainActivity.class);
		assertEquals(View.GONE, main.findViewById(R.id.b_main_extra_panel_layout).getVisibility());
		waitUntil(() -> main.userInfo != null);
	}

	/** Starts the app with a token the server does not know, which opens home. */
	private MainActivity startWithStaleToken() {
		// The token is one the server does not know and the type is 301, so loading still goes to
		// home, where the session dialog then appears.
		app.setPreference(TOKEN, "stale-token");
		app.setPreference("local.zallenor.shop.type", "301");
		LoadingActivity loading = open(LoadingActivity.class);
		waitUntil(loading::isFinishing);
		MainActivity main = next(loading, MainActivity.class);
		waitDialog(main);
		return main;
	}

	@Test
	public void anUnknownTokenAsksToSignInAgainOrCloses() {
		MainActivity main = startWithStaleToken();
		assertEquals("用户状态失效请重新登录", text(main, R.id.alab_dialog_message));
		// Confirming clears the token, closes home and opens sign-in. Cancelling, below, also
		// clears the token but starts nothing.
		click(main, R.id.alab_dialog_sure);
		assertNull(app.getPreference(TOKEN));
		assertTrue(main.isFinishing());
		next(main, SigninAcivity.class);

		MainActivity again = startWithStaleToken();
		click(again, R.id.alab_dialog_cancel);
		assertNull(app.getPreference(TOKEN));
		assertTrue(again.isFinishing());
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void anAccountWithoutAShopIsSentToApply() {
		MainActivity main = signIn(NO_SHOP, PASSWORD);
		waitDialog(main);
		// An account with no shop keeps its token after confirming, and home is replaced by the
		// shop application screen.
		assertTrue(text(main, R.id.alab_dialog_message).contains("申请"));
		assertEquals("去申请", text(main, R.id.alab_dialog_sure));
		click(main, R.id.alab_dialog_sure);
		assertTrue(main.isFinishing());
		assertNotNull(app.getPreference(TOKEN));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ShopApplyAcivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void pushIsBoundToTheSignedInAccount() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		// Exactly one push row appears after sign-in, and it holds the user and channel ids home
		// keeps, under manager_id 1.
		waitUntil(() -> count("push", p -> true) == 1);
		assertNotNull(main.pushChannelId);
		assertEquals(1, count("push", p -> is(p, "manager_id", "1") && is(p, "user_id", main.pushUserId)
				&& is(p, "channel_id", main.pushChannelId)));
	}

	@Test
	public void signOutFromHomeUnbindsPushAndClearsTheToken() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		waitUntil(() -> count("push", p -> true) == 1);
		// Signing out clears the token at once, but the push row is removed later, so that is
		// waited for after sign-in opens.
		click(main, R.id.alab_navbar_right);
		assertNull(app.getPreference(TOKEN));
		assertTrue(main.isFinishing());
		next(main, SigninAcivity.class);
		waitUntil(() -> count("push", p -> true) == 0);
	}
}

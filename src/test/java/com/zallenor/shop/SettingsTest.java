/*
 * Drives the settings screens reached from home's offline button. Each change is checked in the
 * backend's shop row after saving and on a freshly opened screen. The restaurant edits booking and
 * take-out periods through TOGGLES and TIMES, whose index layout the loops rely on. The other-type
 * shop edits its opening hours and a notice, and results are read back from home's userInfo.
 * Backend rows are read or changed under its monitor, and saved settings are deep-copied before
 * they are asserted.
 */
package com.zallenor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zallenor.shop.shop.ShopFoodsAcivity;
import com.zallenor.shop.shop.ShopSettingAcivity;
import com.zallenor.shop.shop.ShopSettingOtherActivity;
import com.zallenor.shop.shop.ShopTakeAcivity;
import com.zallenor.shop.widget.NavbarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Shop settings from home's settings button: booking and take-out periods, opening hours, notices. */
public class SettingsTest extends ShopTestBase {
	/**
	 * Indexed by i % 4 in the loops, matching the four period toggles per service in TOGGLES.
	 */
	private static final String[] MEALS = {"breakfast", "lunch", "dinner", "nightSnack"};
	/** Period toggles: booking breakfast..night snack, then take-out. */
	private static final int[] TOGGLES = {R.id.weekday_one_toggle, R.id.weekday_two_toggle,
			R.id.weekday_three_toggle, R.id.weekday_four_toggle, R.id.weekend_one_toggle,
			R.id.weekend_two_toggle, R.id.weekend_three_toggle, R.id.weekend_four_toggle};
	/** Time buttons: booking starts, booking ends, take-out starts, take-out ends, meals in order. */
	private static final int[] TIMES = {R.id.weekday_one_start, R.id.weekday_one_end,
			R.id.weekday_two_start, R.id.weekday_two_end, R.id.weekday_one_notice,
			R.id.weekday_two_notice, R.id.weekday_three_notice, R.id.weekday_four_notice,
			R.id.weekend_start, R.id.weekend_middle, R.id.weekend_late, R.id.weekend_night,
			R.id.weekend_one_notice, R.id.weekend_two_notice, R.id.weekend_three_notice,
			R.id.weekend_four_notice};

	/** Taps an enabled time button and sets that time in the picker it opens. */
	private static void pick(Activity screen, int id, int hour, int minute) {
		// A disabled button would open no picker, so the dialog fetched next would not be this
		// button's.
		assertTrue(screen.findViewById(id).isEnabled());
		click(screen, id);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so whatever the picker's callback queued has run before the caller
		// checks the button text.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the form to show, then checks that its right button can be tapped. */
	private static void waitShown(NavbarActivity screen, View content) {
		waitUntil(() -> content.getVisibility() == View.VISIBLE);
		// The loading text must be gone as well, so the form is not checked while it is still
		// loading.
		assertFalse(screen.findViewById(R.id.fl_loading_text).isShown());
		assertTrue(screen.getRight().isShown());
	}

	private static MainActivity home(String phone) {
		MainActivity main = signIn(phone, PASSWORD);
		// Tests later read main.userInfo, so home waits until it is set.
		waitUntil(() -> main.userInfo != null);
		return main;
	}

	private static ShopSettingAcivity openSettings(MainActivity main) {
		click(main, R.id.b_main_button_offline);
		ShopSettingAcivity settings = next(main, ShopSettingAcivity.class);
		waitShown(settings, settings.contentScroll);
		return settings;
	}

	private static ShopSettingOtherActivity openHours(MainActivity main) {
		// Unlike openSettings it does not wait for a form, and the tests below assert the hours
		// immediately after it returns.
		click(main, R.id.b_main_button_offline);
		return next(main, ShopSettingOtherActivity.class);
	}

	/** Sets the other-type shop's opening hours on the server, then opens them from its home. */
	private ShopSettingOtherActivity openHoursSetTo(String hoursBetween) {
		// The row is changed before signing in, so the home screen loads the new value.
		synchronized (backend) {
			backend.row("shops", "id", "2").addProperty("hours_between", hoursBetween);
		}
		return openHours(home(OTHER_SHOP));
	}

	private static boolean selected(Activity screen, int id) {
		return screen.findViewById(id).isSelected();
	}

	/** A service's master and its four periods: all on and usable, or all off and locked. */
	private static void assertService(Activity screen, int master, int group, boolean on) {
		// Group 0 covers TOGGLES[0..3] and TIMES[0..7], and group 1 covers TOGGLES[4..7] and
		// TIMES[8..15]. Every toggle must match on both selected and enabled.
		assertEquals(on, selected(screen, master));
		for (int i = group * 4; i < group * 4 + 4; i++) {
			assertEquals(on, selected(screen, TOGGLES[i]));
			assertEquals(on, screen.findViewById(TOGGLES[i]).isEnabled());
		}
		for (int i = group * 8; i < group * 8 + 8; i++) {
			assertEquals(on, screen.findViewById(TIMES[i]).isEnabled());
		}
	}

	private JsonObject saved(String group) {
		synchronized (backend) {
			// deepCopy detaches the result from the live row, so it cannot change after the
			// monitor is released.
			return backend.row("shops", "id", "1").getAsJsonObject("setting").getAsJsonObject(group)
					.deepCopy();
		}
	}

	private static String savedMeal(JsonObject service, String meal, String field) {
		// Reads setting.<service>.time.<meal>.<field>; if any level is missing, Gson returns null
		// and this throws NullPointerException.
		return service.getAsJsonObject("time").getAsJsonObject(meal).get(field).getAsString();
	}

	private String shopField(String id, String field) {
		synchronized (backend) {
			return backend.row("shops", "id", id).get(field).getAsString();
		}
	}

	@Test
	public void restaurantPeriodsAndTimesAreSavedAndShownAgain() {
		MainActivity main = home(RESTAURANT);
		ShopSettingAcivity settings = openSettings(main);
		// These are the seeded toggle states. Each one that is off gets clicked, so all eight
		// periods are open before times are set.
		boolean[] seeded = {false, true, true, false, true, true, true, false};
		for (int i = 0; i < 8; i++) {
			assertEquals(seeded[i], selected(settings, TOGGLES[i]));
			if (!seeded[i]) {
				click(settings, TOGGLES[i]);
			}
		}
		for (int i = 0; i < 16; i++) {
			// Time i gets hour i+1 and minute 3i, so TIMES[0] becomes 01:00 and TIMES[15] becomes
			// 16:45.
			pick(settings, TIMES[i], i + 1, i * 3);
		}
		assertEquals("20", text(settings, R.id.price_spinner));
		type(settings, R.id.price_spinner, "35");
		click(settings, R.id.alab_navbar_right);
		waitToast("设置修改成功");
		assertEquals("35", saved("takeout").get("deliverUp").getAsString());
		for (int i = 0; i < 16; i++) {
			// Worked example: i = 13 is take-out because i >= 8, and its meal is MEALS[1], lunch.
			// Since 13 % 8 = 5 >= 4, the field is end, and the expected value is 14:39.
			String time = String.format("%02d:%02d", i + 1, i * 3);
			JsonObject service = saved(i < 8 ? "booking" : "takeout");
			assertEquals(time, savedMeal(service, MEALS[i % 4], i % 8 < 4 ? "start" : "end"));
			assertEquals("1", savedMeal(service, MEALS[i % 4], "isOpen"));
		}
		settings.finish();

		ShopSettingAcivity again = openSettings(main);
		assertService(again, R.id.all_days_toggle, 0, true);
		assertService(again, R.id.weekend_toggle, 1, true);
		for (int i = 0; i < 16; i++) {
			assertEquals(String.format("%02d:%02d", i + 1, i * 3), text(again, TIMES[i]));
		}
		assertEquals("35", text(again, R.id.price_spinner));
	}

	@Test
	public void mastersSwitchTheirPeriodsAndPeriodsLeftOffAreSavedOff() {
		MainActivity main = home(RESTAURANT);
		ShopSettingAcivity settings = openSettings(main);
		// Turning the booking master off locks all its periods. Turning off the take-out lunch
		// period disables only that period's start and end buttons.
		click(settings, R.id.all_days_toggle);
		assertService(settings, R.id.all_days_toggle, 0, false);
		click(settings, R.id.weekend_two_toggle);
		assertFalse(selected(settings, R.id.weekend_two_toggle));
		assertFalse(settings.weekendMiddleButton.isEnabled());
		assertFalse(settings.weekendTwoNoticeButton.isEnabled());
		click(settings, R.id.alab_navbar_right);
		waitToast("设置修改成功");
		JsonObject booking = saved("booking");
		JsonObject takeout = saved("takeout");
		assertEquals("0", booking.get("isOpen").getAsString());
		for (String meal : MEALS) {
			assertEquals("0", savedMeal(booking, meal, "isOpen"));
		}
		assertEquals("1", takeout.get("isOpen").getAsString());
		// The switched-off take-out lunch keeps its seeded 10:30 start while its isOpen becomes 0.
		assertEquals("0", savedMeal(takeout, "lunch", "isOpen"));
		assertEquals("10:30", savedMeal(takeout, "lunch", "start"));
		assertEquals("1", savedMeal(takeout, "dinner", "isOpen"));
		settings.finish();

		ShopSettingAcivity again = openSettings(main);
		assertService(again, R.id.all_days_toggle, 0, false);
		assertFalse(selected(again, R.id.weekend_two_toggle));
		assertFalse(again.weekendMiddleButton.isEnabled());
		assertTrue(selected(again, R.id.weekend_one_toggle));
		// The booking master re-enables all four of its periods. The take-out master switches its
		// group both ways, including the lunch period that was saved off.
		click(again, R.id.all_days_toggle);
		assertService(again, R.id.all_days_toggle, 0, true);
		click(again, R.id.weekend_toggle);
		assertService(again, R.id.weekend_toggle, 1, false);
		click(again, R.id.weekend_toggle);
		assertService(again, R.id.weekend_toggle, 1, true);
	}

	@Test
	public void openingHoursAreSavedAndReachHome() {
		MainActivity main = home(OTHER_SHOP);
		ShopSettingOtherActivity hours = openHours(main);
		assertEquals("09:00", text(hours, R.id.start_button));
		assertEquals("21:00", text(hours, R.id.end_button));
		assertTrue(hours.getRight().isShown());
		pick(hours, R.id.start_button, 8, 30);
		pick(hours, R.id.end_button, 22, 0);
		click(hours, R.id.alab_navbar_right);
		waitToast("设置修改成功");
		// The saved hours reach home's userInfo as start and end joined by a dash.
		waitUntil(() -> "08:30-22:00".equals(main.userInfo.hours_between));
	}

	@Test
	public void unsetOpeningHoursAreRefusedWithTheServersMessage() {
		// With an empty value the start button shows its placeholder text. A save with only an end
		// set is refused with the server's format message, and the stored value stays empty.
		ShopSettingOtherActivity hours = openHoursSetTo("");
		assertEquals("开始时间", text(hours, R.id.start_button));
		pick(hours, R.id.end_button, 18, 0);
		click(hours, R.id.alab_navbar_right);
		waitToast("营业时间格式错误，应为 HH:MM-HH:MM");
		assertEquals("", shopField("2", "hours_between"));
	}

	@Test
	public void openingHoursWithoutAnEndShowTheStartAndAnEmptyEnd() {
		// A value with nothing after the dash still fills the start and leaves the end button
		// empty.
		ShopSettingOtherActivity hours = openHoursSetTo("09:00-");
		assertEquals("09:00", text(hours, R.id.start_button));
		assertEquals("", text(hours, R.id.end_button));
	}

	@Test
	public void bookingAndTakeoutNoticesOpenFromSettingsAndAreSaved() {
		ShopSettingAcivity settings = openSettings(home(RESTAURANT));
		click(settings, R.id.layout1);
		ShopFoodsAcivity booking = next(settings, ShopFoodsAcivity.class);
		waitShown(booking, booking.scrollView);
		assertEquals("预订请提前一天，包间最低消费500元", text(booking, R.id.notice_edit));
		type(booking, R.id.notice_edit, "预订请提前两天");
		click(booking, R.id.alab_navbar_right);
		waitToast("修改成功");
		// A successful save makes the notice screen finish, and the settings screen is then used
		// again for take-out.
		assertTrue(booking.isFinishing());
		assertEquals("预订请提前两天", shopField("1", "reserve_notice"));

		click(settings, R.id.other_layout);
		ShopTakeAcivity takeout = next(settings, ShopTakeAcivity.class);
		waitShown(takeout, takeout.contentScroll);
		assertEquals("满20元起送，配送范围3公里", text(takeout, R.id.notice_text));
		type(takeout, R.id.notice_text, "满30元起送");
		click(takeout, R.id.alab_navbar_right);
		// No toast is checked here; the screen finishing marks the save.
		waitUntil(takeout::isFinishing);
		assertEquals("满30元起送", shopField("1", "takeout_notice"));
	}

	@Test
	public void shopNoticeOpensFromOpeningHoursAndReachesHome() {
		MainActivity main = home(OTHER_SHOP);
		ShopSettingOtherActivity hours = openHours(main);
		click(hours, R.id.layout4);
		ShopFoodsAcivity notice = next(hours, ShopFoodsAcivity.class);
		// This editor is judged ready by its userInfo being set, not by waitShown.
		waitUntil(() -> notice.userInfo != null);
		assertTrue(notice.getRight().isShown());
		assertEquals("新店开业，全场八折", text(notice, R.id.notice_edit));
		type(notice, R.id.notice_edit, "周一店休");
		click(notice, R.id.alab_navbar_right);
		waitUntil(notice::isFinishing);
		// The new notice must reach both the home screen and the opening-hours screen that opened
		// the editor.
		waitUntil(() -> "周一店休".equals(main.userInfo.notice));
		waitUntil(() -> "周一店休".equals(hours.notice));
	}

	@Test
	public void emptyNoticesAreRefusedWithTheirMessage() {
		ShopSettingAcivity settings = openSettings(home(RESTAURANT));
		click(settings, R.id.layout1);
		ShopFoodsAcivity booking = next(settings, ShopFoodsAcivity.class);
		waitShown(booking, booking.scrollView);
		type(booking, R.id.notice_edit, "");
		click(booking, R.id.alab_navbar_right);
		waitToast("请填写预订须知");
		// A refused empty notice keeps the screen open.
		assertFalse(booking.isFinishing());

		click(settings, R.id.other_layout);
		ShopTakeAcivity takeout = next(settings, ShopTakeAcivity.class);
		waitShown(takeout, takeout.contentScroll);
		type(takeout, R.id.notice_text, "");
		click(takeout, R.id.alab_navbar_right);
		waitToast("请填写外卖须知");
		assertFalse(takeout.isFinishing());
		// The stored take-out notice keeps its seeded text after the refusal.
		assertEquals("满20元起送，配送范围3公里", shopField("1", "takeout_notice"));
	}
}

/*
 * Drives the shop application form and its picker screens against the test backend. Helpers open
 * the form, pick places, dates and images, and tap picker rows once their lists load. Each test
 * then checks the form's fields and the backend's registrations, applications and uploads rows.
 * The rows for the account without a shop are looked up by manager_id 3.
 */
package com.zallenor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.zallenor.shop.map.MapPickerActivity;
import com.zallenor.shop.shop.ShopApplyAcivity;
import com.zallenor.shop.shop.ShopBankAcivity;
import com.zallenor.shop.shop.ShopFoodAcivity;
import com.zallenor.shop.shop.ShopSortAcivity;
import com.zallenor.shop.user.SigninAcivity;
import com.zallenor.shop.widget.NavbarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AreaLoadCallBack;
import unnamed.CityLoadCallBack;
import unnamed.FoodCategoryLoadCallBack;
import unnamed.ProvinceLoadCallBack;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/** Applying for a shop: the form from home's dialog, its pickers, and its checks. */
public class ApplyTest extends ShopTestBase {
	/**
	 * Bytes written as the picked image; only their count is checked against the stored upload.
	 */
	private static final byte[] IMAGE = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};

	/** Signs in an account without a shop and takes home's dialog to the application form. */
	private static ShopApplyAcivity openForm(String phone) {
		MainActivity main = signIn(phone, PASSWORD);
		// Home shows this dialog to an account without a shop, and its confirm button opens the
		// form. Waiting for provinces ensures the province spinner has data before any selection.
		waitUntil(() -> main.getDialog().getVisibility() == View.VISIBLE);
		click(main, R.id.alab_dialog_sure);
		ShopApplyAcivity form = next(main, ShopApplyAcivity.class);
		waitUntil(() -> form.provinces != null);
		return form;
	}

	/** The one-argument setSelection would tell the listener twice under Robolectric. */
	private static void select(Activity activity, int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position, false);
	}

	/** 广东省, 深圳市 and, when asked, 南山区. */
	private static void choosePlace(ShopApplyAcivity form, boolean area) {
		// Position 0 in each spinner is the prompt item; each level waits for its list to load
		// before selecting from it.
		select(form, R.id.spinner_province, 2);
		waitUntil(() -> form.cities != null);
		select(form, R.id.spinner_city, 2);
		waitUntil(() -> form.areas != null);
		select(form, R.id.spinner_area, area ? 1 : 0);
		// Area position 1 must yield area index 5, the value later recorded as area_id.
		waitUntil(() -> ShopApplyAcivity.getAreaIndex(form) == (area ? 5 : 0)
				&& ShopApplyAcivity.getSelectedArea(form) != null);
	}

	/** Taps a picker's row once its list has loaded. */
	private static void pick(Activity picker, int row) {
		LinearLayout rows = (LinearLayout) picker.findViewById(R.id.category_container_layout);
		// Rows load asynchronously; waiting for more than row children keeps the tap from landing
		// before the row exists.
		waitUntil(() -> rows.getChildCount() > row);
		rows.getChildAt(row).findViewById(R.id.sort_layout).performClick();
	}

	private static void setDate(ShopSortAcivity sort, int view) {
		click(sort, view);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month argument is zero-based, so (2030, 0, 2) shows as 2030-01-02.
		dialog.updateDate(2030, 0, 2);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "2030-01-02".equals(text(sort, view)));
	}

	/** Taps the button, then answers the image request it starts with the picked Uri. */
	private static void pickImage(ShopSortAcivity sort, int button, Uri picked) {
		click(sort, button);
		// The click must have started a GET_CONTENT request. The shadow then delivers RESULT_OK
		// with the Uri, as if the user had chosen it.
		Intent request = shadowOf(sort).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		shadowOf(sort).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
	}

	private static void submitShows(NavbarActivity screen, String message) {
		// Resetting first keeps an older toast from passing for this click's. The check is
		// immediate, so these messages must be raised during the click itself.
		ShadowToast.reset();
		click(screen, R.id.alab_navbar_right);
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	private static String s(JsonObject row, String field) {
		return row.get(field).getAsString();
	}

	/**
	 * Every value is chosen through the real screens, then the registrations and applications rows
	 * are compared with what was shown.
	 */
	@Test
	public void applicationFromHomeIsRecordedWithEveryValueChosen() throws Exception {
		ShopApplyAcivity form = openForm(NO_SHOP);
		choosePlace(form, true);

		click(form, R.id.shop_apply_layout_1);
		ShopSortAcivity sort = next(form, ShopSortAcivity.class);
		type(sort, R.id.title_text, "张三");
		type(sort, R.id.code_edit, "110101199001011234");
		setDate(sort, R.id.time_text);
		File photo = File.createTempFile("photo", ".jpg");
		Files.write(photo.toPath(), IMAGE);
		// The same file is picked twice: the first pick fills leftImage and the second rightImage.
		// Each tag holds the stored upload's url.
		pickImage(sort, R.id.add_button, Uri.fromFile(photo));
		waitUntil(() -> sort.leftImage.getTag() != null);
		pickImage(sort, R.id.add_button, Uri.fromFile(photo));
		waitUntil(() -> sort.rightImage.getTag() != null);
		click(sort, R.id.alab_navbar_right);
		waitUntil(sort::isFinishing);
		// Finishing the type screen reports 个人 back to the form's location_text.
		waitUntil(() -> "个人".equals(text(form, R.id.location_text)));

		type(form, R.id.shop_name_edit, "张记面馆");
		click(form, R.id.shop_apply_layout_2);
		// The food picker's choice appears in bank_text and the bank picker's choice in food_text.
		pick(next(form, ShopFoodAcivity.class), 1);
		waitUntil(() -> "火锅".equals(text(form, R.id.bank_text)));
		click(form, R.id.shop_apply_layout_3);
		pick(next(form, ShopBankAcivity.class), 5);
		waitUntil(() -> "招商银行".equals(text(form, R.id.food_text)));
		click(form, R.id.text_area_picker);
		MapPickerActivity map = next(form, MapPickerActivity.class);
		waitUntil(() -> "深圳市南山区".equals(text(map, R.id.map_picker_address)));
		// map.center is read before confirming so the stored lat and lng can be compared as exact
		// strings.
		LatLng point = map.center;
		click(map, R.id.map_picker_confirm);
		waitUntil(() -> "深圳市南山区".equals(text(form, R.id.text_area_picker)));
		type(form, R.id.phone_edit, "6222020200112233445");
		type(form, R.id.address_edit, "张三");
		click(form, R.id.alab_navbar_right);
		waitUntil(() -> form.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("申请成功", text(form, R.id.alab_dialog_title));

		JsonObject reg = backend.row("registrations", "manager_id", "3");
		assertEquals("personal", s(reg, "kind"));
		assertEquals("张三", s(reg, "name"));
		assertEquals("110101199001011234", s(reg, "id_card"));
		assertEquals("2030-01-02", s(reg, "id_expire_time"));
		assertEquals(sort.leftImage.getTag(), s(reg, "id_front_pic"));
		assertEquals(sort.rightImage.getTag(), s(reg, "id_rear_pic"));
		assertEquals(IMAGE.length, backend.row("uploads", "url", s(reg, "id_rear_pic")).get("size").getAsInt());
		JsonObject app = backend.row("applications", "manager_id", "3");
		// Each pair is a field and its expected value; the field is the assert message, so a
		// mismatch names it.
		String[][] sent = {{"status", "pending"}, {"type", "1"}, {"name", "张记面馆"}, {"category_id", "2"},
				{"province_id", "2"}, {"city_id", "3"}, {"area_id", "5"}, {"address", "深圳市南山区"},
				{"lat", "" + point.latitude}, {"lng", "" + point.longitude}, {"account_bank", "招商银行"},
				{"bank_card", "6222020200112233445"}, {"bank_carder", "张三"}};
		for (String[] field : sent) {
			assertEquals(field[0], field[1], s(app, field[0]));
		}

		// After a successful application, the dialog leads to sign-in and closes the form.
		click(form, R.id.alab_dialog_sure);
		next(form, SigninAcivity.class);
		assertTrue(form.isFinishing());
	}

	@Test
	public void companyTypeChecksItsFieldsUploadsTheLicenceAndReportsBack() {
		ShopApplyAcivity form = openForm(NO_SHOP);
		click(form, R.id.shop_apply_layout_1);
		ShopSortAcivity sort = next(form, ShopSortAcivity.class);
		// Mode position 1 switches to the company layout: photoLayout is shown and secondaryLayout
		// is hidden.
		select(sort, R.id.mode_spinner, 1);
		waitUntil(() -> sort.photoLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, sort.secondaryLayout.getVisibility());

		// Each submit names the first missing field; filling it moves the complaint to the next
		// one.
		submitShows(sort, "请填写公司名称！");
		type(sort, R.id.title_text, "深圳张记餐饮有限公司");
		submitShows(sort, "请填写营业执照号！");
		type(sort, R.id.description_text, "440301000000001");
		submitShows(sort, "请选择执照有效期！");
		setDate(sort, R.id.date_text);
		submitShows(sort, "请上传营业执照照片！");
		// A gallery answers with a content Uri.
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The shadow resolver serves IMAGE for this Uri, so the upload must read through the
		// content resolver.
		shadowOf(sort.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(IMAGE));
		pickImage(sort, R.id.upload_image, picked);
		waitUntil(() -> sort.picImage.getTag() != null);
		String url = (String) sort.picImage.getTag();
		assertEquals(IMAGE.length, backend.row("uploads", "url", url).get("size").getAsInt());

		click(sort, R.id.alab_navbar_right);
		waitUntil(sort::isFinishing);
		waitUntil(() -> "公司".equals(text(form, R.id.location_text)));
		// The company type leaves categoryId at 2, the same value the type broadcast with 2 sets
		// in the last test.
		assertEquals(2, form.categoryId);
		JsonObject reg = backend.row("registrations", "manager_id", "3");
		assertEquals("company", s(reg, "kind"));
		assertEquals("深圳张记餐饮有限公司", s(reg, "name"));
		assertEquals("440301000000001", s(reg, "license"));
		assertEquals("2030-01-02", s(reg, "expire_time"));
		assertEquals(url, s(reg, "picture"));
	}

	@Test
	public void bankAndFoodPickersRetryAFailedLoadAndMarkTheLastPick() {
		ShopApplyAcivity form = openForm(NO_SHOP);
		// Both pickers go through the same steps. Each rows entry pairs the form row that opens
		// the picker with the form text it fills.
		Class<?>[] screens = {ShopBankAcivity.class, ShopFoodAcivity.class};
		int[][] rows = {{R.id.shop_apply_layout_3, R.id.food_text}, {R.id.shop_apply_layout_2, R.id.bank_text}};
		for (int i = 0; i < 2; i++) {
			Class<? extends Activity> screen = screens[i].asSubclass(Activity.class);
			int[] row = rows[i];
			// The down/ URL makes the first list load fail so the retry panel shows. The real URL
			// is restored before 重试 is tapped.
			app.setPreference("local.url", backend.baseUrl() + "down/");
			click(form, row[0]);
			Activity picker = next(form, screen);
			// The tips title may not exist until the failure adds it, so the null check comes
			// first.
			waitUntil(() -> picker.findViewById(R.id.fl_tips_title) != null
					&& picker.findViewById(R.id.fl_tips_title).isShown());
			assertEquals("连接失败", text(picker, R.id.fl_tips_title));
			assertEquals("重试", text(picker, R.id.fl_tips_button));
			app.setPreference("local.url", backend.baseUrl());
			click(picker, R.id.fl_tips_button);
			pick(picker, 2);
			assertTrue(picker.isFinishing());
			waitUntil(() -> !text(form, row[1]).isEmpty());

			// Opened again, the picker marks the row picked last.
			click(form, row[0]);
			Activity again = next(form, screen);
			LinearLayout list = (LinearLayout) again.findViewById(R.id.category_container_layout);
			waitUntil(() -> list.getChildCount() > 2);
			assertTrue(list.getChildAt(2).findViewById(R.id.sort_selected_view).isShown());
			assertFalse(list.getChildAt(1).findViewById(R.id.sort_selected_view).isShown());
		}
		// Row 2 of each list gives these values; for the food list, 西餐 comes with bankId 3.
		assertEquals("中国农业银行", text(form, R.id.food_text));
		assertEquals("中国农业银行", form.shopCategory);
		assertEquals("西餐", text(form, R.id.bank_text));
		assertEquals(3, form.bankId);
	}

	@Test
	public void emptyPlaceListsLeaveOnlyTheChoosePromptAndAnUnreadableCategoryListOffersARetry() {
		ShopApplyAcivity form = openForm(NO_SHOP);
		// Calling the callbacks directly with null means empty replies; each spinner must keep
		// only its prompt item.
		new ProvinceLoadCallBack(form).onSuccess(null);
		new CityLoadCallBack(form).onSuccess(null);
		new AreaLoadCallBack(form).onSuccess(null);
		assertEquals("--请选择省份--", ShopApplyAcivity.getProvinceSpinner(form).getAdapter().getItem(0).toString());
		assertEquals(1, ShopApplyAcivity.getProvinceSpinner(form).getAdapter().getCount());
		assertEquals(1, ShopApplyAcivity.getCitySpinner(form).getAdapter().getCount());
		assertEquals(1, ShopApplyAcivity.getAreaSpinner(form).getAdapter().getCount());

		click(form, R.id.shop_apply_layout_2);
		ShopFoodAcivity picker = next(form, ShopFoodAcivity.class);
		// A JSON object with no list cannot be read as categories and must show the retry button.
		new FoodCategoryLoadCallBack(picker).onSuccess("{}");
		assertTrue(picker.findViewById(R.id.fl_tips_button).isShown());
		assertEquals("重试", text(picker, R.id.fl_tips_button));
	}

	@Test
	public void mapPickerNeedsACityAndSendsBackThePlaceDraggedTo() {
		ShopApplyAcivity form = openForm(NO_SHOP);
		ShadowToast.reset();
		// Without a city, the map picker is refused with a toast and no activity starts.
		click(form, R.id.text_area_picker);
		assertEquals("请先选择城市！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());

		choosePlace(form, false);
		click(form, R.id.text_area_picker);
		MapPickerActivity map = next(form, MapPickerActivity.class);
		View confirm = map.findViewById(R.id.map_picker_confirm);
		// With no area chosen the city alone is looked up.
		waitUntil(() -> "深圳市".equals(text(map, R.id.map_picker_address)));
		assertTrue(confirm.isEnabled());
		LatLng city = map.center;

		// A drag from (100,100) to (300,400) moves the map. The center changes and the address
		// becomes a coordinate text starting 北纬.
		View panel = map.findViewById(R.id.map_picker_map_view);
		long now = SystemClock.uptimeMillis();
		panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 400, 0));
		waitUntil(() -> text(map, R.id.map_picker_address).startsWith("北纬"));
		LatLng moved = map.center;
		assertNotEquals(city.latitude, moved.latitude, 1e-6);
		String address = text(map, R.id.map_picker_address);
		click(map, R.id.map_picker_confirm);
		assertTrue(map.isFinishing());
		waitUntil(() -> address.equals(text(form, R.id.text_area_picker)));
		// The form's latitude and longitude must equal the map center exactly, with zero
		// tolerance.
		assertEquals(moved.latitude, form.latitude, 0);
		assertEquals(moved.longitude, form.longitude, 0);
	}

	@Test
	public void formChecksEachValueInOrderAndShowsTheServerRefusal() {
		// This account's earlier application is still pending.
		ShopApplyAcivity form = openForm("13800000004");
		// Each broadcast sets one form value directly (type, food, map address, bank), so every
		// check is reached in turn.
		submitShows(form, "请选择注册类型！");
		form.sendBroadcast(new Intent("com.zallenor.shop.type").putExtra("type", 2));
		waitUntil(() -> form.categoryId == 2);
		submitShows(form, "请填写商家名称！");
		type(form, R.id.shop_name_edit, "李记");
		submitShows(form, "请选择餐饮类型！");
		form.sendBroadcast(new Intent("com.zallenor.shop.food_category").putExtra("food_id", 3).putExtra("food_name", "西餐"));
		waitUntil(() -> form.bankId == 3);
		submitShows(form, "请选择省份！");
		select(form, R.id.spinner_province, 1);
		waitUntil(() -> form.cities != null);
		submitShows(form, "请选择城市！");
		// City position 1 is enough: no area is needed, and the next complaint is the address.
		select(form, R.id.spinner_city, 1);
		waitUntil(() -> ShopApplyAcivity.getCityIndex(form) == 1);
		submitShows(form, "请填写详细地址！");
		form.sendBroadcast(new Intent("com.zallenor.shop.map.picker").putExtra("intent.zallenor.shopmap.addr", "北京市东城区"));
		waitUntil(() -> form.shopLocation != null);
		submitShows(form, "请选择开户银行！");
		form.sendBroadcast(new Intent("com.zallenor.shop.bank_category").putExtra("bank_name", "中国银行"));
		waitUntil(() -> form.shopCategory != null);
		submitShows(form, "请填写正确地银行卡号！");
		// The card number, not the holder's name, must have 15 to 19 digits.
		type(form, R.id.phone_edit, "62220202");
		type(form, R.id.address_edit, "李四");
		submitShows(form, "请填写正确地银行卡号！");
		type(form, R.id.phone_edit, "6222020200112233");
		type(form, R.id.address_edit, "");
		submitShows(form, "请填写银行账户名！");
		type(form, R.id.address_edit, "李四");
		// All local checks pass, so the refusal comes back from the request, and the applications
		// table still holds only the earlier row.
		click(form, R.id.alab_navbar_right);
		waitToast("您的申请正在审核中，请耐心等待");
		assertEquals(1, backend.table("applications").size());
	}
}

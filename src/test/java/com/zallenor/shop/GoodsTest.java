/*
 * Exercises the goods settings screens for both shop types and the two older goods screens, each
 * opened after sign-in and served by the shared backend. ids keeps only ShopType.shop items from
 * the adapter, and goodsRow finds a good's row by id, so tests don't depend on positions. Every
 * action goes through tap, which checks that the button is shown with the expected label before
 * clicking it. The test then waits for the toast and checks both the backend goods row and the
 * reloaded list. In these tests status 2 follows a take-off and 1 a put-back.
 */
package com.zallenor.shop;

import static com.zallenor.shop.CodeTest.row;
import static com.zallenor.shop.CodeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallenor.shop.list.MenuList;
import com.zallenor.shop.list.ShopList;
import com.zallenor.shop.shop.SetMenuListActivity;
import com.zallenor.shop.shop.SetShopListActivity;
import com.zallenor.shop.type.ShopType;
import com.zallenor.shop.user.MenuListActivity;
import com.zallenor.shop.user.ShopListActivity;

import org.junit.Test;

import unnamed.MenuListCallBack;

import java.util.ArrayList;
import java.util.List;

/** Goods: dishes and products on and off the shelf, delete; the two older goods screens. */
public class GoodsTest extends ShopTestBase {
	/** The ids of the goods the list shows, in order. */
	private static List<Integer> ids(PullToRefreshListView ptr) {
		List<Integer> ids = new ArrayList<>();
		for (int i = 0; i < rows(ptr).getCount(); i++) {
			// Items of any other type are skipped, so the list holds goods alone.
			if (rows(ptr).getItem(i) instanceof ShopType.shop) {
				ids.add(((ShopType.shop) rows(ptr).getItem(i)).id);
			}
		}
		return ids;
	}

	/** The row the list shows for the good with that id. */
	private static View goodsRow(PullToRefreshListView ptr, int id) {
		int i = 0;
		// The scan starts at the first row and has no bound of its own, so the id must be listed;
		// rows that are not goods are stepped over.
		while (!(rows(ptr).getItem(i) instanceof ShopType.shop) || ((ShopType.shop) rows(ptr).getItem(i)).id != id) {
			i++;
		}
		return row(ptr, i);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps a row button after checking it is shown with that label. */
	private static void tap(View row, int id, String label) {
		// The label is checked because one button id does two jobs: menu_status_down reads 下架 on
		// the on-shelf tab and 删除 on the off-shelf tab, where it deletes.
		assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
		assertEquals(label, text(row, id));
		row.findViewById(id).performClick();
	}

	private int status(int id) {
		return backend.row("goods", "id", String.valueOf(id)).get("status").getAsInt();
	}

	private void setStatus(int id, int status) {
		synchronized (backend) {
			// Changes the goods row under the backend lock, so the next request the screen makes
			// sees the new status as if it had been changed elsewhere.
			backend.row("goods", "id", String.valueOf(id)).addProperty("status", status);
		}
	}

	private static SetMenuListActivity openDishes() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		click(main, R.id.b_main_button_shop);
		return next(main, SetMenuListActivity.class);
	}

	@Test
	public void restaurantTakesDishesOffAndOnTheShelfAndDeletesThem() {
		SetMenuListActivity screen = openDishes();
		assertEquals("菜品设置", text(screen, R.id.alab_navbar_title));
		PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.pull_list_view);
		// Ten dishes on the first page, then two more once scrolling reaches the end: 12 on-shelf
		// dishes for this account.
		waitUntil(() -> ids(ptr).size() == 10);
		scrollToEnd(ptr);
		waitUntil(() -> ids(ptr).size() == 12);
		View row = goodsRow(ptr, 1);
		assertEquals("宫保鸡丁", text(row, R.id.menu_name));
		assertEquals("价格：18.00", text(row, R.id.menu_price));
		assertEquals("热菜", text(row, R.id.menu_category_name));
		// An on-shelf dish hides the put-back button and offers only take-off.
		assertEquals(View.GONE, row.findViewById(R.id.menu_status_update).getVisibility());

		tap(row, R.id.menu_status_down, "下架");
		waitToast("菜品下架成功");
		assertEquals(2, status(1));
		// Taking a dish off reloads the list from page one: 11 dishes remain, and the first 10 are
		// shown.
		waitUntil(() -> !ids(ptr).contains(1) && ids(ptr).size() == 10);

		click(screen, R.id.set_menu_tab_2);
		assertEquals(screen.getResources().getColor(R.color.set_tab_text_selected), screen.rightButton.getCurrentTextColor());
		assertEquals(screen.getResources().getColor(R.color.tab_text_plain), screen.leftButton.getCurrentTextColor());
		waitUntil(() -> ids(ptr).contains(1));
		// The off-shelf tab lists the dish just taken off first, then 13 to 17.
		assertEquals(List.of(1, 13, 14, 15, 16, 17), ids(ptr));
		tap(goodsRow(ptr, 1), R.id.menu_status_update, "上架");
		waitToast("菜品上架成功");
		assertEquals(1, status(1));
		waitUntil(() -> !ids(ptr).contains(1));

		// On this tab the same button deletes: dish 13 leaves the backend, not just the list.
		tap(goodsRow(ptr, 13), R.id.menu_status_down, "删除");
		waitToast("菜品删除成功");
		assertNull(backend.row("goods", "id", "13"));
		waitUntil(() -> ids(ptr).equals(List.of(14, 15, 16, 17)));
	}

	@Test
	public void aPageWithoutItemsOrAnEmptyReplyEndsTheDishList() {
		SetMenuListActivity screen = openDishes();
		PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.pull_list_view);
		waitUntil(() -> ids(ptr).size() == 10);
		// A reply with no items field leaves no goods in the list.
		new MenuListCallBack(screen.menuList).onSuccess("{}");
		assertEquals(List.of(), ids(ptr));
		// A null reply leaves no rows at all.
		new MenuListCallBack(screen.menuList).onSuccess(null);
		assertEquals(0, rows(ptr).getCount());
	}

	@Test
	public void otherShopTakesProductsOffAndOnTheShelfAndDeletesThem() {
		MainActivity main = signIn(OTHER_SHOP, PASSWORD);
		click(main, R.id.b_main_button_shop);
		SetShopListActivity screen = next(main, SetShopListActivity.class);
		assertEquals("商品设置", text(screen, R.id.alab_navbar_title));
		PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.pull_list_view);
		waitUntil(() -> ids(ptr).size() == 10);
		scrollToEnd(ptr);
		// This account has 11 on-shelf products: 10, then 1 more after scrolling.
		waitUntil(() -> ids(ptr).size() == 11);
		View row = goodsRow(ptr, 18);
		assertEquals("精致洗剪吹", text(row, R.id.list_order_food_contact));
		assertEquals("价格：￥38.00", text(row, R.id.list_order_food_price));
		assertEquals("护理", text(row, R.id.list_shop_txt_tag));

		// For products, list_shop_btn_nagetion takes a product off on the first tab and deletes it
		// on the second, and list_shop_btn_position puts it back.
		tap(row, R.id.list_shop_btn_nagetion, "下架");
		waitToast("商品下架成功");
		assertEquals(2, status(18));
		waitUntil(() -> !ids(ptr).contains(18));

		click(screen, R.id.set_menu_tab_2);
		// The off-shelf tab holds 18, just taken off, ahead of 29 to 31.
		waitUntil(() -> ids(ptr).equals(List.of(18, 29, 30, 31)));
		tap(goodsRow(ptr, 18), R.id.list_shop_btn_position, "上架");
		waitToast("商品上架成功");
		assertEquals(1, status(18));
		waitUntil(() -> ids(ptr).equals(List.of(29, 30, 31)));

		tap(goodsRow(ptr, 29), R.id.list_shop_btn_nagetion, "删除");
		waitToast("商品删除成功");
		assertNull(backend.row("goods", "id", "29"));
		waitUntil(() -> ids(ptr).equals(List.of(30, 31)));
	}

	private static void assertTab(Activity screen, boolean first) {
		int on = screen.getResources().getColor(R.color.bule_free);
		int off = screen.getResources().getColor(R.color.blank);
		assertEquals(first ? on : off, ((TextView) screen.findViewById(R.id.first_button)).getCurrentTextColor());
		assertEquals(first ? off : on, ((TextView) screen.findViewById(R.id.second_button)).getCurrentTextColor());
		// The selected tab's text is coloured bule_free and its view is shown; the other tab's
		// text is coloured blank and its view is gone.
		assertEquals(first ? View.VISIBLE : View.GONE, screen.findViewById(R.id.first_view).getVisibility());
		assertEquals(first ? View.GONE : View.VISIBLE, screen.findViewById(R.id.second_view).getVisibility());
	}

	/** Each older screen lists its account's goods, takes one off the shelf and switches its tabs. */
	@Test
	public void olderGoodsScreensListAndChangeGoodsAndSwitchTheirTabs() {
		// open starts each older screen directly instead of from home, so the sign-in just before
		// decides whose goods it lists.
		signIn(RESTAURANT, PASSWORD);
		olderScreen(open(MenuListActivity.class), List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), R.id.menu_status_down, "菜品下架成功");
		signIn(OTHER_SHOP, PASSWORD);
		olderScreen(open(ShopListActivity.class), List.of(18, 19, 20, 21, 22, 23, 24, 25, 26, 27), R.id.list_shop_btn_nagetion, "商品下架成功");
	}

	private void olderScreen(Activity screen, List<Integer> firstPage, int offShelf, String toast) {
		PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.listView);
		// The first page must match exactly: the older screens list ids in ascending order, from 1
		// and from 18.
		waitUntil(() -> ids(ptr).equals(firstPage));
		tap(goodsRow(ptr, firstPage.get(0)), offShelf, "下架");
		waitToast(toast);
		assertEquals(2, status(firstPage.get(0)));

		assertTab(screen, true);
		click(screen, R.id.second_button);
		assertTab(screen, false);
		click(screen, R.id.first_button);
		assertTab(screen, true);
	}

	@Test
	public void platformDelistedDishHasNoButtonsAndAFailedActionKeepsItsRow() {
		SetMenuListActivity screen = openDishes();
		MenuList list = screen.menuList;
		PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.pull_list_view);
		waitUntil(() -> ids(ptr).size() == 10);
		scrollToEnd(ptr);
		waitUntil(() -> ids(ptr).size() == 12);

		// Taken off the shelf elsewhere: the server refuses, the list stays as it was.
		setStatus(12, 2);
		tap(goodsRow(ptr, 12), R.id.menu_status_down, "下架");
		waitToast("菜品已下架");
		// After the refusal the list is left as it was: actionType reads 3, page is still 2 from
		// scrolling, and all 12 rows and the take-off button remain.
		assertEquals(3, list.actionType);
		assertEquals(2, list.page);
		assertEquals(12, ids(ptr).size());
		assertEquals(View.VISIBLE, goodsRow(ptr, 12).findViewById(R.id.menu_status_down).getVisibility());

		click(screen, R.id.set_menu_tab_2);
		waitUntil(() -> ids(ptr).contains(17));
		View row = goodsRow(ptr, 17);
		assertEquals("蒜蓉西兰花", text(row, R.id.menu_name));
		// Unlike the other off-shelf dishes, 17 shows neither the put-back button nor the delete
		// button.
		assertEquals(View.GONE, row.findViewById(R.id.menu_status_update).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.menu_status_down).getVisibility());
	}

	@Test
	public void failedProductActionShowsTheServerMessageAndKeepsTheRow() {
		MainActivity main = signIn(OTHER_SHOP, PASSWORD);
		click(main, R.id.b_main_button_shop);
		SetShopListActivity screen = next(main, SetShopListActivity.class);
		ShopList list = screen.shopList;
		PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.pull_list_view);
		// The first tab's page must be in before the second tab asks, or it may land last.
		waitUntil(() -> ids(ptr).size() == 10);
		click(screen, R.id.set_menu_tab_2);
		waitUntil(() -> ids(ptr).equals(List.of(29, 30, 31)));
		// Put back on the shelf elsewhere: deleting it is refused.
		setStatus(30, 1);
		tap(goodsRow(ptr, 30), R.id.list_shop_btn_nagetion, "删除");
		waitToast("请先下架商品再删除");
		// The refusal leaves the list alone: 30 stays on the off-shelf tab even though its status
		// is now 1.
		assertEquals(1, list.actionType);
		assertTrue(ids(ptr).contains(30));
		assertEquals(1, status(30));
	}
}

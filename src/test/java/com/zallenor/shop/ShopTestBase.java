/*
 * Base class for the screen tests. The static helpers act as a user would: they type, click and
 * follow the intent a screen started into a newly built activity. waitUntil polls a condition
 * while advancing the main looper. Because each screen is built from the intent its predecessor
 * started, next must follow the click that started it.
 */
package com.zallenor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.ShopBackend;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.zallenor.shop.user.SigninAcivity;

/**
 * Runs each test against a fresh backend replacement, with the app pointed at it by its
 * local.url preference; replies arrive on the main looper, which the waits run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
	protected ShopBackend backend;
	protected MainApplication app;

	@Before
	public void startBackend() throws Exception {
		backend = ShopBackend.start();
		app = (MainApplication) RuntimeEnvironment.getApplication();
		// Set before any test code opens a screen.
		app.setPreference("local.url", backend.baseUrl());
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/**
	 * Runs the main looper, its clock going on with real time, until the condition holds, for at
	 * most ten seconds.
	 */
	protected static void waitUntil(BooleanSupplier condition) {
		// Each pass advances the looper clock by 20 ms and then sleeps 20 ms so the backend's
		// replies can arrive. The condition is checked before the deadline, so one that already
		// holds returns on the first pass.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws, so the loop ends here on timeout.
				fail("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt becomes a test failure rather than being swallowed.
				throw new AssertionError(e);
			}
		}
	}

	/** Seeded accounts (password 12345678): a restaurant, an other-type shop, one without a shop. */
	protected static final String RESTAURANT = "13800000001";
	protected static final String OTHER_SHOP = "13800000002";
	protected static final String NO_SHOP = "13800000003";
	protected static final String PASSWORD = "12345678";

	/** Signs in on the sign-in screen, as a user does, and opens the home screen it starts. */
	protected static MainActivity signIn(String phone, String password) {
		SigninAcivity signin = open(SigninAcivity.class);
		type(signin, R.id.phone_input, phone);
		type(signin, R.id.pwd_input, password);
		click(signin, R.id.login_button);
		// A successful sign-in shows as the screen finishing, and home is then built from the
		// intent the sign-in screen started.
		waitUntil(signin::isFinishing);
		return next(signin, MainActivity.class);
	}

	/** Waits for a toast with that text. */
	protected static void waitToast(String text) {
		// Only the latest toast is compared, so a later toast with other text hides an earlier
		// match.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup takes the activity through create, start and resume, so its views exist on return.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that `from` started last, which must be `screen`. */
	protected static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		// getNextStartedActivity consumes the intent, so each started screen can be followed only
		// once.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return open(screen, intent);
	}

	/** Scrolls the list's last row into view, which asks for the next page. */
	protected static void scrollToEnd(PullToRefreshListView ptr) {
		ListView list = ptr.getRefreshableView();
		int count = list.getAdapter().getCount();
		// Calls the view's scroll listener methods directly, reporting all count rows visible from
		// position 0 and then the idle state, instead of performing a real scroll.
		ptr.onScroll(list, 0, count, count);
		ptr.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull(view);
		view.performClick();
		// Idles the main looper so work posted by the click has run before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}

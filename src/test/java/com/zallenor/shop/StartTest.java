package com.zallenor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.zallenor.shop.user.SigninAcivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** The launcher: splash, version check, then sign-in, or the update panel. */
public class StartTest extends ShopTestBase {
	private void setServerVersion(String version, int force) {
		synchronized (backend) {
			backend.table("version").get(0).getAsJsonObject().addProperty("version", version);
			backend.table("version").get(0).getAsJsonObject().addProperty("force", force);
		}
	}

	@Test
	public void startReachesSignInWhenNoOneIsSignedIn() {
		LoadingActivity loading = open(LoadingActivity.class);
		waitUntil(loading::isFinishing);
		SigninAcivity signin = next(loading, SigninAcivity.class);
		assertEquals("账号登录", text(signin, R.id.alab_navbar_title));
	}

	@Test
	public void startOpensHomeWhenSignedIn() {
		signIn(RESTAURANT, PASSWORD).finish();
		LoadingActivity loading = open(LoadingActivity.class);
		waitUntil(loading::isFinishing);
		next(loading, MainActivity.class);
	}

	@Test
	public void newerVersionShowsUpdatePanelAndDownloadsIt() {
		setServerVersion("1.1", 0);
		LoadingActivity loading = open(LoadingActivity.class);
		View panel = LoadingActivity.getUpdateLayout(loading);
		waitUntil(() -> panel.getVisibility() == View.VISIBLE);
		assertEquals("以后再说", text(loading, R.id.loading_update_exit));
		click(loading, R.id.loading_update_download);
		assertEquals(View.GONE, panel.getVisibility());
		DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
		assertTrue(request.getDestination().toString().endsWith("/zallenor.shop.upgrade.1.1.apk"));
	}

	@Test
	public void versionsCompareNumberByNumberAndAnUnreadableRecordGoesOn() {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
		setServerVersion("1.10", 0);
		LoadingActivity loading = open(LoadingActivity.class);
		waitUntil(() -> LoadingActivity.getUpdateLayout(loading).getVisibility() == View.VISIBLE);

		synchronized (backend) {
			backend.table("version").get(0).getAsJsonObject().add("version", new JsonObject());
		}
		LoadingActivity malformed = open(LoadingActivity.class);
		waitUntil(malformed::isFinishing);
		next(malformed, SigninAcivity.class);

		synchronized (backend) {
			backend.table("version").get(0).getAsJsonObject().remove("version");
		}
		LoadingActivity none = open(LoadingActivity.class);
		waitUntil(none::isFinishing);
		next(none, SigninAcivity.class);
	}

	@Test
	public void dismissingAForcedUpdateClosesTheApp() {
		setServerVersion("2.0", 1);
		LoadingActivity loading = open(LoadingActivity.class);
		waitUntil(() -> LoadingActivity.getUpdateLayout(loading).getVisibility() == View.VISIBLE);
		assertEquals("退出", text(loading, R.id.loading_update_exit));
		click(loading, R.id.loading_update_exit);
		assertTrue(loading.isFinishing());
		assertEquals(null, shadowOf(loading).getNextStartedActivity());
	}
}

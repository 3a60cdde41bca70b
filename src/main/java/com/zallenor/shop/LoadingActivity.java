/*
 * Shows the welcome pages in a pager whose dot row follows the page, then after SPLASH_DELAY posts
 * a LoadingDelayRunnable through a LoadingHandler. The listener, callback and handler classes are
 * separate objects built around this activity, so they reach its state through public fields and
 * the static getters. apiCallback is a VersionCheckCallBack, and the update layout's download and
 * exit controls, downloadApk and gotoMian are the ways off the screen. onCreate runs linkUiVar
 * before bindListener because the listeners are set on views that linkUiVar looks up.
 */
package com.zallenor.shop;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.type.Version;
import com.zallenor.shop.user.SigninAcivity;
import com.zallenor.shop.widget.FLActivity;
import com.zallenor.shop.widget.PagerIndicator;

import unnamed.LoadingDelayRunnable;
import unnamed.LoadingDismissClickListener;
import unnamed.LoadingDownloadClickListener;
import unnamed.LoadingEmptyClickListener;
import unnamed.LoadingHandler;
import unnamed.LoadingPageChangeListener;
import unnamed.VersionCheckCallBack;

/**
 * The start screen: welcome pages, then after a short delay the version check, which offers a
 * newer version or goes on to home (signed in) or sign-in.
 */
public class LoadingActivity extends FLActivity {
	private static final long SPLASH_DELAY = 1500;
	/**
	 * One welcome page per entry; its length sets both the pager's page count and the number of
	 * indicator dots, so the two always match.
	 */
	private static final String[] PAGES = { "约订商家版", "商家管理中心" };

	/**
	 * Public so the callback and listener objects can read and set them.
	 */
	public CallBack apiCallback;
	public Version versionInfo;
	public TextView exitText;
	public PagerIndicator pagerIndicator;
	private View updateLayout;
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		linkUiVar();
		// Must follow linkUiVar: bindListener sets listeners on updateLayout and exitText, which
		// are null until linkUiVar finds them.
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		pagerIndicator = (PagerIndicator) findViewById(R.id.loading_indicator);
		updateLayout = findViewById(R.id.loading_update_layout);
		exitText = (TextView) findViewById(R.id.loading_update_exit);
	}

	@Override
	public void bindListener() {
		ViewPager pager = (ViewPager) findViewById(R.id.loading_pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself as its key, so a view belongs to a
				// key only when they are the same object.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Pages are built in code as plain TextViews, so changing PAGES alone changes what
				// is shown.
				TextView page = new TextView(mContext);
				page.setText(PAGES[position]);
				page.setTextColor(0xFFFFFFFF);
				page.setTextSize(28);
				page.setGravity(Gravity.CENTER);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Undoes the addView in instantiateItem when the pager drops a page.
				container.removeView((View) object);
			}
		});
		pager.setOnPageChangeListener(new LoadingPageChangeListener(this));
		// Giving the layout its own listener makes it clickable, so a tap on it outside its
		// buttons goes to LoadingEmptyClickListener instead of the views beneath it.
		updateLayout.setOnClickListener(new LoadingEmptyClickListener(this));
		findViewById(R.id.loading_update_download).setOnClickListener(new LoadingDownloadClickListener(this));
		exitText.setOnClickListener(new LoadingDismissClickListener(this));
	}

	@Override
	public void ensureUi() {
		pagerIndicator.setPagerCount(PAGES.length);
		apiCallback = new VersionCheckCallBack(this);
		handler = new LoadingHandler(this);
		// postDelayed counts milliseconds, so the runnable runs 1.5 seconds after setup.
		handler.postDelayed(new LoadingDelayRunnable(this), SPLASH_DELAY);
	}

	/** The installed version's name, or "" when it cannot be read. */
	public static String getAppVersion(LoadingActivity activity) {
		try {
			// Reads the versionName of this app's own package.
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package is normally always found, so this branch yields "" only when
			// the lookup fails.
			return "";
		}
	}

	public static View getUpdateLayout(LoadingActivity activity) {
		return activity.updateLayout;
	}

	public static Handler getHandler(LoadingActivity activity) {
		return activity.handler;
	}

	/** Downloads the new version under the name DownloadCompleteReceiver installs from. */
	public static void downloadApk(LoadingActivity activity, String url) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// versionInfo must be set before this is called, because its version goes into the file
		// name; version 2.1 is saved as zallenor.shop.upgrade.2.1.apk in the app's external
		// Downloads folder.
		request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
				"zallenor.shop.upgrade." + activity.versionInfo.version + ".apk");
		((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}

	/** Goes on to home when signed in, else to sign-in, and closes the start screen. */
	public void gotoMian() {
		// Sign-in state is read once, when this is called.
		Class<?> next = mApp.isLogged() ? MainActivity.class : SigninAcivity.class;
		startActivity(new Intent(mContext, next));
		// Closing this screen keeps back from returning to the welcome pages.
		finish();
	}
}

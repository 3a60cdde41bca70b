/*
 * Runs the launcher screen until it finishes and opens whichever activity it started, using the
 * same intent. It then prints the visible texts of both screens and renders the second window into
 * a PNG. The texts helper walks the view tree depth-first.
 */
package com.zallenor.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the backend replacement and the app's launcher, opened as a user opens the
 * app; it follows the app's own start, prints the texts of the screen it reaches and saves a
 * picture of it as target/start-screen.png. Not a test: run it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ShopTestBase {
	@Test
	public void start() throws Exception {
		System.out.println("backend at " + backend.baseUrl());
		Activity screen = open(LoadingActivity.class);
		print(screen);
		Activity splash = screen;
		// The splash starts its successor itself; the test only waits for it to finish and then
		// reads the intent it started.
		waitUntil(splash::isFinishing);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The target class is loaded from the intent's component name, so the next screen need not
		// be known in advance. The intent is passed along so its extras reach the new screen.
		screen = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		print(screen);
		View root = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; NATIVE graphics mode lets draw produce
		// real pixels.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File file = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + file.getAbsolutePath());
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		texts(screen.getWindow().getDecorView());
	}

	private static void texts(View view) {
		// A hidden view's whole subtree is skipped, so only what a user could see is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

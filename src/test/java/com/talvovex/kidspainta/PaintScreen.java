/*
 * Helpers that start the painting activity and act on it like a user, for the tests to import
 * statically. start() resets Game's static fields, builds the activity and stores it in
 * `activity`, which every other helper reads, so start() must be called first. tap, drag and key
 * each idle the main looper for a second afterwards, so the engine's ticks and posted work finish
 * before a test asserts.
 */
package com.talvovex.kidspainta;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.talvovex.util.Game;
import com.vanluyen.KidColoringNoAds.R;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Starts the painting screen as the program does and acts on it as a user: touches are given in
 * the 720x480 camera's coordinates and sent to the render surface view; idling the main looper
 * lets the engine tick.
 */
public final class PaintScreen {
	/**
	 * Button centres on the bottom toolbar, in the 720x480 camera's coordinates.
	 */
	public static final float BOTTOM_Y = 440;
	public static final float SHARE_X = 103, FOREGROUND_X = 315, REDO_X = 378, BACKGROUND_X = 442,
			CLEAR_X = 506, UNDO_X = 568, SAVE_X = 631, MODE_X = 692;

	/**
	 * Null until start() runs, so the other helpers fail if they are called before it.
	 */
	public static KidsPaintA activity;
	/**
	 * Kept from the last ACTION_DOWN so that the MOVE and UP events of one gesture carry the same
	 * down time.
	 */
	private static long downTime;

	public static KidsPaintA start() {
		// Game's state is static; a test starts from none, as a fresh process would.
		Game.toolController = null;
		Game.lastScreenshotPath = "";
		Game.pendingTask = null;
		activity = Robolectric.buildActivity(KidsPaintA.class).setup().get();
		// 1500 ms gives the engine about 93 ticks of 16 ms, so startup work posted to the looper
		// has run.
		idle(1500);
		return activity;
	}

	public static void idle(long millis) {
		// Advances the paused main looper's clock and runs every task that falls due, including
		// the engine's reposted ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.AndEngineGameScreen);
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		MotionEvent event = MotionEvent.obtain(downTime, now, action,
				x * view.getWidth() / 720f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		// The obtained event goes back to the pool once it has been dispatched.
		event.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(1000);
	}

	/** A finger moved in ten 16 ms steps, then lifted. */
	public static void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i <= 10; i++) {
			idle(16);
			// Step i lies i/10 of the way along; from x0=100 to x1=200, step 3 is at 130 and step
			// 10 lands exactly on x1.
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x1, y1);
		idle(1000);
	}

	public static void key(int keyCode) {
		// Only a key-down is sent, with no matching key-up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(1000);
	}

	public static Bitmap canvas() {
		// Reads the tool controller that the activity's startup created; start() nulls it first,
		// so a failed startup shows up here.
		return Game.toolController.getMainLayer().getBitmap();
	}

	public static boolean panelsShown() {
		return Game.toolController.getEditor().isShown();
	}
}

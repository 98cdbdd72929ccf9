/*
 * Drives the colouring book through its painter view, buttons, spinners, menu items and dialogs,
 * as a user would. Each action is checked on what the view draws, what is stored, and what is
 * started. Robolectric fakes media playback, storage and started activities. loaded() must run
 * before any fill, because the first draw starts building the fill state in the background.
 */
package com.talvovex.kidcoloringbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.vanluyen.KidColoringNoAds.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The colouring book, as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class KidColoringTest {
	/**
	 * A shadow for each MediaPlayer, in the order the players are created, so that sounds.get(0)
	 * is the first mode sound.
	 */
	private final List<ShadowMediaPlayer> sounds = new ArrayList<ShadowMediaPlayer>();
	private KidColoring a;
	private Painter p;

	@Before
	public void start() throws Exception {
		// The device's decoder: the two sounds are known media.
		for (int id : new int[] { R.raw.draw0001, R.raw.paint001 }) {
			// Registers each sound with a 100 ms duration and no preparation delay. Without this,
			// the fake player fails to prepare.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ RuntimeEnvironment.getApplication().getPackageName() + "/" + id),
					new ShadowMediaPlayer.MediaInfo(100, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		a = Robolectric.buildActivity(KidColoring.class).setup().get();
		p = a.painter;
	}

	/** The view as the screen shows it; the first draw starts building the fill state. */
	private Bitmap shot() {
		Bitmap b = Bitmap.createBitmap(p.getWidth(), p.getHeight(), Bitmap.Config.ARGB_8888);
		p.draw(new Canvas(b));
		return b;
	}

	private Bitmap loaded() throws InterruptedException {
		shot();
		// Polls for at most 1000 * 5 ms = 5 s, idling the main looper so the background result can
		// post back. The assert fails if loading never ends.
		for (int i = 0; i < 1000 && p.loading; i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(p.loading);
		return shot();
	}

	private void touch(float x0, float y0, float x1, float y1) {
		// One tap or stroke: down, then a single move through the midpoint (only when the end
		// point differs), then up.
		p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		if (x1 != x0 || y1 != y0) {
			p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
		}
		p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	private void click(int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void select(int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int cx() {
		return p.getWidth() / 2;
	}

	private int cy() {
		return p.getHeight() / 2;
	}

	/** x of the outline's first pixel on the middle row, from the left, and of the first white one after. */
	private int[] line(Bitmap b) {
		int x = 0;
		while (b.getPixel(x, cy()) == Color.WHITE) {
			x++;
		}
		int inside = x;
		while (b.getPixel(inside, cy()) != Color.WHITE) {
			inside++;
		}
		return new int[] { x, inside };
	}

	@Test
	public void startsWithAPictureAndBuildsItsFillState() throws Exception {
		shot();
		Dialog progress = ShadowDialog.getLatestDialog();
		// A progress dialog stays up from the first draw until loading ends.
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		Bitmap b = loaded();
		assertFalse(progress.isShowing());
		assertEquals(Color.WHITE, b.getPixel(cx(), cy()));
		assertEquals(Color.WHITE, b.getPixel(1, 1));
		// The outline crosses the middle row left of centre, so the centre lies inside it.
		assertTrue(line(b)[1] < cx());
	}

	@Test
	public void fillColoursTheRegionUnderTheTapAndNotAcrossTheLine() throws Exception {
		Bitmap before = loaded();
		int[] line = line(before);
		// A tap on the outline itself changes nothing.
		touch((line[0] + line[1]) / 2, cy(), (line[0] + line[1]) / 2, cy());
		assertTrue(before.sameAs(shot()));
		click(R.id.btncolor0xFF0000FF);
		touch(cx(), cy(), cx(), cy());
		Bitmap b = shot();
		assertEquals(Color.BLUE, b.getPixel(cx(), cy()));
		// line[1] is the first pixel inside the outline, and the fill reaches it.
		assertEquals(Color.BLUE, b.getPixel(line[1], cy()));
		assertEquals(Color.WHITE, b.getPixel(1, 1));
		// The fill stops at the outline, so the pixel left of it stays white.
		assertEquals(Color.WHITE, b.getPixel(line[0] - 1, cy()));
		click(R.id.btncolor0xFFFFFF00);
		// The corner lies in the outside region, which fills yellow without touching the blue
		// inside.
		touch(1, 1, 1, 1);
		b = shot();
		assertEquals(Color.YELLOW, b.getPixel(line[0] - 1, cy()));
		assertEquals(Color.BLUE, b.getPixel(cx(), cy()));
	}

	@Test
	public void drawButtonDrawsFreehandAndPaintButtonFillsAgain() throws Exception {
		loaded();
		click(R.id.btndraw);
		assertEquals("Draw mode", ShadowToast.getTextOfLatestToast());
		// The mode button creates a player and starts it.
		assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// After 200 ms, past the sound's 100 ms, completion has released the player.
		assertEquals(ShadowMediaPlayer.State.END, sounds.get(0).getState()); // played, then released
		click(R.id.btncolor0xFFFF00FF);
		touch(20, 10, 120, 10);
		Bitmap b = shot();
		assertEquals(Color.MAGENTA, b.getPixel(70, 10));
		// Row 30 is beyond the default pen's reach from the stroke on row 10.
		assertEquals(Color.WHITE, b.getPixel(70, 30));
		click(R.id.btncoloring);
		assertEquals("Paint mode", ShadowToast.getTextOfLatestToast());
		// Each mode button creates a new player.
		assertEquals(2, sounds.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(ShadowMediaPlayer.State.END, sounds.get(1).getState());
		touch(cx(), cy(), cx(), cy());
		// Back in fill mode, the magenta chosen for drawing also fills.
		assertEquals(Color.MAGENTA, shot().getPixel(cx(), cy()));
	}

	@Test
	public void colourButtonsAndColourSpinnerSetTheFillColour() throws Exception {
		loaded();
		// the spinner's first selection, at layout, keeps the starting green
		touch(cx(), cy(), cx(), cy());
		assertEquals(Color.GREEN, shot().getPixel(cx(), cy()));
		assertEquals(Color.GREEN, ((ColorDrawable) a.findViewById(R.id.colorchooser).getBackground()).getColor());
		int[][] buttons = { { R.id.btncolor0xFFFF0000, Color.RED }, { R.id.btncolor0xFFFF00FF, Color.MAGENTA },
				{ R.id.btncolor0xFF00FF00, Color.GREEN }, { R.id.btncolor0xFF0000FF, Color.BLUE },
				{ R.id.btncolor0xFFFFFF00, Color.YELLOW }, { R.id.btncolor0xFFFFFFFF, Color.WHITE },
				{ R.id.btncolor0xFF800000, 0xFF800000 }, { R.id.btncolor0xFF3399FF, 0xFF3399FF },
				{ R.id.btncolor0xFF009933, 0xFF009933 }, { R.id.btncolor0xFFFF9900, 0xFFFF9900 },
				{ R.id.btncolor0xFFFF0066, 0xFFFF0066 }, { R.id.btncolor0xFFFF6600, 0xFFFF6600 } };
		for (int[] button : buttons) {
			click(button[0]);
			touch(cx(), cy(), cx(), cy());
			assertEquals(button[1], shot().getPixel(cx(), cy()));
		}
		// Position 20 of the colour spinner is black.
		select(R.id.spinner_color, 20);
		touch(cx(), cy(), cx(), cy());
		assertEquals(Color.BLACK, shot().getPixel(cx(), cy()));
	}

	private void touchView(View v, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void colourDialogOkSetsTheColourAndCancelKeepsIt() throws Exception {
		loaded();
		click(R.id.colorchooser);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// hue 240 is a third down the bar; the box's top right is full saturation and value
		touchView(dialog.findViewById(R.id.ambilwarna_viewHue), 5, 80);
		touchView(dialog.findViewById(R.id.ambilwarna_viewKotak), 240, 0);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View chooser = a.findViewById(R.id.colorchooser);
		assertEquals(Color.BLUE, ((ColorDrawable) chooser.getBackground()).getColor());
		touch(cx(), cy(), cx(), cy());
		assertEquals(Color.BLUE, shot().getPixel(cx(), cy()));

		click(R.id.colorchooser);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The bottom left of the box is value 0, which is black. Cancel keeps blue both on the
		// chooser and in currentColor.
		touchView(dialog.findViewById(R.id.ambilwarna_viewKotak), 0, 240);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(Color.BLUE, ((ColorDrawable) chooser.getBackground()).getColor());
		assertEquals(Color.BLUE, a.currentColor);
	}

	@Test
	public void hueWheelReportsThePickedColourToKidColoring() throws Exception {
		ColorPickerDialog2 dialog = new ColorPickerDialog2(a, a, Color.RED);
		dialog.show();
		View wheel = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// left of the centre is cyan; the centre disc confirms
		touchView(wheel, 16, 100);
		touchView(wheel, 100, 100);
		// A touch on the centre disc confirms the colour and closes the dialog.
		assertFalse(dialog.isShowing());
		assertEquals(Color.CYAN, a.currentColor);
		assertEquals(Color.CYAN, ((ColorDrawable) a.findViewById(R.id.colorchooser).getBackground()).getColor());
	}

	@Test
	public void penSpinnerSetsTheWidthAndDrawMode() throws Exception {
		loaded();
		click(R.id.btncolor0xFF0000FF);
		// Position 3 of the pen spinner sets width 12 and switches to draw mode, so this drag
		// paints a line rather than a fill.
		select(R.id.spinner_pen, 3);
		touch(20, 20, 200, 20);
		Bitmap b = shot();
		// width 12 draws 36 px wide
		assertEquals(Color.BLUE, b.getPixel(100, 36));
		assertEquals(Color.WHITE, b.getPixel(100, 40));
	}

	@Test
	public void imageSpinnerOpensTheChooserAndAPickReplacesThePicture() throws Exception {
		loaded();
		click(R.id.btndraw);
		touch(20, 10, 120, 10);
		// Position 5 opens page 6, and the request code is 1.
		select(R.id.spinner_imgchooser, 5);
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(ThumbnailActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(6, started.intent.getIntExtra("page", 0));
		assertEquals(1, started.requestCode);

		ThumbnailActivity chooser = Robolectric.buildActivity(ThumbnailActivity.class, started.intent).setup().get();
		GridView grid = (GridView) shadowOf(chooser).getContentView();
		// The last page holds 21 pictures, starting with kid_101.
		assertEquals(21, grid.getCount());
		assertEquals(R.drawable.kid_101, grid.getItemIdAtPosition(0));
		grid.performItemClick(null, 20, grid.getItemIdAtPosition(20));
		assertTrue(chooser.isFinishing());
		// The last cell, position 20, returns 1 + 100 + 20 = 121.
		assertEquals(121, shadowOf(chooser).getResultCode());

		// Passing that code back loads kid_121 in place of the current picture.
		shadowOf(a).receiveResult(started.intent, 121, null);
		Bitmap b = loaded();
		Bitmap kid = ImageUtils.scaleBitmap(BitmapFactory.decodeResource(a.getResources(), R.drawable.kid_121),
				b.getWidth(), b.getHeight());
		int differ = 0;
		for (int y = 0; y < b.getHeight(); y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				// Scaling blurs edges, so the pixels are compared as dark or light. Fewer than 100
				// disagreements pass.
				differ += (Color.red(b.getPixel(x, y)) < 128) != (Color.red(kid.getPixel(x, y)) < 128) ? 1 : 0;
			}
		}
		assertTrue(differ < 100);
		// The earlier freehand stroke went away with the old picture.
		assertEquals(Color.WHITE, b.getPixel(70, 10));
	}

	@Test
	public void leavingTheChooserWithoutAPickChangesNothing() throws Exception {
		Bitmap before = loaded();
		select(R.id.spinner_imgchooser, 1);
		Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
		ThumbnailActivity chooser = Robolectric.buildActivity(ThumbnailActivity.class, intent).setup().get();
		// Back leaves the RESULT_OK set in onCreate, which KidColoring treats as no pick. Nothing
		// reloads and the picture is unchanged.
		chooser.onBackPressed();
		assertTrue(chooser.isFinishing());
		shadowOf(a).receiveResult(intent, shadowOf(chooser).getResultCode(), null);
		assertFalse(p.loading);
		assertTrue(before.sameAs(shot()));
		// a chooser that ends without setting a result
		shadowOf(a).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertFalse(p.loading);
		assertTrue(before.sameAs(shot()));
	}

	@Test
	public void freestyleGivesABlankPageInDrawMode() throws Exception {
		loaded();
		// Freestyle loads an all-white page and switches to draw mode. A tap therefore paints a
		// small dot instead of filling the page; 20 px away stays white.
		click(R.id.btnfreestyle);
		Bitmap blank = Bitmap.createBitmap(p.getWidth(), p.getHeight(), Bitmap.Config.ARGB_8888);
		blank.eraseColor(Color.WHITE);
		assertTrue(blank.sameAs(loaded()));
		click(R.id.btncolor0xFF00FF00);
		touch(cx(), cy(), cx(), cy());
		assertEquals(Color.GREEN, shot().getPixel(cx(), cy()));
		assertEquals(Color.WHITE, shot().getPixel(cx() + 20, cy()));
	}

	@Test
	public void undoButtonAndMenuRemoveTheLastStroke() throws Exception {
		loaded();
		click(R.id.btndraw);
		touch(20, 10, 120, 10);
		touch(20, 40, 120, 40);
		Button undo = (Button) a.findViewById(R.id.btnundo);
		assertTrue(undo.isShown());
		// The undo button must show and must be wide enough for its whole label.
		assertTrue(undo.getWidth() >= undo.getPaint().measureText(undo.getText().toString()));
		click(R.id.btnundo);
		// The button removes the last stroke, on row 40. The menu's undo then removes the one
		// before it.
		assertEquals(Color.WHITE, shot().getPixel(70, 40));
		assertEquals(Color.GREEN, shot().getPixel(70, 10));
		a.onOptionsItemSelected(new RoboMenuItem(R.id.undo));
		assertEquals(Color.WHITE, shot().getPixel(70, 10));
	}

	private File[] saved() {
		// Saved pictures go to the Kidcoloringhd folder. listFiles returns null when the folder
		// does not exist, which counts here as no files.
		File[] files = new File(Environment.getExternalStorageDirectory(), "Kidcoloringhd").listFiles();
		return files == null ? new File[0] : files;
	}

	@Test
	public void saveWritesAJpegAndSaysSo() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		loaded();
		touch(cx(), cy(), cx(), cy());
		click(R.id.btnsave);
		File[] files = saved();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".jpg"));
		assertEquals("Saved to " + files[0].getPath(), ShadowToast.getTextOfLatestToast());
		Bitmap jpeg = BitmapFactory.decodeFile(files[0].getPath());
		assertEquals(p.getWidth(), jpeg.getWidth());
		// JPEG is lossy, so the green fill is checked by ranges rather than by an exact value.
		assertTrue(Color.green(jpeg.getPixel(cx(), cy())) > 200 && Color.red(jpeg.getPixel(cx(), cy())) < 50);
	}

	@Test
	public void saveWithoutStorageShowsAnErrorDialog() throws Exception {
		// With storage unmounted, saving shows the error dialog and writes no file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		loaded();
		a.onOptionsItemSelected(new RoboMenuItem(R.id.save));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(a.getString(R.string.app_savederrormsg), shadowOf(dialog).getMessage());
		assertEquals(0, saved().length);
	}

	@Test
	public void shareSavesAndOpensAChooserWithTheImage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		loaded();
		// Share first saves the picture, then wraps an image/jpeg send intent in a chooser. The
		// stream must point to the saved file.
		a.onOptionsItemSelected(new RoboMenuItem(R.id.sendimage));
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		File file = new File(send.<android.net.Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
		assertEquals(saved()[0], file);
	}

	@Test
	public void settingsSoundSwitchIsReadOnReturn() throws Exception {
		a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_setting));
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(KidReference.class.getName(), started.intent.getComponent().getClassName());
		// Settings are started with request code 2.
		assertEquals(2, started.requestCode);
		KidReference settings = Robolectric.buildActivity(KidReference.class, started.intent).setup().get();
		ListView list = settings.getListView();
		assertEquals("Sound", ((Preference) list.getAdapter().getItem(0)).getTitle());
		// Clicking the Sound entry turns it off from its default of on.
		list.performItemClick(null, 0, 0);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("m_enablesound", true));
		// The setting is read again even when the result is CANCELED. Afterwards, a mode button
		// still shows its toast but creates no player.
		shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		click(R.id.btndraw);
		assertEquals("Draw mode", ShadowToast.getTextOfLatestToast());
		assertTrue(sounds.isEmpty());
	}

	@Test
	public void aboutShowsTheAboutText() throws Exception {
		// The About menu item shows the about text in a dialog titled About.
		a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_about));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About", shadowOf(dialog).getTitle());
		assertEquals(a.getString(R.string.app_aboutcontent), shadowOf(dialog).getMessage());
	}
}

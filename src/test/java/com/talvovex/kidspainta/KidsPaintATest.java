/*
 * Robolectric tests that drive the painting activity through the PaintScreen helpers by tapping
 * toolbar buttons in camera coordinates. They then check toast text, files under
 * Game.saveDirectory, the inserts recorded by the content resolver, the intents started and the
 * background layer's state. The tests share static state through PaintScreen.activity and Game's
 * static fields: start() resets those, and the @After method deletes saved pictures so the next
 * test finds none. DeviceMedia replaces MediaStore's getBitmap for one test so that picked bytes
 * are really decoded.
 */
package com.talvovex.kidspainta;

import static com.talvovex.kidspainta.PaintScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talvovex.util.Game;
import com.talvovex.util.Prefs;
import com.talvovex.util.SoundHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KidsPaintATest {

	@After
	public void removeSavedPictures() {
		// listFiles gives null when the directory does not exist, for example when no test saved
		// anything, hence the null guard in the loop condition.
		File[] saved = new File(Game.saveDirectory).listFiles();
		for (int i = 0; saved != null && i < saved.length; i++) {
			saved[i].delete();
		}
	}

	@Test
	public void saveWritesAPngUnderKidsPaintAddsItToTheGalleryAndSaysSo() {
		// Storage starts unmounted so the first tap checks the refusal toast; the same activity
		// then saves for real once the state is mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		start();
		tap(SAVE_X, BOTTOM_Y);
		assertEquals("SD Card unavailable. State found: unmounted", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tap(SAVE_X, BOTTOM_Y);
		String path = Game.lastScreenshotPath;
		// The path is the assertion message, so a failure prints the path that was actually
		// produced.
		assertTrue(path, path.startsWith("sdcard/KidsPaint/") && path.endsWith(".png"));
		// decodeFile gives null for a missing or non-image file, so this proves a readable picture
		// was written.
		assertNotNull(BitmapFactory.decodeFile(path));
		// Index 0 assumes the unmounted attempt inserted nothing, so the first recorded insert is
		// this save's gallery entry.
		ContentValues added = shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
				.getContentValues();
		assertEquals("Kids Paint Screenshot", added.getAsString(MediaStore.Images.Media.TITLE));
		// The size recorded in the gallery must equal the PNG's length on disk.
		assertEquals(new File(path).length(), (long) added.getAsLong(MediaStore.Images.Media.SIZE));
		assertEquals("Screenshot: " + path + " taken!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSavesThenOpensAChooserWithTheJpeg() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		start();
		tap(SHARE_X, BOTTOM_Y);
		// Sharing must also leave a saved picture at the path it reports.
		assertTrue(new File(Game.lastScreenshotPath).exists());
		// Pops the first started intent, which must be the chooser that wraps the real send intent
		// in EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		File temporary = new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg");
		assertEquals(Uri.fromFile(temporary), send.getParcelableExtra(Intent.EXTRA_STREAM));
		BitmapFactory.Options jpeg = new BitmapFactory.Options();
		// Decoding with Options fills outMimeType, so the check below looks at the file's bytes
		// and not only at its .jpg name.
		BitmapFactory.decodeFile(temporary.getPath(), jpeg);
		assertEquals("image/jpeg", jpeg.outMimeType);
	}

	/**
	 * Taps the background button, clicks list item `item` in the dialog (0 starts the camera and 1
	 * the gallery, as the test shows) and returns the intent started for a result, so the caller
	 * can answer it with receiveResult.
	 */
	private static IntentForResult chooseBackgroundSource(int item) {
		tap(BACKGROUND_X, BOTTOM_Y);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private static float backgroundWidth() {
		// Reads the background layer's field "image" by reflection; its width equals the width of
		// the picture last loaded.
		Sprite image = ReflectionHelpers.getField(Game.toolController.getBackgroundLayer(), "image");
		return image.getWidth();
	}

	/** The device's gallery: the picture is decoded from its stream (Robolectric's gives a blank one). */
	@Implements(MediaStore.Images.Media.class)
	public static class DeviceMedia {
		@Implementation
		protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
			// The picked URI's registered stream is decoded; decodeStream gives null for bytes
			// that are not an image, such as the three below.
			try (InputStream in = resolver.openInputStream(uri)) {
				return BitmapFactory.decodeStream(in);
			}
		}
	}

	@Test
	@Config(shadows = DeviceMedia.class)
	public void backgroundImageFromGalleryOrCameraAndAPictureThatCannotBeRead() {
		start();
		// The same URI serves both picks; each ByteArrayInputStream is read once, so a new stream
		// is registered before each result.
		Uri picture = Uri.parse("content://gallery/pictures/7");
		IntentForResult pick = chooseBackgroundSource(1);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		shadowOf(activity.getContentResolver()).registerInputStream(picture,
				new ByteArrayInputStream(new byte[] { 1, 2, 3 }));
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
		// Runs the work that the result posted on the main looper before the toast is read.
		idle(100);
		assertEquals("Cannot open the file.", ShadowToast.getTextOfLatestToast());
		// A failed load leaves the mode index at 0.
		assertEquals(0, Game.toolController.getBackgroundLayer().getModeIndex());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 30x20 PNG is valid, so this load succeeds, selects mode index 5 and gives a
		// width of 30.
		Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		pick = chooseBackgroundSource(1);
		shadowOf(activity.getContentResolver()).registerInputStream(picture,
				new ByteArrayInputStream(png.toByteArray()));
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
		assertEquals(5, Game.toolController.getBackgroundLayer().getModeIndex()); // Center
		assertEquals(30, backgroundWidth(), 0);

		IntentForResult capture = chooseBackgroundSource(0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// The camera answers with a bitmap in the "data" extra and no URI; a width of 40 shows it
		// replaced the gallery picture.
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888)));
		assertEquals(40, backgroundWidth(), 0);
	}

	@Test
	public void buttonTapPlaysTheClickUnlessSoundIsOff() {
		start();
		assertNotNull(SoundHelper.clickSound);
		// Robolectric's SoundPool shadow records each play; the checks below rely on this list
		// object growing as sounds play.
		List<?> played = ReflectionHelpers.getField(
				shadowOf(activity.getSoundManager().getSoundPool()), "playedSounds");
		tap(412, 183); // arrow
		assertEquals(1, played.size());
		Prefs.setSoundEnabled(false);
		// The arrow at another y; panelsShown proves the tap landed, and the count staying at 1
		// proves no click played.
		tap(412, 15);
		assertTrue(panelsShown()); // the tap hit the arrow
		assertEquals(1, played.size());
	}
}

/*
 * Hosts an AndEngine game inside a layout and fills the shared Game globals. onCreate stores the
 * activity and a Handler. The engine lifecycle then builds a landscape camera, loads sounds,
 * creates a white scene with three layers and a ScreenCapture entity, and finally, in
 * onPopulateScene, sets up the game context, services and textures and starts a ToolController on
 * the paint layer. Gallery and camera results become the ToolController's background image.
 * captureScreenshot writes a PNG that ScreenshotCaptureCallback later registers through
 * insertIntoGallery.
 */
package com.talvovex.kidspainta;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.Toast;

import com.talvovex.control.SceneSnapshot;
import com.talvovex.control.ToolController;
import com.talvovex.callback.EmptyMarker;
import com.talvovex.callback.NoOpUpdateCallback;
import com.talvovex.util.Game;
import com.talvovex.util.Prefs;
import com.talvovex.util.SoundHelper;
import com.talvovex.view.SpriteFactory;
import com.talvovex.view.TextureLoader;
import com.talvovex.view.ToolboxResources;
import com.vanluyen.KidColoringNoAds.R;

import java.io.File;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;

public class KidsPaintA extends LayoutGameActivity {

	@Override
	protected int getLayoutID() {
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.AndEngineGameScreen;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) { // picked from the gallery (0) or taken with the camera (1)
		// Request code 0 returns a content Uri, which is loaded as a full bitmap. Request code 1
		// returns a Bitmap in the extras.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			Uri selectedImage = imageReturnedIntent.getData();
			Bitmap picked;
			try {
				picked = MediaStore.Images.Media.getBitmap(getContentResolver(),
						selectedImage);
				// The picked image is copied into an immutable ARGB_8888 bitmap, so the background
				// always gets a known pixel format.
				Bitmap image = picked.copy(Bitmap.Config.ARGB_8888, false);
				// If Game.toolController is not set yet, the loaded image is dropped.
				if (Game.toolController != null) {
					Game.toolController.setBackgroundImage(image);
				}
			} catch (Exception e) {
				// Any load failure, including an unreadable Uri, ends as a toast posted through
				// Game.handler, which was created in onCreate.
				Game.handler.post(new OpenFileFailedRunnable(this));
			}

		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			Bundle extras = imageReturnedIntent.getExtras();
			// Here the image arrives as a Bitmap under the "data" extra rather than as a Uri.
			Bitmap thumbnail = (Bitmap) extras.get("data");
			Bitmap image = thumbnail.copy(Bitmap.Config.ARGB_8888, false);
			if (Game.toolController != null) {
				Game.toolController.setBackgroundImage(image);
			}
		}
		// super is called after both branches, for every request code and result.
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
	}

	/**
	 * The layers are attached in the order toolbar, paint, overlay, so the overlay is drawn last
	 * and on top.
	 */
	public Entity toolbarLayer;
	public Entity paintLayer;
	public Entity overlayLayer;
	/**
	 * Created in onCreateScene and used by captureScreenshot, so a capture needs the scene to
	 * exist already.
	 */
	private ScreenCapture screenCapture;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Game.handler is made here on the main thread, so runnables posted to it later run on the
		// UI thread.
		Game.activity = this;
		Game.handler = new Handler();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers the fixed design size, and FillResolutionPolicy stretches it over the
		// whole surface.
		Game.camera = new Camera(0, 0, Game.designWidth, Game.designHeight);
		final FillResolutionPolicy resolutionPolicy = new FillResolutionPolicy();
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, resolutionPolicy,
				Game.camera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(false);
		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Sounds are loaded before onCreateResourcesFinished is signaled, so they are ready when
		// the scene is built.
		SoundHelper.loadSounds(this, new NoOpUpdateCallback());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		Game.scene = new Scene();
		// Background components are 0 to 1 floats, so (1, 1, 1) is white.
		Game.scene.setBackground(new Background(1, 1, 1));
		// Touch area binding keeps move events going to the entity that took the down event, even
		// after the finger leaves it.
		Game.scene.setTouchAreaBindingOnActionDownEnabled(true);
		Game.scene.setTouchAreaBindingOnActionMoveEnabled(true);

		createLayers();

		// Prepare Screen Capture
		screenCapture = new ScreenCapture();
		// The ScreenCapture entity is attached after the three layers, so it is drawn after them.
		Game.scene.attachChild(screenCapture);

		pOnCreateSceneCallback.onCreateSceneFinished(Game.scene);
	}

	private void createLayers() {
		toolbarLayer = new Entity();
		Game.scene.attachChild(toolbarLayer);

		paintLayer = new Entity();
		Game.scene.attachChild(paintLayer);

		overlayLayer = new Entity();
		Game.scene.attachChild(overlayLayer);
	}

	private void initGame() {
		// initGameContext must run first, because the following lines use Game.toolbox and
		// Game.sceneSnapshot, which it creates.
		initGameContext();
		initServices();
		Game.toolbox.loadTextures();

		// Key and result handlers check Game.toolController for null, since they can run before it
		// is available.
		Game.sceneSnapshot.runOnUpdate(new ToolController(), paintLayer, null);
	}

	@Override
	public void onPopulateScene(final Scene pScene,
			final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		// This runs after onCreateScene, so paintLayer already exists when initGame passes it on.
		initGame();
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	private void initGameContext() {
		Game.activity = this;
		Game.engine = this.getEngine();
		Game.sceneSnapshot = new SceneSnapshot();
		Game.colorSetting = new EmptyMarker();
		Game.toolbox = new ToolboxResources();
	}

	private void initServices() {
		Prefs.init(getApplicationContext());
		SpriteFactory.setBufferManager(getVertexBufferObjectManager());
		TextureLoader.init(getEngine(), getApplicationContext());
	}

	public void captureScreenshot(Runnable onFinished) {

		String state = Environment.getExternalStorageState();

		// Without mounted external storage the method returns early, and onFinished is never run.
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			final String strDescription = "SD Card unavailable. State found: "
					+ state;
			Game.showToast(strDescription, Toast.LENGTH_SHORT);
			return;
		}
		final File imageFolder = new File(Game.saveDirectory);
		if (!imageFolder.exists()) {
			try {
				// mkdirs reports failure by returning false.
				if (!imageFolder.mkdirs()) {
					throw new IllegalStateException();
				}
			} catch (final Exception e) {
				Game.showToast("Cannot create folder in the SD Card: "
						+ imageFolder.getAbsolutePath(), Toast.LENGTH_SHORT);
				return;
			}
		}

		final int surfaceViewWidth = mRenderSurfaceView.getWidth();
		final int surfaceViewHeight = mRenderSurfaceView.getHeight();
		// The capture is as large as the render surface view in pixels. The file name is
		// saveDirectory + current milliseconds + ".png", so saveDirectory must end with a
		// separator.
		screenCapture.capture(surfaceViewWidth, surfaceViewHeight, Game.saveDirectory
				+ System.currentTimeMillis() + ".png",
				new ScreenshotCaptureCallback(this, onFinished));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Killing the process after super.onDestroy also discards the static Game fields, so the
        // next launch starts from fresh globals.
        android.os.Process.killProcess(android.os.Process.myPid());		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed = false;
		// Menu reaches the editor's arrow button whenever an editor exists. Back does so only
		// while the editor is shown, and otherwise falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (Game.toolController != null && Game.toolController.getEditor() != null) {
				Game.toolController.getEditor().onArrowButtonClicked();
				processed = true;
			} 
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (tryClickArrowButton()) {
				processed = true;
			}
		}
		if (!processed) {
			processed = super.onKeyDown(keyCode, event);
		}
		return processed;
	}

	/**
	 * Returns true only when an editor exists and is shown, after clicking its arrow button.
	 */
	public boolean tryClickArrowButton() {
		boolean consumed = false;
		if (Game.toolController != null && Game.toolController.getEditor() != null) {
			if (Game.toolController.getEditor().isShown()) {
				Game.toolController.getEditor().onArrowButtonClicked();
				consumed = true;
			}
		}
		return consumed;
	}
	
	Uri insertIntoGallery(String path, String title, String desc, long now,
			int orientation) {
		ContentValues v = new ContentValues();

		v.put(MediaStore.Images.Media.TITLE, title);
		v.put(MediaStore.Images.Media.DISPLAY_NAME, title);
		v.put(MediaStore.Images.Media.DESCRIPTION, desc);
		// DATE_ADDED and DATE_MODIFIED are in seconds, DATE_TAKEN in milliseconds.
		v.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
		v.put(MediaStore.Images.Media.DATE_TAKEN, now);
		v.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000);
		v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		v.put(MediaStore.Images.Media.ORIENTATION, orientation);

		File f = new File(path);
		File parent = f.getParentFile();
		// The bucket is keyed by the hash of the lowercased parent path. path must contain a
		// directory part, or getParentFile returns null.
		String parentString = parent.toString().toLowerCase();
		String parentName = parent.getName().toLowerCase();

		v.put(MediaStore.Images.Media.BUCKET_ID, parentString.hashCode());
		v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, parentName);
		// File.length gives 0 if the file does not exist yet.
		v.put(MediaStore.Images.Media.SIZE, f.length());

		ContentResolver c = getContentResolver();
		// ContentResolver.insert may return null, and this method returns that null as is.
		Uri newUri = c.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);

		return newUri;
	}
	
}

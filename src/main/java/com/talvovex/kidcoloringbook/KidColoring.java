/*
 * Runs the main coloring screen. It connects the toolbar buttons, a row of palette buttons and
 * three spinners to a Painter view, opens on a random outline picture, and saves, shares or undoes
 * the painting. The pen and colour spinners change the painter directly. The image spinner and the
 * settings screen start other activities, whose answers come back to onActivityResult under
 * request codes 1 and 2. Saving writes the painter's drawing cache as a timestamped JPEG in a
 * folder on external storage; sharing first saves, then offers that file to a send chooser.
 */
package com.talvovex.kidcoloringbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.vanluyen.KidColoringNoAds.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

/**
 * Implements ColorPickerDialog2's listener so that a picked colour arrives in onColorPicked.
 */
public class KidColoring extends Activity implements
		ColorPickerDialog2.OnColorPickedListener {
	/**
	 * Assigned near the end of onCreate, after the spinners and buttons already have their
	 * listeners; save, share, undo and every colour or pen change go through it.
	 */
	Painter painter = null;
	/**
	 * Outline picture currently handed to painter; when a picture is chosen, the old one is
	 * recycled and then replaced.
	 */
	Bitmap currentBitmap = null;
	private Button drawButton = null;
	private Button coloringButton = null;
	private Button spareButton = null;
	private Button freestyleButton = null;
	Button colorChooserButton = null;
	private Spinner colorSpinner = null;
	private Spinner penSpinner = null;
	/**
	 * Declared as NDSpinner, which also notifies its listener when setSelection repeats the
	 * current position, after skipping the first such call.
	 */
	private NDSpinner imageSpinner = null;
	private RelativeLayout topLayout = null;
	private Button undoButton = null;
	private Button saveButton = null;
	private Button redButton = null;
	private Button magentaButton = null;
	private Button greenButton = null;
	private Button blueButton = null;
	private Button yellowButton = null;
	private Button whiteButton = null;
	private Button maroonButton = null;
	private Button lightBlueButton = null;
	private Button darkGreenButton = null;
	private Button orangeButton = null;
	private Button pinkButton = null;
	private Button darkOrangeButton = null;
	private static int defaultZoom = 4;
	private static int defaultBrushScale = 16;
	/**
	 * Starts as FILL; choosing a pen switches it to DRAW, and loading a chosen picture sets FILL
	 * again.
	 */
	int penMode = PaintMode.FILL;
	Activity activity = null;
	/**
	 * Each spinner's first onItemSelected, caused by setSelection(0) in setupSpinners, is ignored.
	 * Setup therefore changes neither the pen nor its colour, and does not open the thumbnail
	 * picker.
	 */
	private boolean penSpinnerPrimed = true;
	private boolean colorSpinnerPrimed = true;
	private boolean imageSpinnerPrimed = true;
	boolean imageSelected = false;
	/**
	 * Colour spinner positions index this array directly, and the adapter is built from the same
	 * array, so position and colour stay matched.
	 */
	private final int[] palette = new int[] { Color.RED, Color.MAGENTA,
			Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE, 0xFF800000,
			0xFF800080, 0xFF008000, 0xFF808000, 0xFF000080, 0xFF008080,
			0xFF00FFFF, 0xFFFF6600, 0xFFFF3300, 0xFFFF0066, 0xFFFF9900,
			0xFF009933, 0xFF3399FF, 0xFF0066FF, 0xFF000000, 0xFFC0C0C0,
			0xFF808080 };
	/**
	 * Four pens; position p sets stroke width 3 + 3p, giving 3, 6, 9 or 12.
	 */
	private final int[] penDrawables = new int[] { R.drawable.pencil1,
			R.drawable.pencil2, R.drawable.pencil3, R.drawable.pencil4, };
	/**
	 * Image spinner position p opens ThumbnailActivity with page p + 1, so the six thumbnails map
	 * to pages 1 to 6.
	 */
	private final int[] thumbnailDrawables = new int[] { R.drawable.thumb_5,
			R.drawable.thumb_21, R.drawable.thumb_47, R.drawable.thumb_73,
			R.drawable.thumb_87, R.drawable.thumb_113 };

	/**
	 * onActivityResult indexes this array with the result code less RESULT_FIRST_USER, so
	 * ThumbnailActivity must return 1 to 121.
	 */
	private final int[] kidDrawables = new int[] { R.drawable.kid_1,
			R.drawable.kid_2, R.drawable.kid_3, R.drawable.kid_4,
			R.drawable.kid_5, R.drawable.kid_6, R.drawable.kid_7,
			R.drawable.kid_8, R.drawable.kid_9, R.drawable.kid_10,
			R.drawable.kid_11, R.drawable.kid_12, R.drawable.kid_13,
			R.drawable.kid_14, R.drawable.kid_15, R.drawable.kid_16,
			R.drawable.kid_17, R.drawable.kid_18, R.drawable.kid_19,
			R.drawable.kid_20, R.drawable.kid_21, R.drawable.kid_22,
			R.drawable.kid_23, R.drawable.kid_24, R.drawable.kid_25,
			R.drawable.kid_26, R.drawable.kid_27, R.drawable.kid_28,
			R.drawable.kid_29, R.drawable.kid_30, R.drawable.kid_31,
			R.drawable.kid_32, R.drawable.kid_33, R.drawable.kid_34,
			R.drawable.kid_35, R.drawable.kid_36, R.drawable.kid_37,
			R.drawable.kid_38, R.drawable.kid_39, R.drawable.kid_40,
			R.drawable.kid_41, R.drawable.kid_42, R.drawable.kid_43,
			R.drawable.kid_44, R.drawable.kid_45, R.drawable.kid_46,
			R.drawable.kid_47, R.drawable.kid_48, R.drawable.kid_49,
			R.drawable.kid_50, R.drawable.kid_51, R.drawable.kid_52,
			R.drawable.kid_53, R.drawable.kid_54, R.drawable.kid_55,
			R.drawable.kid_56, R.drawable.kid_57, R.drawable.kid_58,
			R.drawable.kid_59, R.drawable.kid_60, R.drawable.kid_61,
			R.drawable.kid_62, R.drawable.kid_63, R.drawable.kid_64,
			R.drawable.kid_65, R.drawable.kid_66, R.drawable.kid_67,
			R.drawable.kid_68, R.drawable.kid_69, R.drawable.kid_70,
			R.drawable.kid_71, R.drawable.kid_72, R.drawable.kid_73,
			R.drawable.kid_74, R.drawable.kid_75, R.drawable.kid_76,
			R.drawable.kid_77, R.drawable.kid_78, R.drawable.kid_79,
			R.drawable.kid_80, R.drawable.kid_81, R.drawable.kid_82,
			R.drawable.kid_83, R.drawable.kid_84, R.drawable.kid_85,
			R.drawable.kid_86, R.drawable.kid_87, R.drawable.kid_88,
			R.drawable.kid_89, R.drawable.kid_90, R.drawable.kid_91,
			R.drawable.kid_92, R.drawable.kid_93, R.drawable.kid_94,
			R.drawable.kid_95, R.drawable.kid_96, R.drawable.kid_97,
			R.drawable.kid_98, R.drawable.kid_99, R.drawable.kid_100,
			R.drawable.kid_101, R.drawable.kid_102, R.drawable.kid_103,
			R.drawable.kid_104, R.drawable.kid_105, R.drawable.kid_106,
			R.drawable.kid_107, R.drawable.kid_108, R.drawable.kid_109,
			R.drawable.kid_110, R.drawable.kid_111, R.drawable.kid_112,
			R.drawable.kid_113, R.drawable.kid_114, R.drawable.kid_115,
			R.drawable.kid_116, R.drawable.kid_117, R.drawable.kid_118,
			R.drawable.kid_119, R.drawable.kid_120, R.drawable.kid_121

	};
	/**
	 * Brush scale given to the painter once in onCreate; nothing here changes it afterwards.
	 */
	private int penSize = 1;
	/**
	 * Last colour chosen here; it sets the chooser button's background and starts as green.
	 */
	int currentColor = Color.GREEN;
	private boolean initialized = true;
	/**
	 * Refreshed from preference key m_enablesound, default true, each time refreshColor runs.
	 */
	boolean soundEnabled = true;
	/**
	 * Shorter display side in pixels, computed in onCreate before the spinner adapters receive it.
	 */
	private int screenSize = 0;

	/** Saves the painting as a JPEG and returns its path, or "" on failure */
	final String saveImage() {
		String path = "";
		// Without mounted external storage nothing is written; the error string is shown and "" is
		// returned.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File sdCard = Environment.getExternalStorageDirectory();
			String externalStorage = sdCard.getAbsolutePath();
			Calendar c = Calendar.getInstance();
			// Calendar.MONTH is zero-based and HOUR_OF_DAY is 24-hour. Hour, minute and second are
			// separated but not padded.
			String timestamp = new StringBuilder()
					.append(c.get(Calendar.YEAR)).append("_")
					.append(c.get(Calendar.MONTH)).append("_")
					.append(c.get(Calendar.DATE)).append("_")
					.append(c.get(Calendar.HOUR_OF_DAY)).append("_").append(c.get(Calendar.MINUTE))
					.append("_").append(c.get(Calendar.SECOND)).toString();
			// The file sits in Kidcoloringhd directly under the external storage root and is named
			// by the timestamp, so saves within the same second share a name.
			path = externalStorage + "/Kidcoloringhd/" + timestamp + ".jpg";
			File file = new File(externalStorage + "/Kidcoloringhd");
			if (!file.exists() && !file.mkdir()) { // Directory missing and cannot be made
				showMessage("Cannot create dir " + file.getAbsolutePath());
				path = "";
			} else {
				try {
					FileOutputStream fos = new FileOutputStream(path);
					// Writes the painter's drawing cache, which onCreate enables, at JPEG quality
					// 100.
					painter.getDrawingCache().compress(Bitmap.CompressFormat.JPEG,
							100, fos);
					fos.close();
					String msg = activity.getString(R.string.app_savedmsg);
					Toast.makeText(this, msg + " " + path, Toast.LENGTH_SHORT).show();
					// Created with the new path and the image/jpeg type; the reference is not
					// kept.
					new MediaFileScanner(this, path, "image/jpeg");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					showMessage("Cannot save image to: " + path);
					path = "";
				} catch (IOException e) {
					e.printStackTrace();
					showMessage("Cannot save image to: " + path);
					path = "";
				}
			}
		} else {
			showMessage(activity.getString(R.string.app_savederrormsg));
			path = "";
		}
		return path;
	}

	/**
	 * Modal alert titled with the app name, whose single OK button only dismisses it.
	 */
	private void showMessage(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Kid Coloring");
		builder.setMessage(msg);
		builder.setPositiveButton("OK", null);
		builder.show();
	}

	private void shareImage() {
		// Each share writes a new file through saveImage; a failed save has shown its message.
		final String filename = saveImage();
		if (filename.length() == 0) {
			return;
		}
		File file = new File(filename);
		final String subject = activity.getString(R.string.app_emailsubject);
		Uri photoUri = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822"); // for e-mail clients
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// This second setType replaces message/rfc822, so the intent is sent as image/jpeg,
		// carrying the subject and the file URI as its stream.
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, photoUri);
		startActivity(Intent.createChooser(intent, "Send mail:"));
	}

	/** Undo the last bit of drawing. */
	final void undo() {
		painter.undo();
	}

	/** Initializes the spinners */
	private void setupSpinners() {
		penSpinner.setAdapter(new ResourceSpinnerAdapter(this, penDrawables,
				screenSize));
		penSpinner.setOnItemSelectedListener(new PenSpinnerListener());
		penSpinner.setSelection(0);
		colorSpinner.setAdapter(new ColorSpinnerAdapter(this, palette,
				screenSize));
		colorSpinner.setOnItemSelectedListener(new ColorSpinnerListener());
		colorSpinner.setSelection(0);
		imageSpinner.setAdapter(new ResourceSpinnerAdapter(this,
				thumbnailDrawables, screenSize));
		imageSpinner.setOnItemSelectedListener(new ImageSpinnerListener());
		imageSpinner.setSelection(0);
	}

	class PenSpinnerListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> adapter, View view,
				int position, long id) {
			// Any pen choice switches the painter to DRAW; for example, position 2 gives stroke
			// width 3 + 2 * 3 = 9.
			if (adapter != null) {
				if (!penSpinnerPrimed) {
					painter.setStrokeWidth(3 + position * 3);
					penMode = PaintMode.DRAW;
					painter.setMode(penMode);
				} else {
					penSpinnerPrimed = false;
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	class ColorSpinnerListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> adapter, View view,
				int position, long id) {
			// Painter and currentColor get the same palette entry; for example, position 3 gives
			// Color.BLUE.
			if (adapter != null) {
				if (!colorSpinnerPrimed) {
					painter.setColor(palette[position]);
					currentColor = palette[position];
				} else {
					colorSpinnerPrimed = false;
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/**
	 * Request code 2 makes onActivityResult call refreshColor, whatever the settings screen
	 * returns.
	 */
	private void openSettings() {
		startActivityForResult(new Intent(getBaseContext(),
				KidReference.class), 2);
	}

	private void loadSoundPreference() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		this.soundEnabled = prefs.getBoolean("m_enablesound", true);
	}

	/**
	 * Re-reads the sound setting, which the settings screen may have changed, then repaints the
	 * chooser button with currentColor.
	 */
	private void refreshColor() {
		loadSoundPreference();
		colorChooserButton.setBackgroundColor(currentColor);
	}

	@Override
	public void onColorPicked(int color) {
		// Keeps currentColor, the chooser button and the painter in step with the dialog's colour.
		currentColor = color;
		colorChooserButton.setBackgroundColor(currentColor);
		painter.setColor(color);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 2:
			// refresh the color box
			refreshColor();
			break;
		case 1:
			// The result code carries the chosen picture index plus RESULT_FIRST_USER (1). RESULT_OK
			// (-1) and RESULT_CANCELED (0) load nothing.
			if (resultCode >= RESULT_FIRST_USER) {
				imageSelected = false;
				penMode = PaintMode.FILL;
				painter.setMode(penMode);
				// For example, result code 5 gives index 4, which loads kid_5.
				int imageId = kidDrawables[resultCode - RESULT_FIRST_USER];
				// Load the new bitmap with Options
				if (currentBitmap != null) {
					// Recycling and dropping the old bitmap before decoding keeps the two from
					// being held at once.
					currentBitmap.recycle();
					currentBitmap = null;
					System.gc();
				}
				BitmapFactory.Options options = new BitmapFactory.Options();
				// inPurgeable lets the decoded pixels be reclaimed under memory pressure on older
				// platform versions; newer ones ignore it.
				options.inPurgeable = true;
				currentBitmap = BitmapFactory.decodeResource(getResources(), imageId, options);
				// Old strokes are cleared before the new picture is set, so the new picture starts
				// without the previous drawing.
				painter.clearStrokes();
				painter.setImage(currentBitmap);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		activity = this;
		/* Initialize controls */
		colorSpinner = findViewById(R.id.spinner_color);
		penSpinner = findViewById(R.id.spinner_pen);
		imageSpinner = findViewById(R.id.spinner_imgchooser);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Keeps the shorter side, for example 1080 for a 1080 x 1920 display in either
		// orientation.
		screenSize = metrics.widthPixels;
		if (metrics.heightPixels < metrics.widthPixels) {
			screenSize = metrics.heightPixels;
		}

		setupSpinners();
		drawButton = findViewById(R.id.btndraw);
		coloringButton = findViewById(R.id.btncoloring);
		freestyleButton = findViewById(R.id.btnfreestyle);
		colorChooserButton = findViewById(R.id.colorchooser);
		saveButton = findViewById(R.id.btnsave);
		undoButton = findViewById(R.id.btnundo);
		colorChooserButton.setBackgroundColor(currentColor);
		topLayout = findViewById(R.id.top_LinearLayout);
		drawButton.setOnClickListener(new DrawModeClickListener(this));
		coloringButton.setOnClickListener(new PaintModeClickListener(this));
		freestyleButton.setOnClickListener(new FreestyleClickListener(this));
		colorChooserButton.setOnClickListener(new ColorPickerOpenClickListener(this));
		saveButton.setOnClickListener(new ToolbarClickListener(this));
		undoButton.setOnClickListener(new OptionsClickListener(this));

		redButton = findViewById(R.id.btncolor0xFFFF0000);
		redButton.setOnClickListener(new RedColorListener(this));
		magentaButton = findViewById(R.id.btncolor0xFFFF00FF);
		magentaButton.setOnClickListener(new MagentaColorListener(this));
		greenButton = findViewById(R.id.btncolor0xFF00FF00);
		greenButton.setOnClickListener(new GreenColorListener(this));
		blueButton = findViewById(R.id.btncolor0xFF0000FF);
		blueButton.setOnClickListener(new BlueColorClickListener(this));
		yellowButton = findViewById(R.id.btncolor0xFFFFFF00);
		yellowButton.setOnClickListener(new YellowColorClickListener(this));
		whiteButton = findViewById(R.id.btncolor0xFFFFFFFF);
		whiteButton.setOnClickListener(new WhiteColorClickListener(this));
		maroonButton = findViewById(R.id.btncolor0xFF800000);
		maroonButton.setOnClickListener(new MaroonColorClickListener(this));
		lightBlueButton = findViewById(R.id.btncolor0xFF3399FF);
		lightBlueButton.setOnClickListener(new LightBlueColorClickListener(this));
		darkGreenButton = findViewById(R.id.btncolor0xFF009933);
		darkGreenButton.setOnClickListener(new GreenColorClickListener(this));
		orangeButton = findViewById(R.id.btncolor0xFFFF9900);
		orangeButton.setOnClickListener(new OrangeColorClickListener(this));
		pinkButton = findViewById(R.id.btncolor0xFFFF0066);
		pinkButton.setOnClickListener(new PinkColorClickListener(this));
		darkOrangeButton = findViewById(R.id.btncolor0xFFFF6600);
		darkOrangeButton.setOnClickListener(new DarkOrangeColorClickListener(this));
		// Runs before painter is looked up; it touches only the preferences and the chooser
		// button.
		refreshColor();
		painter = findViewById(R.id.paint_view);
		// saveImage compresses getDrawingCache, so the cache is turned on before any save.
		painter.setDrawingCacheEnabled(true);
		painter.setBrushScale(penSize);
		// Start with a random outline picture
		Random r = new Random();
		// nextInt(121) yields 0 to 120, so any of the outline pictures can come first.
		int imageIndex = r.nextInt(kidDrawables.length);
		int imageId = kidDrawables[imageIndex];
		// Load the new bitmap with Options
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		currentBitmap = BitmapFactory.decodeResource(getResources(), imageId, options);
		// The start picture goes in through setBitmap without clearStrokes, unlike a picked one in
		// onActivityResult.
		painter.setBitmap(currentBitmap);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the whole process once the activity is destroyed, so nothing held in memory
		// outlives it.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Handled items return true; anything else is passed to the superclass, whose answer is
		// returned.
		switch (item.getItemId()) {
		case R.id.save:
			// The path is discarded; saveImage itself tells the user whether the save succeeded.
			saveImage();
			break;
		case R.id.undo:
			undo();
			break;
		case R.id.sendimage:
			shareImage();
			break;
		case R.id.menu_setting:
			openSettings();
			break;
		case R.id.menu_about:
			AboutDialog.showAbout(this);
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	class ImageSpinnerListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> adapter, View view,
				int position, long id) {
			if (adapter != null) {
				// After the setup callback, every thumbnail choice starts ThumbnailActivity under
				// request code 1, and its result code picks the picture in onActivityResult.
				if (!imageSpinnerPrimed) {
					Intent myIntent = new Intent(getBaseContext(),
							ThumbnailActivity.class);
					myIntent.putExtra("page", position + 1);
					startActivityForResult(myIntent, 1);
				} else {
					imageSpinnerPrimed = false;
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}
}

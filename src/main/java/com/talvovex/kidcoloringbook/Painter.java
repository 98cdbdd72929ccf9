/*
 * Custom view that shows a line-art picture and lets the user either flood-fill its light areas or
 * draw freehand strokes on top. On first draw it records its size and starts loading: a FillThread
 * builds the FillState from bitmap while a progress dialog shows, and ProgressHandler then clears
 * loading and redraws. Drawing layers the painted base layer, then the semi-transparent line
 * overlay, then every stroke in order. Color, mode and stroke width changes take effect at the
 * next touch.
 */
package com.talvovex.kidcoloringbook;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vanluyen.KidColoringNoAds.R;

import java.util.ArrayList;
import java.util.Arrays;

public class Painter extends View {
	/**
	 * Darkness cutoff, where darkness is 255 minus the red channel.
	 */
	private static final int THRESHOLD = 50;

	private Context context = null;
	private boolean firstDraw = true;
	/**
	 * Set while a FillThread runs, so startLoading never starts a second one; ProgressHandler
	 * clears it.
	 */
	boolean loading = false;
	ProgressDialog progressDialog = null;
	private int mode = PaintMode.FILL;
	FillState fillState = null;
	private Paint fillPaint = null;
	private int color = 0xFF00FF00;
	private int width = 0;
	private int height = 0;
	Bitmap bitmap = null;
	private ArrayList<Stroke> strokes = null;
	private int strokeWidth = 6;
	private Paint strokePaint = null;
	private Path currentPath = null;
	private Stroke currentStroke = null;
	private int brushScale = 1;

	public Painter(Context context) {
		this(context, null);
		this.context = context;
		this.setDrawingCacheEnabled(true);
		initPaints();
	}

	public Painter(Context context, AttributeSet attributes) {
		super(context, attributes);
		this.context = context;
		this.setDrawingCacheEnabled(true);
		initPaints();
	}

	/**
	 * Ignored until loading has produced a fill state.
	 */
	private void floodFill(int x, int y) {
		if ((fillState == null) || (fillState.mask == null) || (fillState.visited == null)) {
			return;
		}
		// Each fill restarts from the original line mask, so a region painted earlier can be
		// filled again with a new color, while pixels keeps all earlier colors.
		System.arraycopy(fillState.mask, 0, fillState.visited, 0, fillState.width * fillState.height);
		ImageUtils.floodFill(x, y, fillState.width, fillState.height, fillState.visited, fillState.pixels, fillState.color);
		fillState.baseLayer.setPixels(fillState.pixels, 0, fillState.width, 0, 0, fillState.width, fillState.height);
		this.refresh();
	}

	private void initPaints() {
		fillPaint = new Paint();
		fillPaint.setColor(this.color);
		strokes = new ArrayList<Stroke>();
		strokePaint = new Paint();
		strokePaint.setDither(true);
		strokePaint.setColor(this.color);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(strokeWidth);
	}

	private void startLoading() {
		if (!loading) {
			loading = true;
			// The handler is created on the calling thread, so its message is handled there after
			// the background build finishes.
			this.progressDialog = ProgressDialog.show(this.context, context.getString(R.string.app_loading), context.getString(R.string.app_loading), true);
			ProgressHandler handler = new ProgressHandler(this);
			new FillThread(this, handler).start();
		}
	}

	final void refresh() {
		this.invalidate();
	}

	public void clearStrokes() {
		while (strokes.size() > 0) {
			Stroke stroke = strokes.remove(strokes.size() - 1);
			strokes.remove(stroke);
		}
		refresh();
	}

	public void setStrokeWidth(int value) {
		strokeWidth = value;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void undo() {
		if (strokes.size() > 0) {
			Stroke stroke = strokes.remove(strokes.size() - 1);
			strokes.remove(stroke);
		}
		refresh();
	}

	/**
	 * Also updates the loaded fill state, because fills read their color from there.
	 */
	public void setColor(int color) {
		this.color = color;
		if (fillState != null) {
			fillState.color = color;
		}
	}

	public void setImage(Bitmap bitmap) {
		// Dropping the old state first lets its buffers be reclaimed before the new ones are
		// built.
		if (this.bitmap != null) {
			fillState = null;
			this.bitmap = null;
			System.gc();
		}
		this.bitmap = bitmap;
		startLoading();
	}

	public FillState buildFillState(Bitmap bitmap) {
		FillState fillState = new FillState();
		// Uses the view size captured on first draw, so the picture is stretched to the view.
		int width = this.width;
		int height = this.height;
		fillState.color = color;
		fillState.width = width;
		fillState.height = height;
		int numPixels = width * height;
		Bitmap scaledBitmap = ImageUtils.scaleBitmap(bitmap, width, height);
		fillState.fillLayer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		fillState.mask = new byte[numPixels];
		int[] pixels = new int[numPixels];
		scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < numPixels; i++) {
			int pixel = pixels[i];
			int gray = 255 - ImageUtils.red(pixel);
			// 1 marks fillable pixels, and the overlay pixel becomes black with alpha equal to
			// darkness; for example, red 230 gives darkness 25, alpha 25 and a fillable entry.
			fillState.mask[i] = (byte) (gray < THRESHOLD ? 1 : 0);
			pixels[i] = gray << 24;
		}
		fillState.fillLayer.setPixels(pixels, 0, width, 0, 0, width, height);
		fillState.baseLayer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The base layer and pixels start all white; fills write colors into pixels and then copy
		// them here.
		fillState.baseLayer.eraseColor(0xffffffff);
		fillState.visited = new byte[numPixels];
		fillState.pixels = new int[numPixels];
		Arrays.fill(fillState.pixels, 0xffffffff);
		return fillState;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setBrushScale(int value) {
		this.brushScale = value;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The size is known only once the view is laid out, so the first draw captures it and
		// starts the initial load.
		if (firstDraw) {
			firstDraw = false;
			width = this.getWidth();
			height = this.getHeight();
			startLoading();
		}
		if (fillState != null) {
			if (fillState.baseLayer != null) {
				canvas.drawBitmap(fillState.baseLayer, 0, 0, fillPaint);
			}
			if (fillState.fillLayer != null) {
				canvas.drawBitmap(fillState.fillLayer, 0, 0, fillPaint);
			}
		}
		for (Stroke stroke : strokes) {
			canvas.drawPath(stroke.getPath(), stroke.getPaint());
		}
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mode == PaintMode.FILL) {
				floodFill((int) event.getX(), (int) event.getY());
			} else {
				currentPath = new Path();
				currentPath.moveTo(event.getX(), event.getY());
				currentPath.lineTo(event.getX(), event.getY());
				// Each stroke gets its own Paint, so later color or width changes leave earlier
				// strokes unchanged; the drawn width is three times strokeWidth.
				strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				strokePaint.setDither(true);
				strokePaint.setColor(color);
				strokePaint.setStyle(Paint.Style.STROKE);
				strokePaint.setStrokeJoin(Paint.Join.ROUND);
				strokePaint.setStrokeCap(Paint.Cap.ROUND);
				strokePaint.setStrokeWidth(strokeWidth * 3);
				currentStroke = new Stroke();
				currentStroke.setPath(currentPath);
				currentStroke.setPaint(strokePaint);
				strokes.add(currentStroke);
				refresh();
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Moves and the final up extend the path begun on down; in fill mode, only the down
			// touch acts.
			if (mode == PaintMode.DRAW) {
				currentPath.lineTo(event.getX(), event.getY());
				refresh();
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (mode == PaintMode.DRAW) {
				currentPath.lineTo(event.getX(), event.getY());
				refresh();
			}
		}
		return true;
	}
}

package com.talvovex.game.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import com.talvovex.entity.CanvasLayer;
import com.talvovex.control.ToolController;
import com.talvovex.brush.LayeredDrawer;
import com.talvovex.util.Game;
import com.talvovex.view.SpriteFactory;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Undo history of up to five 720x480 snapshots. Index 0 is the newest and currentPage counts how
 * many steps back the shown page is.
 */
public class PageHistoryView extends CanvasLayer {

	protected Bitmap[] pages = new Bitmap[5];
	protected boolean[] pageReady = new boolean[5];
	protected Canvas[] pageCanvases = new Canvas[5];

	protected int currentPage = 0;

	private ToolController host;

	public PageHistoryView(ToolController host,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// Same 720x480 size as the page bitmaps, so pages copy onto the source at 0,0 with no
		// scaling.
		super(Game.designWidth, Game.designHeight, vertexBufferObjectManager, false);
		this.host = host;
		displaySprite = new HistoryTouchArea(this, 0, 0, textureRegion,
				SpriteFactory.getBufferManager());
		attachChild(displaySprite);

		for (int i = 0; i < 5; i++) {
			pages[i] = Bitmap.createBitmap(Game.designWidth, Game.designHeight, Bitmap.Config.ARGB_8888);
			pageCanvases[i] = new Canvas(pages[i]);
			pageReady[i] = false;
		}
		// The starting blank page counts as recorded, so stepping back from later pages can return
		// to it.
		pageReady[0] = true;
	}

	/**
	 * @see com.talvovex.entity.CanvasLayer#clearCanvas()
	 */
	@Override
	public void clearCanvas() {
		// Recording after clearing makes a clear one more step in the history.
		super.clearCanvas();
		recordPage();
	}

	protected void showPage(int i) {
		currentPage = i;
		// drawBitmap with no paint blends over what is there, so clearing first keeps the old
		// content from showing through transparent pixels.
		source.getCanvas().drawColor(0, PorterDuff.Mode.CLEAR); // Clear to transparent
		source.getCanvas().drawBitmap(pages[i], 0, 0, null);
		// Without this the GPU texture keeps showing the previous page.
		textureAtlas.setUpdateOnHardwareNeeded(true);
	}

	/**
	 * Only references are exchanged, so the five bitmaps and their canvases are reused and never
	 * reallocated.
	 */
	protected void swapPages(int s, int d, boolean swapReady) {
		Bitmap b = pages[s];
		Canvas c = pageCanvases[s];
		pages[s] = pages[d];
		pageCanvases[s] = pageCanvases[d];
		pages[d] = b;
		pageCanvases[d] = c;

		if (swapReady) {
			boolean s1 = pageReady[s];
			pageReady[s] = pageReady[d];
			pageReady[d] = s1;
		}
	}

	public void drawOtherPage(PageHistoryView other) {
		// Drawn over the current content without clearing, so the other page is blended on top.
		getCanvas().drawBitmap(other.getBitmap(), 0, 0, null);
	}

	/**
	 * x and y are not used; the host gets the event's own coordinates. Always returns true, so
	 * every touch is consumed.
	 */
	public boolean handleTouch(TouchEvent event, float x, float y) {
		if (event.isActionMove()) {
			host.onTouchMove(event.getX(), event.getY(), false);
		} else if (event.isActionDown()) {
			host.onTouchMove(event.getX(), event.getY(), true);
		} else if (event.isActionUp()) {
			if (host.getTool() instanceof LayeredDrawer) {
				if (((LayeredDrawer)host.getTool()).isLayered()) {
					host.getMainLayer().drawOtherPage(host.getSubLayer());
				}
				host.getSubLayer().getCanvas()
						.drawColor(0, PorterDuff.Mode.CLEAR);
				host.getMainLayer().refreshTexture();
				host.getSubLayer().refreshTexture();
			}
			// Recording only on finger up makes a whole stroke one history step.
			recordPage();
			host.getEditor().getColorBoard().applyTileColor();
		}
		return true; // We took care of the event
	}

	public boolean undo() {
		// Steps one page older. It fails at the last slot or when that slot was never recorded or
		// was discarded.
		if (currentPage != pages.length - 1) {
			if (pageReady[currentPage + 1]) {
				currentPage++;
				showCurrentPage();
				return true; // moved to the next older page.
			} else {
				return false; // no page recorded there.
			}
		} else {
			return false; // already at the oldest kept page.
		}
	}

	public boolean redo() {
		// Steps one page newer. It fails when the newest page is already shown.
		if (currentPage == 0) {
			return false; // already at the newest page.
		} else {
			currentPage--;
			showCurrentPage();
			return true; // moved to the next newer page.
		}
	}

	/**
	 * Called after something is drawn on to the canvas associating to this
	 * view.
	 */
	protected void recordPage() {
		// Example with currentPage 2: old pages 2, 3, 4 move to slots 0, 1, 2 with their flags,
		// and then flags 3 and 4 are cleared.
		if (currentPage > 0) {
			// Shift the current and older pages to the beginning of the array.
			for (int i = 0; i < pages.length - currentPage; i++) {
				swapPages(currentPage + i, i, true);
			}
			// The user went back to some previous state and draw something
			// on to the board. Hence the redo stack needs to be cleared.
			for (int i = pages.length - currentPage; i < pages.length; i++) {
				pageReady[i] = false;
			}
			currentPage = 0;
		}

		// Shift pages back to accommodate the next undo stack.
		for (int i = pages.length - 1; i > 0; i--) {
			swapPages(i, i - 1, true);
		}
		// Record page to buffer.
		pageCanvases[0].drawColor(0, PorterDuff.Mode.CLEAR); // Clear to transparent
		pageCanvases[0].drawBitmap(source.getBitmap(), 0, 0, null);
		pageReady[0] = true;
	}

	protected void showCurrentPage() {
		showPage(currentPage);
	}

}

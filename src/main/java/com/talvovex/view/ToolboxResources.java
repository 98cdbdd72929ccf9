/*
 * Loads and holds the editor's toolbox graphics: texture regions for the toolbox, buttons and each
 * tool, plus raw Bitmaps for brush and tool-head images. loadTextures fills every instance field
 * in one pass. It needs TextureLoader.init to have run, because both the region loads and the
 * asset reads go through its engine and context. The per-tool arrays are indexed by tool number,
 * from 0 to TOOL_COUNT - 1.
 */
package com.talvovex.view;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ToolboxResources {
	public static final int BRUSH_COUNT = 18;
	/**
	 * Each tool has one brush image, so both counts stay equal. Head images exist only where
	 * HAS_HEAD is set.
	 */
	public static final int TOOL_COUNT = BRUSH_COUNT;
	/**
	 * Indices 3 to 10 and 13 to 17 are set true, so tools 0, 1, 2, 11 and 12 have no head image.
	 */
	public static final boolean[] HAS_HEAD = new boolean[TOOL_COUNT];
	static {
		for (int i = 3; i <= 10; i++)
			HAS_HEAD[i] = true;
		for (int i = 13; i <= 17; i++)
			HAS_HEAD[i] = true;
	}

	public Bitmap[] brushBitmaps;
	public Bitmap[] headBitmaps;

	public ITextureRegion bookRegion;
	public ITextureRegion pageBackRegion;
	public ITextureRegion pageForwardRegion;

	public ITextureRegion upperRegion;
	public ITextureRegion lowerRegion;
	public ITextureRegion brushBoxRegion;
	public ITextureRegion sphereRegion;
	public ITextureRegion brushesRegion;
	public ITextureRegion[] toolRegions;
	public ITextureRegion[] shadowRegions;
	public ITextureRegion colorPadRegion;
	public ITextureRegion colorSubPadRegion;
	public ITextureRegion addRegion;
	public ITextureRegion subtractRegion;
	public ITextureRegion arrowRegion;
	public ITextureRegion rainbowRegion;

	public TiledTextureRegion colorCellRegion;
	public ITextureRegion backgroundRegion;
	public ITextureRegion foregroundRegion;
	public TiledTextureRegion backgroundModeRegion;

	public ITextureRegion saveRegion;
	public ITextureRegion clearRegion;
	public ITextureRegion backButtonRegion;
	public ITextureRegion undoRegion;
	public ITextureRegion redoRegion;
	public ITextureRegion shareRegion;

	/**
	 * Images are read in index order, and try-with-resources closes each stream. An exception
	 * stops the whole loop: the remaining entries stay null and the error is only printed. An
	 * image that cannot be decoded also leaves null, since decodeStream returns null in that case.
	 */
	private void loadBrushBitmaps() {
		brushBitmaps = new Bitmap[BRUSH_COUNT];
		AssetManager assets = TextureLoader.context.getAssets();
		try {
			for (int i = 0; i < BRUSH_COUNT; i++) {
				try (InputStream in = assets.open("gfx/brushes/brush" + i + ".png")) {
					brushBitmaps[i] = BitmapFactory.decodeStream(in);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tools without a head keep a null entry. As with the brushes, an exception skips all later
	 * heads and is only printed.
	 */
	private void loadHeadBitmaps() {
		headBitmaps = new Bitmap[TOOL_COUNT];
		AssetManager assets = TextureLoader.context.getAssets();
		try {
			for (int i = 0; i < TOOL_COUNT; i++) {
				if (HAS_HEAD[i]) {
					try (InputStream in = assets.open("gfx/tools/head" + i + ".png")) {
						headBitmaps[i] = BitmapFactory.decodeStream(in);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the bitmap loaders, a missing texture asset here throws from TextureLoader and aborts
	 * the rest of the load. The bitmaps are read last, after every texture region.
	 */
	public void loadTextures() {
		upperRegion = TextureLoader.loadTextureRegion("gfx/toolbox_upper.png");
		lowerRegion = TextureLoader.loadTextureRegion("gfx/toolbox_lower.png");
		brushBoxRegion = TextureLoader.loadTextureRegion("gfx/toolbox_brushbox.png");

		sphereRegion = TextureLoader.loadTextureRegion("gfx/brushbox_sphere.png");
		brushesRegion = TextureLoader.loadTextureRegion("gfx/brushbox_brushes.png");

		addRegion = TextureLoader.loadTextureRegion("gfx/buttons/add.png");
		subtractRegion = TextureLoader.loadTextureRegion("gfx/buttons/subtract.png");
		arrowRegion = TextureLoader.loadTextureRegion("gfx/buttons/arrow.png");

		// Loads gfx/tools/tool0.png to tool17.png, and the matching shadow images, one per tool
		// index.
		toolRegions = TextureLoader.loadTextureRegions("gfx/tools/tool", TOOL_COUNT);
		shadowRegions = TextureLoader.loadTextureRegions("gfx/tools/shadow", TOOL_COUNT);
		colorPadRegion = TextureLoader.loadTextureRegion("gfx/colorpad.png");
		colorSubPadRegion = TextureLoader.loadTextureRegion("gfx/colorsubpad.png");
		rainbowRegion = TextureLoader.loadTextureRegion("gfx/rainbow.png");

		// A grid of 2 columns by 2 rows, giving four tiles.
		colorCellRegion = TextureLoader.loadTiledRegion("gfx/colorcell.png", 2, 2);

		backgroundRegion = TextureLoader.loadTextureRegion("gfx/buttons/background.png");
		foregroundRegion = TextureLoader.loadTextureRegion("gfx/buttons/foreground.png");

		// A grid of 3 columns by 2 rows, giving six tiles.
		backgroundModeRegion = TextureLoader.loadTiledRegion("gfx/buttons/backgroundmode.png", 3, 2);

		saveRegion = TextureLoader.loadTextureRegion("gfx/buttons/save.png");
		clearRegion = TextureLoader.loadTextureRegion("gfx/buttons/clear.png");
		backButtonRegion = TextureLoader.loadTextureRegion("gfx/buttons/back.png");

		undoRegion = TextureLoader.loadTextureRegion("gfx/buttons/undo.png");
		redoRegion = TextureLoader.loadTextureRegion("gfx/buttons/redo.png");
		shareRegion = TextureLoader.loadTextureRegion("gfx/buttons/share.png");

		bookRegion = TextureLoader.loadTextureRegion("gfx/book.png");
		pageBackRegion = TextureLoader.loadTextureRegion("gfx/back.png");
		pageForwardRegion = TextureLoader.loadTextureRegion("gfx/forward.png");

		loadBrushBitmaps();
		loadHeadBitmaps();
	}

}

/*
 * Book panel that shows one chapter at a time as four foreground pictures, each loaded into its
 * own texture atlas. An arrow tap calls goPrev or goNext. Those fade the cells out, reload the
 * atlases through a timer at 0.25 s, fade the cells back in, and restore the arrows at 0.5 s.
 * Tapping a cell loads that picture into a separate atlas, hands it to the tool controller, and
 * scales the scene away, after which the stored onHidden runnable is posted. Touch areas are
 * registered when the scene is shown and removed when it hides.
 */
package com.talvovex.game.editor;

import com.talvovex.util.Game;
import com.talvovex.util.Prefs;
import com.talvovex.entity.HighlightSprite;
import com.talvovex.view.SpriteFactory;
import com.talvovex.view.TextureLoader;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseSineOut;

public class ChapterSelectScene extends Entity {
	
	/**
	 * One cell per atlas; loadChapter sets each cell's index to the picture number it currently
	 * shows.
	 */
	HighlightSprite[] cells;
	HighlightSprite prevArrow;
	HighlightSprite nextArrow;
	private BitmapTextureAtlas[] atlases;
	private ITextureRegion[] regions;
	private BitmapTextureAtlas pictureAtlas;
	/**
	 * Chapter last loaded; goPrev and goNext only step it within 0 to 8.
	 */
	private int currentChapter = 0;
	
	/**
	 * Run once after the shrink animation finishes; HideOnFinishListener posts it and then clears
	 * it.
	 */
	Runnable onHidden;
	
	public ChapterSelectScene() {
		setScaleCenter(360f, 240f);
		attachChild(SpriteFactory.newDitheredSprite(0, 0, Game.toolbox.bookRegion));
		createAtlases();
		createCells();
		createArrows();
	}
	
	/**
	 * The picture number comes from sprite.index, so it matches the chapter most recently loaded.
	 */
	void onCellTapped(HighlightSprite sprite) {
		// Gets its own texture, which a later page's loading does not clear.
		Game.toolController.showSprite(SpriteFactory.newSprite(0, 0, TextureLoader.loadAtlasRegion(pictureAtlas,
				"gfx/foregrounds/" + sprite.index + ".png")));
		hideCurrent();
	}
	
	/**
	 * The arrows stay hidden until ArrowVisibilityCallback fires at 0.5 s, and the pictures are
	 * swapped at 0.25 s, just as the 0.25 s fade-out ends. Clearing modifiers first keeps an
	 * earlier fade from running alongside this one when the arrows are tapped quickly.
	 */
	private void changeChapter(final int toChapter) {
		prevArrow.setVisible(false);
		nextArrow.setVisible(false);
		for (int i = 0; i < cells.length; i++) {
			cells[i].clearEntityModifiers();
			cells[i].registerEntityModifier(new AlphaModifier(0.25f, 1, 0, EaseSineOut.getInstance()));
		}
		registerUpdateHandler(new TimerHandler(0.25f, new ShowPageCallback(this, toChapter)));
		registerUpdateHandler(new TimerHandler(0.5f, new ArrowVisibilityCallback(this, toChapter)));
	}
    
	private void createAtlases() {
		// Four atlases, one per cell, each the full design size so any picture fits when loaded at
		// 0,0.
		atlases = new BitmapTextureAtlas[4];
		regions = new TextureRegion[atlases.length];
		for (int i = 0 ; i < atlases.length; i++) {
			atlases[i] = new BitmapTextureAtlas(Game.activity.getTextureManager(), Game.designWidth, Game.designHeight);
			// The region covers the whole atlas, so later loads into the same atlas reuse it
			// without new regions.
			regions[i] = TextureRegionFactory.extractFromTexture(atlases[i]);
			atlases[i].load();
		}
		pictureAtlas = new BitmapTextureAtlas(Game.activity.getTextureManager(), Game.designWidth, Game.designHeight);
	}

	private void createCells() {
		cells = new HighlightSprite[atlases.length];
		for (int i = 0 ; i < cells.length; i++) {
			cells[i] = SpriteFactory.newPanel(0, 0, regions[i]);
			cells[i].index = i;
			cells[i].setTouchListener (new CellClickListener(this));
			// Make the sprite fit screen
			cells[i].setScaleCenter(0, 0);
			// The smaller ratio wins, so the cell fits within half the design width and half the
			// height while keeping its aspect ratio.
			cells[i].setScale(Math.min(Game.centerPoint.x / cells[i].getWidth(), Game.centerPoint.y / cells[i].getHeight()));
			attachChild(cells[i]);
		}
		// Two columns at x 72 and 397 and two rows at y 55 and 270, filled column by column.
		cells[0].setPosition(72, 55);
		cells[1].setPosition(72, 270);
		cells[2].setPosition(397, 55);
		cells[3].setPosition(397, 270);
	}
	
	private void createArrows() {
		prevArrow = SpriteFactory.newPanel(-13, 422, Game.toolbox.pageBackRegion);
		prevArrow.setTouchListener (new PrevPageListener(this));
		attachChild(prevArrow);
		nextArrow = SpriteFactory.newPanel(647, 422, Game.toolbox.pageForwardRegion);
		nextArrow.setTouchListener (new NextPageListener(this));
		attachChild(nextArrow);
	}

	final void goPrev() {
		if (currentChapter > 0) {
			changeChapter(currentChapter - 1);
		}
	}
	
	final void goNext() {
		if (currentChapter < 8) {
			changeChapter(currentChapter + 1);
		}
	}
	
	public void registerTouchAreas() {
		for (int i = 0 ; i < cells.length; i++) {
			Game.scene.registerTouchArea(cells[i]);
		}
		Game.scene.registerTouchArea(prevArrow);
		Game.scene.registerTouchArea(nextArrow);
	}
	
	public void showChapter(int chapter) {
		loadChapter(chapter);
		// Starting from zero scale lets the ScaleModifier grow the panel to full size with an
		// overshooting ease.
		setScale(0);
		setVisible(true);
		registerTouchAreas();
		registerEntityModifier(new ScaleModifier(0.75f, 0, 1, EaseBackOut.getInstance()));
	}
	
	public void hide(Runnable onHidden) {
		this.onHidden = onHidden;
		Game.pendingTask = null;
		unregisterTouchAreas();
		// Touch areas are removed before the shrink starts, so taps during the animation are
		// ignored.
		registerEntityModifier(new ScaleModifier(0.75f, 1, 0, new HideOnFinishListener(this)));
	}
	
	public void unregisterTouchAreas() {
		for (int i = 0 ; i < cells.length; i++) {
			Game.scene.unregisterTouchArea(cells[i]);
		}
		Game.scene.unregisterTouchArea(prevArrow);
		Game.scene.unregisterTouchArea(nextArrow);
	}
	
	public void loadChapter(int chapter) {
		// Four pictures per chapter; for example, chapter 2 gives offset 8 and shows pictures 8 to
		// 11.
		int STEP = 4;
		
		int offset = chapter * STEP;
		currentChapter = chapter;
		Prefs.setCurrentPage(chapter);
		
		for (int i = 0 ; i < atlases.length; i++) {
			// Drops the previous chapter's bitmap source so the atlas holds only the new picture.
			atlases[i].clearTextureAtlasSources();
			cells[i].index = offset + i;
			// Empty cell
			if (offset + i >= 35) {
				cells[i].setVisible(false);
			} else {
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlases[i], Game.activity.getApplicationContext(), "gfx/foregrounds/" + cells[i].index + ".png", 0, 0);
				atlases[i].setUpdateOnHardwareNeeded(true);
				cells[i].setVisible(true);
			}
		}
	}
	public void setOnHidden(Runnable onHidden) {
		this.onHidden = onHidden;
	}
	/**
	 * Hides using whichever runnable was last stored through setOnHidden or hide.
	 */
	public void hideCurrent() {
		hide(onHidden);
	}
}

/*
 * Builds and runs the editor's overlay: a top layer holding a cropped, scrolling strip of brush
 * tiles with a selection bar and stroke preview, a bottom layer of action buttons, and a color
 * board. Button listeners call back into the package-level methods here. These act on the
 * ToolController's main layer or tool, post dialogs and tasks to Game.handler, or capture a
 * screenshot. Showing or hiding the panels hands touch input between these controls and the
 * controller's drawing, and the shown flag records which side holds it. Selecting a tile lifts it,
 * moves the bar, sets a new brush and redraws the preview.
 */
package com.talvovex.game.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.talvovex.brush.BrushFactory;
import com.talvovex.brush.OverlayDrawer;
import com.talvovex.tint.Color2;
import com.talvovex.tint.ColorTint;
import com.talvovex.util.Game;
import com.talvovex.util.Prefs;
import com.talvovex.control.ToolController;
import com.talvovex.clipping.ClippedSprite;
import com.talvovex.clipping.CropContainer;
import com.talvovex.entity.CanvasLayer;
import com.talvovex.entity.DitheredSprite;
import com.talvovex.entity.HighlightSprite;
import com.talvovex.entity.TiledTouchSprite;
import com.talvovex.view.SpriteFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseSineOut;

/**
 * Editor overlay: top and bottom panels, a scrolling strip of 18 brush tiles, a selection bar with
 * a stroke preview, and the color board. Layout assumes a 720x480 scene.
 */
public class EditorScene extends Entity {
	
	/**
	 * Panel slides take 0.75 s, while tile and bar moves take 0.5 s; each half of a bar flip takes
	 * half of that.
	 */
	private static final float SLIDE_DURATION = 0.75f;	
	private static final float SHORT_DURATION = 0.5f;
	/**
	 * Tile i sits at x = 30 + 50 * i on row y 128, so tile 0 is at x 30 and tile 17 at x 880.
	 */
	private static final float TILE_SPACING = 50f;
	private static final float TILE_START_X = 30f;
	private static final float TILE_ROW_Y = 128f;
	/**
	 * Tiles are scrolled to this offset. For tile 5 at x 280 in the 720-wide scene, the strip goes
	 * to -(280 - 360) = 80.
	 */
	private static final float HALF_SCREEN_WIDTH = Game.designWidth / 2f;
	private static final float ZERO = 0;
	private static final float ROTATION_CENTER_X = 39;
	private static final float PANEL_MOVE_Y = 30;
	/**
	 * Alpha the arrow fades to while the panels are hidden; showPanels brings it back to 1.
	 */
	private static final float DIM_ALPHA = 0.3f;
	/**
	 * Both preview canvases are 120 by 60, and redrawPreview draws at y 30 and at x 20 and 100
	 * within them.
	 */
	private static final Point PREVIEW_SIZE = new Point(120, 60);
	
	private HighlightSprite redoButton;
	private HighlightSprite shareButton;
	private ClippedSprite[] tiles;
	/**
	 * Null until the first selection. It is package-visible so SelectionBarListener can read it
	 * when the bar flip finishes.
	 */
	ClippedSprite selectedTile;
	private Rectangle dismissArea;
	private CanvasLayer previewPanel;
	private CanvasLayer previewInner;
	DitheredSprite topLayer;
	DitheredSprite bottomLayer;
	private CropContainer tileStrip;
	/**
	 * Package-visible so SelectionBarListener can change its side and x in the middle of a flip.
	 */
	ExpandingSprite selectionBar;
	ColorBoard colorBoard;
	private HighlightSprite arrowButton;	
	private HighlightSprite plusButton;
	private HighlightSprite minusButton;	
	private HighlightSprite saveButton;	
	private HighlightSprite undoButton;
	private TiledTouchSprite backgroundModeButton;
	private HighlightSprite backgroundButton;
	private HighlightSprite clearButton;
	private HighlightSprite backButton;
	private HighlightSprite foregroundButton;
	
	/**
	 * Starts true because the panels are built in their on-screen positions. hidePanels and
	 * showPanels keep it in step with which side holds touch input.
	 */
	private boolean shown = true;
	/**
	 * Color handed to each new brush in selectTile; it starts black, and setFillColor replaces it.
	 */
	private Color2 fillColor = new ColorTint(Color.BLACK);
	/**
	 * Supplies the main layer for undo, redo and clear, the current tool, and the drawing touch
	 * that the panels switch off and on.
	 */
	ToolController controller;

	public EditorScene(ToolController controller, VertexBufferObjectManager bufferManager) {		
		this.controller = controller;
		
		// Order matters: createLayers makes tileStrip, which createSelectionBar and createTiles
		// attach into, so the tiles come after the bar and preview in the strip's children.
		createDismissArea();
		createLayers();
		createSelectionBar();
		createTiles();
		createPageBackgrounds();		
		// The arrow was made in createLayers but is attached only now, after the page sprites, so
		// it follows them in topLayer's child order.
		topLayer.attachChild(arrowButton);
		attachColorBoard(bufferManager);
		createButtons();
	}
	
	/**
	 * Queues a HideDialogTask on Game.handler instead of hiding anything during the current call.
	 */
	final void requestHidePanels() {
		Game.handler.post(new HideDialogTask(this));
	}

	/**
	 * A false return from undo means nothing was undone, and the user gets a toast.
	 */
	final void undo() {
		if (!controller.getMainLayer().undo()) {
			Game.showToast("No more undo available.", Toast.LENGTH_SHORT);
		}
	}
	
	final void redo() {
		if (!controller.getMainLayer().redo()) {
			Game.showToast("No more redo available.", Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * The clear button lands here and clears the drawing as one history step.
	 */
	final void clear() {
		controller.getMainLayer().clearCanvas();	
	}
	
	/**
	 * The panels are hidden at once so they don't show in the saved picture that is then shared.
	 */
	final void share() {
		topLayer.setVisible(false);
		bottomLayer.setVisible(false);
		colorBoard.setVisible(false);
		Game.activity.captureScreenshot(new ShowPanelsAndTransitionTask(this));
	}
	
	/**
	 * Cuts the rectangle (x, y, width, height) out of the top layer's own texture and places it at
	 * the same spot. This repaints that part of topLayer over whatever topLayer's earlier children
	 * drew there.
	 */
	private void addPageSprite(float x, float y, float width, float height) {
		Sprite page = SpriteFactory.newSprite(0, 0,
				new TextureRegion(Game.toolbox.upperRegion.getTexture(), x, y, width, height)); 
		page.setPosition(x, y);		
		topLayer.attachChild(page);
	}
		
	/**
	 * The board is a direct child of this entity, not of topLayer, so showPanels and hidePanels
	 * slide it separately.
	 */
	private void attachColorBoard(VertexBufferObjectManager bufferManager) {			
		colorBoard = new ColorBoard(this, bufferManager);
		attachChild(colorBoard);
	}
	
	private void createLayers() {
		topLayer = SpriteFactory.newDitheredSprite(0, 0,
				Game.toolbox.upperRegion);		
		attachChild(topLayer);		
		bottomLayer = SpriteFactory.newDitheredSprite(0, 0, Game.toolbox.lowerRegion);
		// Its y is the scene height minus its own height, so its bottom edge meets the scene's
		// bottom.
		bottomLayer.setY(Game.designHeight - bottomLayer.getHeight());
		attachChild(bottomLayer);		
		// Created with 7, 15, 410, 168; its horizontal edges at 7 and 7 + 410 = 417 are where the
		// page sprites from createPageBackgrounds begin and end.
		tileStrip = new CropContainer(7, 15, 410, 168, SpriteFactory.getBufferManager());
		topLayer.attachChild(tileStrip);				
		arrowButton = SpriteFactory.newPanel(0, 0, Game.toolbox.arrowRegion);
		arrowButton.setPosition(392, 169);
		arrowButton.setTouchListener(new ArrowClickListener(this));
		// Registered here once, unlike the other controls, so it stays touchable while the panels
		// are hidden and can bring them back. Only disableArrowTouch and enableArrowTouch take it
		// out and put it back.
		Game.scene.registerTouchArea(arrowButton);			
	}
	
	private void createSelectionBar() {				
		selectionBar = new ExpandingSprite(173, 2, Game.toolbox.brushBoxRegion, SpriteFactory.getBufferManager());
		selectionBar.setRotationCenter(ROTATION_CENTER_X, selectionBar.getHeight() / 2);
		tileStrip.attachChild(selectionBar);
		// Each button gets its own copy of its texture region.
		plusButton = SpriteFactory.newPanel(135, 26, Game.toolbox.addRegion.deepCopy());
		plusButton.setHighlightOnTouch(true);
		plusButton.setTouchListener(new CommitEditListener(this));		
		selectionBar.attachChild(plusButton);
		minusButton = SpriteFactory.newPanel(70, 26, Game.toolbox.subtractRegion.deepCopy());
		minusButton.setHighlightOnTouch(true);
		minusButton.setTouchListener(new CancelEditListener(this));		
		selectionBar.attachChild(minusButton);
		selectionBar.setup(plusButton, minusButton);				
		previewPanel = new CanvasLayer(PREVIEW_SIZE.x, PREVIEW_SIZE.y, SpriteFactory.getBufferManager());
		// Centers the 60-high preview vertically on the bar. For example, a 100-high bar at y 2
		// would give 2 + (100 - 60) / 2 = 22.
		previewPanel.setY(selectionBar.getY() + (selectionBar.getHeight() - previewPanel.getTextureHeight()) / 2);
		tileStrip.attachChild(previewPanel);
		// previewInner is a child of previewPanel with the same size, so it moves and hides with
		// it; redrawPreview clears and refreshes both.
		previewInner = new CanvasLayer(PREVIEW_SIZE.x, PREVIEW_SIZE.y, SpriteFactory.getBufferManager());
		previewPanel.attachChild(previewInner);
	}
	
	private void createTiles() {
		// The palette's source, tile and shadow arrays need at least 18 entries. toolIndex picks
		// the brush and is saved as the current tool.
		tiles = new ClippedSprite[18];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new ClippedSprite(this,
				Game.toolbox.headBitmaps[i], 0, 0,
				Game.toolbox.toolRegions[i],
				SpriteFactory.getBufferManager());
			tiles[i].toolIndex = i;
			// Each shadow is attached to the strip just before its tile, so the shadow precedes
			// the tile in the strip's child order.
			ClippedSprite shadow = new ClippedSprite(this,
					0, 0,					
					Game.toolbox.shadowRegions[i],
					SpriteFactory.getBufferManager());			
			tiles[i].setShadow(shadow);
			tileStrip.attachChild(shadow);
			tiles[i].setPosition(TILE_START_X + i * TILE_SPACING, TILE_ROW_Y);
			tileStrip.attachChild(tiles[i]);
		}
		// maxX is 30 + 17 * 50 = 880, so the strip gets width 720 + 880 = 1600 and bounds -880 +
		// 240 = -640 and 0.
		float maxX = tiles[17].getX();
		tileStrip.setWidth(Game.designWidth + maxX);		
		tileStrip.setBounds(-maxX + 240, ZERO);
	}
	
	/**
	 * Every button sits on bottomLayer at y 15, and its listener decides what a tap does. The
	 * names differ: clearButton's UndoListener calls clear, and shareButton's MenuListener calls
	 * share.
	 */
	private void createButtons() {
		saveButton = SpriteFactory.newPanel(0, 0,
				Game.toolbox.saveRegion);
		saveButton.setPosition(603,
				15);
		saveButton.setHighlightOnTouch(true);
		saveButton.setTouchListener(new LeaveListener(this));
		bottomLayer.attachChild(saveButton);
		
		backgroundModeButton = SpriteFactory.newTiledPanel(0, 0,
				Game.toolbox.backgroundModeRegion);
		backgroundModeButton.setPosition(667,
				15);
		// A tiled sprite without highlight; setBackgroundMode chooses which of its tiles shows.
		backgroundModeButton.setTouchListener(new ImageOptionsListener(this));		
		bottomLayer.attachChild(backgroundModeButton);
		
		undoButton = SpriteFactory.newPanel(0, 0,
				Game.toolbox.undoRegion);
		undoButton.setPosition(540,
				15);
		undoButton.setHighlightOnTouch(true);
		undoButton.setTouchListener(new CheckUndoListener(this));		
		bottomLayer.attachChild(undoButton);
		
		backgroundButton = SpriteFactory.newPanel(0, 0,
				Game.toolbox.backgroundRegion);
		backgroundButton.setPosition(414,
				15);
		backgroundButton.setHighlightOnTouch(true);
		backgroundButton.setTouchListener(new BackgroundChooserListener(this));		
		bottomLayer.attachChild(backgroundButton);
		
		backButton = SpriteFactory.newPanel(0, 0,
				Game.toolbox.backButtonRegion);
		backButton.setPosition(11,
				15);
		backButton.setHighlightOnTouch(true);
		backButton.setTouchListener(new PostToHandlerListener(this));		
		bottomLayer.attachChild(backButton);
		
		foregroundButton = SpriteFactory.newPanel(0, 0,
				Game.toolbox.foregroundRegion);
		foregroundButton.setPosition(287,
				15);
		foregroundButton.setHighlightOnTouch(true);
		foregroundButton.setTouchListener(new ReloadPuzzleListener(this));		
		bottomLayer.attachChild(foregroundButton);
		
		redoButton = SpriteFactory.newPanel(0, 0,
				Game.toolbox.redoRegion);
		redoButton.setPosition(350,
				15);		
		redoButton.setHighlightOnTouch(true);
		redoButton.setTouchListener(new RedoListener(this));		
		bottomLayer.attachChild(redoButton);
		
		clearButton = SpriteFactory.newPanel(0, 0,
				Game.toolbox.clearRegion);
		clearButton.setPosition(478,
				15);
		clearButton.setHighlightOnTouch(true);
		clearButton.setTouchListener(new UndoListener(this));		
		bottomLayer.attachChild(clearButton);
		
		shareButton = SpriteFactory.newPanel(0, 0,
				Game.toolbox.shareRegion);
		shareButton.setPosition(75,
				15);
		shareButton.setHighlightOnTouch(true);
		shareButton.setTouchListener(new MenuListener(this));		
		bottomLayer.attachChild(shareButton);			
	}
	
	private void createPageBackgrounds() {		
		// The two sprites fill x 0 to 7 and 417 to 720 (417 + 303), 196 high, covering the top
		// panel to the left and right of the strip's crop area.
		addPageSprite(0, 0, 7, 196);
		addPageSprite(417, 0, 303, 196);
	}
	
	private void createDismissArea() {
		// Attached first and kept invisible; it works only as a touch area once registerTouchAreas
		// adds it.
		dismissArea = new DismissRectangle(this, 0, 0,
				Game.designWidth, Game.designHeight, SpriteFactory.getBufferManager());
		dismissArea.setVisible(false);
		attachChild(dismissArea);
	}
	
	/**
	 * Does nothing when no tile is selected. Otherwise it stops the old tile's motion, slides it
	 * back to row y 128 over 0.5 s, and drops the reference.
	 */
	private void clearSelection() {
		if (selectedTile != null) {
			// The preview stays hidden until the bar's move or flip finishes and a listener calls
			// updatePreviewPosition.
			hidePreview();
			selectedTile.clearEntityModifiers();		
			selectedTile.registerEntityModifier(new MoveYModifier(SHORT_DURATION, 
					selectedTile.getY(), TILE_ROW_Y, EaseSineOut.getInstance()));
			selectedTile = null;
		}
	}
	
	/**
	 * Lifts the selected tile from y 128 to y 30, then either flips the selection bar to its other
	 * side or slides it under the tile.
	 */
	private void animateSelectTile() {		
		selectedTile.clearEntityModifiers();		
		selectedTile.registerEntityModifier(new MoveYModifier(SHORT_DURATION, selectedTile.getY(), 30, EaseSineOut.getInstance()));
		selectionBar.clearEntityModifiers();		
		// Flip the bar to the other side when it would run past the strip's edge
		boolean expand = selectedTile.getX() + selectedTile.getWidth() / 2 +
				selectionBar.getWidth() >= tileStrip.getCropWidth();
		// Flip path: the bar's y scale goes from 1 to 0 in 0.25 s, and SelectionBarListener sets
		// the new side and x while the bar is flat. The scale then returns from 0 to 1 in 0.25 s,
		// and PreviewScaleListener places the preview.
		if (expand != selectionBar.isExpanded()) {
			selectionBar.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(SHORT_DURATION / 2,
					1, 1, 1, 0, new SelectionBarListener(this, expand)),
					new ScaleModifier(SHORT_DURATION / 2, 1, 1, 0, 1,
							new PreviewScaleListener(this) ) ) );
		} else {
			// Same side: the bar slides over 0.5 s so that its reported center lies at the tile's
			// middle. For example, a tile at x 280 and 40 wide with a bar center of 60 sends the
			// bar to 280 + 20 - 60 = 240.
			selectionBar.registerEntityModifier(new MoveXModifier(SHORT_DURATION, 
					selectionBar.getX(), selectedTile.getX() + selectedTile.getWidth() / 2 -
							selectionBar.getCenterX(), new PreviewMoveListener(this) , EaseSineInOut.getInstance() ) );			
		}				
	}
	
	/**
	 * Re-encodes the image at Game.lastScreenshotPath as JPEG quality 100 into a temporary file. A
	 * write failure is only printed, and no chooser opens.
	 */
	final void shareImage() {
		Bitmap b = BitmapFactory.decodeFile(Game.lastScreenshotPath);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// The same file name at the external storage root is reused, so each share overwrites the
		// previous file.
		File f = new File(Environment.getExternalStorageDirectory() +
				File.separator + "temporary_file.jpg");		
		// The inner finally closes the stream even when the write fails, and the outer catch then
		// returns before any Intent is started.
		try {
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f);
			try {
				fo.write(bytes.toByteArray());
				fo.flush();
			} finally {
				fo.close();
			}
		} catch (IOException e) {			
			e.printStackTrace();
			return;
		}
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
		Game.activity.startActivity(Intent.createChooser(share, "Share Image"));
	}
	
	/**
	 * Steps the current tool forward, then redraws the preview so it reflects the change.
	 */
	final void growBrush() {
		controller.getTool().stepForward();		
		redrawPreview();
	}
	
	/**
	 * Steps the current tool back, then redraws the preview so it reflects the change.
	 */
	final void shrinkBrush() {
		controller.getTool().stepBack();		
		redrawPreview();
	}
	
	/**
	 * Posts the dialog-building runnable to Game.handler rather than building the dialog inside
	 * the touch callback.
	 */
	final void requestBackgroundChooser() {
		Game.handler.post(new BackgroundChooserRunnable(this));
	}
	
	/**
	 * Panels, editor touch and the arrow stay off until the page loads. setOnHidden comes before
	 * showChapter so the callback is set before loading begins.
	 */
	final void showForegroundPicker() {		
		hidePanels();		
		// hidePanels has just handed touch to the controller, so this call must follow it to keep
		// drawing off while the picker is up.
		controller.unregisterTouch();
		disableArrowTouch();
		controller.getForegroundPicker().setOnHidden(new ResetSceneTask(this));
		controller.getForegroundPicker().showChapter(Prefs.getCurrentPage());
	}
	
	final void requestBackgroundModeDialog() {
		// Queues BackgroundDialogTask on Game.handler instead of running it during the current
		// call.
		Game.handler.post(new BackgroundDialogTask(this));
	}

	/**
	 * Same as share, but after the save ShowPanelsTask only shows the panels again.
	 */
	final void save() {
		topLayer.setVisible(false);
		bottomLayer.setVisible(false);
		colorBoard.setVisible(false);
		Game.activity.captureScreenshot(new ShowPanelsTask(this));
	}
	
	/**
	 * Registers every editor control except the arrow, which stays registered from createLayers;
	 * unregisterTouchAreas removes exactly this set.
	 */
	public void registerTouchAreas() {
		colorBoard.registerTouchAreas();
		for (int i = 0; i < tiles.length; i++) {
			Game.scene.registerTouchArea(tiles[i]);
		}
		Game.scene.registerTouchArea(plusButton);
		Game.scene.registerTouchArea(minusButton);
		Game.scene.registerTouchArea(saveButton);
		Game.scene.registerTouchArea(undoButton);
		Game.scene.registerTouchArea(backgroundModeButton);
		Game.scene.registerTouchArea(backgroundButton);
		Game.scene.registerTouchArea(clearButton);
		Game.scene.registerTouchArea(backButton);
		Game.scene.registerTouchArea(foregroundButton);
		Game.scene.registerTouchArea(redoButton);
		Game.scene.registerTouchArea(shareButton);
		Game.scene.registerTouchArea(tileStrip);
		Game.scene.registerTouchArea(topLayer);
		Game.scene.registerTouchArea(bottomLayer);
		Game.scene.registerTouchArea(dismissArea);
	}
	
	/**
	 * index must be 0 to 17; any other value throws ArrayIndexOutOfBoundsException before the
	 * selection changes.
	 */
	public void selectTileAt(int index) {
		selectTile(tiles[index]);				
		tileStrip.animateToX(-(tiles[index].getX() - HALF_SCREEN_WIDTH));
	}
	
	/**
	 * Needs a selected tile, since it scrolls to selectedTile's x. The color is stored for later
	 * brushes, applied to the current tool, and rendered into every tile before the preview is
	 * redrawn.
	 */
	public void setFillColor(Color2 color) {
		fillColor = color;
		controller.getTool().render(color);
		for (int i = 0; i < tiles.length; i++) {
			tiles[i].renderTo(color);
		}
		tileStrip.animateToX(-(selectedTile.getX() - HALF_SCREEN_WIDTH));
		redrawPreview();
	}
	
	public void selectTile(ClippedSprite tile) {
		// Runs before the field is replaced, so the previous tile, not the new one, drops back to
		// the row.
		clearSelection();		
		selectedTile = tile;
		animateSelectTile();		
		// The tool has to be set before the final redrawPreview, which draws with
		// controller.getTool().
		controller.setTool(BrushFactory.create(tile.toolIndex, fillColor));
		tileStrip.animateToX(-(tile.getX() - HALF_SCREEN_WIDTH));		
		// Prefs keeps the tile's index, 0 to 17, as the current tool.
		Prefs.saveCurrentTool(tile.toolIndex);
		redrawPreview();
	}
	
	public void setBackgroundMode(BackgroundLayer.BackgroundMode backgroundMode) {
		// The mode's index from BackgroundLayer.indexOfMode becomes the button's tile index, so
		// modes and button tiles must be in the same order.
		backgroundModeButton.setCurrentTileIndex(BackgroundLayer.indexOfMode(backgroundMode));
	}
	
	public void unregisterTouchAreas() {		
		for (int i = 0; i < tiles.length; i++) {
			Game.scene.unregisterTouchArea(tiles[i]);
		}
		Game.scene.unregisterTouchArea(plusButton);
		Game.scene.unregisterTouchArea(minusButton);
		Game.scene.unregisterTouchArea(saveButton);
		Game.scene.unregisterTouchArea(undoButton);
		Game.scene.unregisterTouchArea(backgroundModeButton);
		Game.scene.unregisterTouchArea(backgroundButton);
		Game.scene.unregisterTouchArea(clearButton);
		Game.scene.unregisterTouchArea(backButton);
		Game.scene.unregisterTouchArea(foregroundButton);
		Game.scene.unregisterTouchArea(redoButton);
		Game.scene.unregisterTouchArea(shareButton);
		colorBoard.unregisterTouchAreas();
		Game.scene.unregisterTouchArea(tileStrip);
		Game.scene.unregisterTouchArea(topLayer);
		Game.scene.unregisterTouchArea(bottomLayer);
		Game.scene.unregisterTouchArea(dismissArea);
	}
	
	public void showPanels() {
		shown = true;
		// Drawing touch is taken from the controller before the editor controls are registered,
		// which is the reverse of hidePanels.
		controller.unregisterTouch();
		registerTouchAreas();
		// Clearing running modifiers lets a toggle mid-slide restart cleanly, since each new slide
		// runs 0.75 s from the current y, rotation and alpha.
		topLayer.clearEntityModifiers();
		bottomLayer.clearEntityModifiers();
		colorBoard.clearEntityModifiers();
		arrowButton.clearEntityModifiers();
		// Targets are the built positions: top layer and color board at y 0, bottomLayer at the
		// scene height minus its height, and the arrow at rotation 0 with full alpha.
		topLayer.registerEntityModifier(new MoveYModifier(SLIDE_DURATION, topLayer.getY(),
				0, EaseBackOut.getInstance()));
		colorBoard.registerEntityModifier(new MoveYModifier(SLIDE_DURATION, colorBoard.getY(),
				0, EaseBackOut.getInstance()));
		bottomLayer.registerEntityModifier(new MoveYModifier(SLIDE_DURATION,
				bottomLayer.getY(), Game.designHeight - bottomLayer.getHeight(),
				EaseBackOut.getInstance()));
		arrowButton.registerEntityModifier(new ParallelEntityModifier(new RotationModifier(SLIDE_DURATION,
				arrowButton.getRotation(), ZERO, EaseBackOut.getInstance()),
				new AlphaModifier(SLIDE_DURATION, arrowButton.getAlpha(),
						1f)));		
	}
	
	/**
	 * Mirror of showPanels: the top moves up by its height, the color board by its bottom y, and the
	 * bottom to y 480. The arrow turns 180 degrees and dims to 0.3.
	 */
	public void hidePanels() {
		unregisterTouchAreas();
		controller.registerTouch();
		shown = false;
		topLayer.clearEntityModifiers();
		bottomLayer.clearEntityModifiers();
		colorBoard.clearEntityModifiers();
		arrowButton.clearEntityModifiers();
		topLayer.registerEntityModifier(new MoveYModifier(SLIDE_DURATION, topLayer.getY(),
				-topLayer.getHeight(), EaseBackIn.getInstance()));
		colorBoard.registerEntityModifier(new MoveYModifier(SLIDE_DURATION, colorBoard.getY(),
				-colorBoard.getBottomY(), EaseBackIn.getInstance()));
		bottomLayer.registerEntityModifier(new MoveYModifier(SLIDE_DURATION,
				bottomLayer.getY(), Game.designHeight, EaseBackIn.getInstance()));
		arrowButton.registerEntityModifier(new ParallelEntityModifier(new RotationModifier(SLIDE_DURATION,
				arrowButton.getRotation(), 180f, EaseBackIn.getInstance()),
				new AlphaModifier(SLIDE_DURATION, arrowButton.getAlpha(),
						DIM_ALPHA)));		
	}
	
	/**
	 * Clears both canvases, then draws either the tool's overlay at the preview's center (60, 30)
	 * or two stroke calls at x 20 and x 100 along y 30. It then refreshes both textures.
	 */
	protected void redrawPreview() {
		// PorterDuff CLEAR zeroes every pixel whatever the color argument, leaving the canvas
		// transparent.
		previewPanel.getCanvas().drawColor(0, PorterDuff.Mode.CLEAR);
		previewInner.getCanvas().drawColor(0, PorterDuff.Mode.CLEAR);
		if (controller.getTool() instanceof OverlayDrawer) {
			((OverlayDrawer)controller.getTool()).drawOverlay(previewPanel.getCanvas(),
					previewPanel.getTextureWidth() / 2f, previewPanel.getTextureHeight() / 2f, 0);
		} else {
			controller.drawStroke(previewPanel, previewInner, 20f,
				previewPanel.getTextureHeight() / 2f, true,true);
			controller.drawStroke(previewPanel, previewInner,
					PREVIEW_SIZE.x - 20, previewPanel.getTextureHeight() / 2f, false, true);
		}
		previewPanel.refreshTexture();
		previewInner.refreshTexture();
	}
	
	/**
	 * Places the 120-wide preview left of the bar when the bar's x exceeds 120, otherwise right of
	 * it. A bar at x 300 puts the preview at 180, while a bar at x 100 puts it at 100 plus the
	 * bar's width.
	 */
	public void updatePreviewPosition() {		
		if (selectionBar.getX() > previewPanel.getTextureWidth()) {
			previewPanel.setX(selectionBar.getX() - previewPanel.getTextureWidth());
		} else {
			previewPanel.setX(selectionBar.getX() + selectionBar.getWidth());
		}	
		previewPanel.setVisible(true);
	}	
	
	public void hidePreview() {		
		previewPanel.setVisible(false);		
	}	
	
	public void disableArrowTouch() {
		// Edits the scene's touch-area list directly, taking the arrow out until enableArrowTouch
		// puts it back.
		Game.scene.getTouchAreas().remove(arrowButton);
	}
	
	public void enableArrowTouch() {
		// Inserts the arrow at the front of the list; calling this twice without a removal in
		// between leaves the arrow listed twice.
		Game.scene.getTouchAreas().add(0, arrowButton);
	}

	public boolean isShown() {
		return shown;
	}
	
	public ColorBoard getColorBoard() {
		return colorBoard;
	}

	public void onArrowButtonClicked() {
		// Decided by the shown flag, which changes at the start of a slide, so a tap mid-slide
		// reverses straight toward the other state.
		if (isShown()) {
			hidePanels();
		} else {
			showPanels();
		}		
	}

}

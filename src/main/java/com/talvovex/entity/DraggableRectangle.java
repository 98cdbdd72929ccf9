/*
 * Rectangle that the user drags along enabled axes and flings, and that runs a snap step when
 * released. AndEngine touches arrive in onAreaTouched, are rewritten to parent coordinates and fed
 * to an Android GestureDetector. Its callbacks move the rectangle (onScroll), stop running
 * animations (onDown), launch fling slides (onFling) and report taps (onSingleTapUp). Fling and
 * animateToX slides end in listener objects that call the snap methods, and the detector itself is
 * created later on the handler's thread.
 */
package com.talvovex.entity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.talvovex.util.Game;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class DraggableRectangle extends Rectangle implements GestureDetector.OnGestureListener {

	private static final float MAX_OFFSET = 20;	
	/**
	 * Flings slower than this, in pixels per second on either axis, snap instead of sliding. At
	 * 0.2 distance per unit of velocity, a 1500 px/s fling moves 300 px over SNAP_DURATION
	 * seconds.
	 */
	private static final float FLING_VELOCITY_THRESHOLD = 1000;
	private static final float FLING_DISTANCE_FACTOR = 0.2f;
	private static final float SNAP_DURATION = 0.25f;
	/**
	 * Null until CreateGestureDetectorTask runs; it is package-private so that task can assign it.
	 */
	GestureDetector gestureDetector;
	private boolean horizontalDrag;
	private boolean verticalDrag;
	private float minX;
	private float minY;
	private TapListener touchListener;

	public DraggableRectangle(final float pX, final float pY,
			final float pWidth, final float pHeight,
			final VertexBufferObjectManager pRectangleVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pRectangleVertexBufferObject);
		
		// The gesture detector needs a looper, so it is created on the UI thread
		Game.handler.post(new CreateGestureDetectorTask(this));
	}
	
	/**
	 * Package-private for the finish listeners, and it runs whatever horizontalDrag is set to. If
	 * neither condition holds, no modifier is registered.
	 */
	void snapToHorizontalBounds() {
		if (getX() > -MAX_OFFSET) {
			registerEntityModifier(new MoveXModifier(
					SNAP_DURATION, getX(), MAX_OFFSET,
					EaseQuadOut.getInstance()));
		} else if (getX() < minX) {
			registerEntityModifier(new MoveXModifier(
					SNAP_DURATION, getX(), minX,
					EaseQuadOut.getInstance()));
		}
	}

	final void snapToVerticalBounds() {
		if (getY() > -MAX_OFFSET) {
			registerEntityModifier(new MoveYModifier(
					SNAP_DURATION, getY(), MAX_OFFSET,
					EaseQuadOut.getInstance()));
		} else if (getY() < -minY) {
			registerEntityModifier(new MoveYModifier(
					SNAP_DURATION, getY(), -minY,
					EaseQuadOut.getInstance()));
		}
	}

    public void animateToX(float x) {
        // EaseBackOut overshoots x and then returns to it; BackOutFinishListener then snaps
        // horizontally.
        registerEntityModifier(new MoveXModifier(0.75f, getX(), x, new BackOutFinishListener(this), EaseBackOut.getInstance()));
    }

	public void setBounds(float pMinX, float pMinY) {
		this.minX = pMinX;
		this.minY = pMinY;
	}
	
	public boolean snapToBounds(MotionEvent pSceneTouchEvent) {
		if (horizontalDrag) {
			snapToHorizontalBounds();
		}
		
		if (verticalDrag) {
			snapToVerticalBounds();
		}
		return true;
	}

	public void setTouchListener(TapListener pListener) {
		this.touchListener = pListener;		
	}
	
	public boolean isHorizontalDrag() {
		return horizontalDrag;
	}

	public boolean isVerticalDrag() {
		return verticalDrag;
	}


	public void setDragEnabled(boolean pX, boolean pY) {
		this.horizontalDrag = pX;
		this.verticalDrag = pY;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Stops any fling or snap slide, so a new touch takes the rectangle where it currently is.
		clearEntityModifiers();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent pMotionEventDown,
			MotionEvent pMotionEventMove, float pVelocityX, float pVelocityY) {
		
		if (isHorizontalDrag()) {
			if (Math.abs(pVelocityX) >= FLING_VELOCITY_THRESHOLD) {
				// Example: a pVelocityX of -2000 slides the rectangle 400 px left in 0.25 s, after
				// which FlingXFinishListener snaps it.
				registerEntityModifier(new MoveXModifier(
						SNAP_DURATION, getX(), getX() +
						pVelocityX * FLING_DISTANCE_FACTOR,
						new FlingXFinishListener(this), EaseQuadOut.getInstance()));
			} else {
				snapToHorizontalBounds();
			}
		}
		
		if (isVerticalDrag()) {
			if (Math.abs(pVelocityY) >= FLING_VELOCITY_THRESHOLD) {
				registerEntityModifier(new MoveYModifier(
						SNAP_DURATION, getY(), getY() +
						pVelocityY * FLING_DISTANCE_FACTOR ,
						new FlingYFinishListener(this), EaseQuadOut.getInstance()));
			} else {
				snapToVerticalBounds();
			}
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent pMotionEventDown,
			MotionEvent pMotionEventMove, float pDistanceX, float pDistanceY) {
		final float currentX = this.getX();
		final float currentY = this.getY();
		// The detector reports distance as previous minus current position, so subtracting it
		// makes the rectangle follow the finger. A disabled axis keeps its coordinate.
		this.setPosition(horizontalDrag ? currentX - pDistanceX : currentX,
				verticalDrag ? currentY - pDistanceY : currentY);
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent pSceneTouchEvent) {
		if (touchListener != null) {
			// Coordinates are made relative to the rectangle's origin: with the event at x 150 and
			// the rectangle at x 100, onTap gets 50.
			touchListener.onTap(this,
                    pSceneTouchEvent.getX() - this.getX(),
                    pSceneTouchEvent.getY() - this.getY());
		}
		return true;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (gestureDetector != null) {
			// Local coordinates shift as the rectangle moves, so the event is rewritten to
			// coordinates that stay fixed while dragging. Without this, scroll distances would
			// feed back on themselves.
			pSceneTouchEvent.getMotionEvent().setLocation(getX() + pTouchAreaLocalX,
					getY() + pTouchAreaLocalY);  
			if (pSceneTouchEvent.isActionUp()) {
				// When the detector does not handle the release as a tap or fling, the rectangle
				// snaps on its enabled axes.
				if (!gestureDetector.onTouchEvent(pSceneTouchEvent.getMotionEvent())) {
					snapToBounds(pSceneTouchEvent.getMotionEvent());
				}
			} else {
				gestureDetector.onTouchEvent(pSceneTouchEvent.getMotionEvent());			
			}
		}
		return true;
	}
    

    
	public interface TapListener {
		void onTap(DraggableRectangle pDragView, float pX, float pY);
	}

}

/*
 * Holds ClippedSprite children in an invisible, drag-enabled rectangle and cuts their height to
 * fit the container. attachChild records each such child's size at attach time as its user data.
 * Every update then sets the child's height, and its texture region height, to cropHeight minus
 * its y. That value is capped by the recorded height and floored at zero, and the texture is
 * refreshed only when the height changes.
 */
package com.talvovex.clipping;

import android.graphics.PointF;

import com.talvovex.entity.DraggableRectangle;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CropContainer extends DraggableRectangle {

	private float cropWidth;
	private float cropHeight;

	public CropContainer(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pManager) {
		super(pX, pY, pWidth, pHeight, pManager);
		cropWidth = pWidth;
		cropHeight = pHeight;
		setAlpha(0);
		setDragEnabled(true, false);
	}
	
	@Override
	public void attachChild(IEntity pEntity) throws IllegalStateException {
		super.attachChild(pEntity);
		if(pEntity instanceof ClippedSprite) {
			Sprite e = (Sprite) pEntity;
			pEntity.setUserData(new PointF(e.getWidth(), e.getHeight()));
		}
	}
	
	public float getCropWidth() {
		return cropWidth;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for(IEntity entity : mChildren) {
			if(entity instanceof ClippedSprite) {
				ClippedSprite shape = (ClippedSprite) entity;
				PointF originSize = (PointF) shape.getUserData();
				// For example, cropHeight 100, child y 80 and stored height 50 give min(20, 50) =
				// 20; at y 120 the result, -20, becomes 0.
				float newHeight = Math.min(cropHeight - shape.getY(), originSize.y);
				if(newHeight < 0)
					newHeight = 0;
				if(newHeight != shape.getHeight()) {
					shape.getTextureRegion().setTextureHeight(newHeight);
					shape.setHeight(newHeight);
					shape.refreshTexture();
				}
			}
		}
	}
	
}

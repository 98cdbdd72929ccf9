/*
 * HighlightSprite that draws with straight alpha blending (source alpha, one minus source alpha),
 * set in both constructors. It turns on GL dithering before each draw, which can reduce banding in
 * smooth gradients.
 */
package com.talvovex.entity;

import android.opengl.GLES20;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DitheredSprite extends HighlightSprite {

	public DitheredSprite(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	public DitheredSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		// Dithering is enabled before super.preDraw so the state is in place when the superclass
		// prepares the draw.
		pGLState.enableDither();
		super.preDraw(pGLState, pCamera);		
	}
	
}

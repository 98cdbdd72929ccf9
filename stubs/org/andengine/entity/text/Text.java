// Stand-in for the AndEngine game engine: plain Java for the project's calls, no GL.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds its text, up to pCharactersMaximum characters; nothing is drawn, so it has no size.
 */
public class Text extends Shape {
	private final Font mFont;
	private final CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		if (pText.length() > pCharactersMaximum) {
			throw new IllegalArgumentException("Text is longer than pCharactersMaximum.");
		}
		mFont = pFont;
		mText = pText;
	}
}

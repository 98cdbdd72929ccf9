/*
 * Holds one picture's fill buffers: line overlay, painted base layer, fillable-pixel mask, its
 * scratch copy and the current color.
 */
package com.talvovex.kidcoloringbook;

import android.graphics.Bitmap;

public class FillState {

	public int height = 0;
	public int width = 0;
	public int color = 0;
	public Bitmap fillLayer = null;
	public Bitmap baseLayer = null;
	public byte[] mask = null;
	public byte[] visited = null;
	public int[] pixels = null;

	FillState() {
	}

}

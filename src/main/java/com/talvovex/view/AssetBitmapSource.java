/*
 * Opens a new stream on the named asset each time open() is called, through the static context
 * that TextureLoader holds. That context must be set before the first call.
 */
package com.talvovex.view;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens an asset, by its path under assets/, for a BitmapTexture.
 */
public class AssetBitmapSource implements IInputStreamOpener {

	private final String assetPath;

	public AssetBitmapSource(String assetPath) {
		this.assetPath = assetPath;
	}

	@Override
	public InputStream open() throws IOException {
		return TextureLoader.context.getAssets().open(assetPath);
	}

}

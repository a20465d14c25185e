// Replacement for the outside GL framework: an image loaded into a power-of-two GL texture.
package com.fruitsmobile.basket.resources;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fruitsmobile.basket.opengl.GLCommon;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
	private final Location location;
	private GLCommon gl;
	private int id, imageWidth, imageHeight, width, height;

	public Texture(Location location) {
		this.location = location;
	}

	/** Registers the texture with HWResourceManager, which counts it until it is loaded. */
	public void active() {
		HWResourceManager.add(this);
	}

	public void load(GLCommon gl) {
		try (InputStream in = location.open()) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			imageWidth = bitmap.getWidth();
			imageHeight = bitmap.getHeight();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		width = powerOfTwo(imageWidth);
		height = powerOfTwo(imageHeight);
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		id = ids[0];
		this.gl = gl;
	}

	private static int powerOfTwo(int size) {
		int power = 1;
		while (power < size) power <<= 1;
		return power;
	}

	public boolean isLoaded() {
		return gl != null;
	}

	public void bind() {
		gl.glBindTexture(GLCommon.GL_TEXTURE_2D, id);
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public float getImageWidthProportion() {
		return imageWidth / (float) width;
	}

	public float getImageHeightProportion() {
		return imageHeight / (float) height;
	}
}

package com.altatro.billard1.sprite;

import com.fruitsmobile.basket.resources.TextureRegion;

/**
 * A font drawn from the glyphs of one texture region.
 */
public class BitmapFont {
	private String font_name;
	private TextureRegion region;
	private boolean flip;

	public BitmapFont(String font_name, TextureRegion region, boolean flip) {
		this.font_name = font_name;
		this.region = region;
		this.flip = flip;
	}
}

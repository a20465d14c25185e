// Replacement for the outside GL framework: an atlas of texture regions; it keeps where it is read from.
package com.fruitsmobile.basket.resources;

public class TextureAtlas {
	private final Location location;

	public TextureAtlas(Location location) {
		this.location = location;
	}
}

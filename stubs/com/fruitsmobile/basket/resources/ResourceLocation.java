// Replacement for the outside GL framework: bytes read from an app resource.
package com.fruitsmobile.basket.resources;

import java.io.InputStream;

public class ResourceLocation extends Location {
	private final int id;

	public ResourceLocation(int id) {
		this.id = id;
	}

	public InputStream open() {
		return context.getResources().openRawResource(id);
	}
}

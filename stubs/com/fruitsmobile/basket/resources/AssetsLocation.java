// Replacement for the outside GL framework: bytes read from the app's assets.
package com.fruitsmobile.basket.resources;

import java.io.IOException;
import java.io.InputStream;

public class AssetsLocation extends Location {
	private final String name;

	public AssetsLocation(String name) {
		this.name = name;
	}

	public InputStream open() throws IOException {
		return context.getAssets().open(name);
	}
}

// Replacement for the outside GL framework: keeps the activated textures.
package com.fruitsmobile.basket.resources;

import java.util.ArrayList;
import java.util.List;

public class HWResourceManager {
	private static final List<Texture> textures = new ArrayList<Texture>();

	static void add(Texture texture) {
		textures.add(texture);
	}

	/** Loaded over activated textures; 1 when none is activated. */
	public static float getLoadingFraction() {
		if (textures.isEmpty()) return 1;
		int loaded = 0;
		for (Texture texture : textures) if (texture.isLoaded()) loaded++;
		return loaded / (float) textures.size();
	}
}

// Replacement for the outside GL framework: a screen shown while the game loads.
package com.fruitsmobile.basket.interfaces;

import com.fruitsmobile.basket.opengl.GL10;
import com.fruitsmobile.basket.opengl.GL20;

public interface Loading {
	void load(GL10 gl);
	void load(GL20 gl);
	void render(GL10 gl);
	void render(GL20 gl);
}

// Replacement for the outside GL framework: the current GL context.
package com.fruitsmobile.basket.util;

import com.fruitsmobile.basket.opengl.GL20;

public class GLHelper {
	public static GL20 gl20;
}

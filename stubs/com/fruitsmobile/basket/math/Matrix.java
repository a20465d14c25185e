// Replacement for the outside GL framework: a 4x4 float matrix, column-major as GL reads it.
package com.fruitsmobile.basket.math;

import java.nio.FloatBuffer;
import java.util.Arrays;

public class Matrix {
	private final float[] m = new float[16];

	public Matrix() {
		m[0] = m[5] = m[10] = m[15] = 1;
	}

	public FloatBuffer getBuffer() {
		return FloatBuffer.wrap(m);
	}

	/** Orthographic projection of a w-by-h area centred on (x, y). */
	public void loadOrtho2D(float x, float y, float w, float h) {
		Arrays.fill(m, 0);
		m[0] = 2 / w;
		m[5] = 2 / h;
		m[10] = -1;
		m[12] = -2 * x / w;
		m[13] = -2 * y / h;
		m[15] = 1;
	}

	public void pushScale2D(float sx, float sy) {
		for (int i = 0; i < 4; i++) {
			m[i] *= sx;
			m[4 + i] *= sy;
		}
	}

	public void pushTranslate2D(float tx, float ty) {
		for (int i = 0; i < 4; i++) m[12 + i] += m[i] * tx + m[4 + i] * ty;
	}
}

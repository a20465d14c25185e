// Replacement for the outside GL framework: buffer helpers.
package com.fruitsmobile.basket.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Util {
	/** A direct, native-order buffer holding the floats. */
	public static ByteBuffer createFloatBuffer(float[] values) {
		ByteBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder());
		buffer.asFloatBuffer().put(values);
		return buffer;
	}
}

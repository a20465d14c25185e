// Replacement for the outside GL framework: the calls both GL versions share.
package com.fruitsmobile.basket.opengl;

import java.nio.ByteBuffer;

public interface GLCommon {
	int GL_COLOR_BUFFER_BIT = 0x4000;
	int GL_TRIANGLE_STRIP = 0x0005;
	int GL_TEXTURE_2D = 0x0DE1;
	int GL_FLOAT = 0x1406;

	/** The context's version, major in the high 16 bits: 0x20000 is ES 2.0. */
	int glVersion();
	void glClearColor(float red, float green, float blue, float alpha);
	void glClear(int mask);
	void glGenTextures(int n, int[] textures, int offset);
	void glBindTexture(int target, int texture);
	void glDrawArrays(int mode, int first, int count);
	/** Writes the corners (x,y), (x,y+h), (x+w,y), (x+w,y+h) as floats, in the unit quad's strip order. */
	void bglWriteRect2DPoint(ByteBuffer buffer, float x, float y, float w, float h);
}

// Replacement for the outside GL framework: the fixed-function (ES 1.x) calls.
package com.fruitsmobile.basket.opengl;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public interface GL10 extends GLCommon {
	int GL_VERTEX_ARRAY = 0x8074;
	int GL_COLOR_ARRAY = 0x8076;
	int GL_TEXTURE_COORD_ARRAY = 0x8078;

	void glEnable(int cap);
	void glDisable(int cap);
	void glEnableClientState(int array);
	void glDisableClientState(int array);
	void glColor4f(float red, float green, float blue, float alpha);
	void glVertexPointer(int size, int type, int stride, Buffer pointer);
	void glTexCoordPointer(int size, int type, int stride, Buffer pointer);
	void glLoadMatrixf(FloatBuffer m);
}

// Replacement for the outside GL framework: the shader (ES 2.0) calls.
package com.fruitsmobile.basket.opengl;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public interface GL20 extends GLCommon {
	int GL_TEXTURE0 = 0x84C0;
	int GL_FRAGMENT_SHADER = 0x8B30;
	int GL_VERTEX_SHADER = 0x8B31;

	int glCreateShader(int type);
	void glShaderSource(int shader, String string);
	void glCompileShader(int shader);
	int glCreateProgram();
	void glAttachShader(int program, int shader);
	void glBindAttribLocation(int program, int index, String name);
	void glLinkProgram(int program);
	void glUseProgram(int program);
	int glGetUniformLocation(int program, String name);
	void glActiveTexture(int texture);
	void glUniform1i(int location, int x);
	void glUniformMatrix4fv(int location, int count, boolean transpose, FloatBuffer value);
	void glEnableVertexAttribArray(int index);
	void glDisableVertexAttribArray(int index);
	void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer ptr);
}

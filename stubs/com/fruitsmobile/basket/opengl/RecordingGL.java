// Stand-in for the device's GL renderer: it draws nothing, but records for each glDrawArrays the
// texture bound, the matrix in force and the texture rectangle last written, so a run can read what
// a frame would show. Ids it hands out are counters.
package com.fruitsmobile.basket.opengl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class RecordingGL implements GL10, GL20 {
	public static class Draw {
		public int texture;
		public float[] matrix, rect;
	}

	public final List<Draw> draws = new ArrayList<Draw>();
	private final List<String> uniforms = new ArrayList<String>();
	private final int version;
	private int textures, objects, bound;
	private float[] matrix = new float[16], rect = new float[4];

	public RecordingGL(int version) {
		this.version = version;
	}

	public int glVersion() {
		return version;
	}

	public void glGenTextures(int n, int[] ids, int offset) {
		for (int i = 0; i < n; i++) ids[offset + i] = ++textures;
	}

	public void glBindTexture(int target, int texture) {
		bound = texture;
	}

	public void bglWriteRect2DPoint(ByteBuffer buffer, float x, float y, float w, float h) {
		buffer.asFloatBuffer().put(new float[] { x, y, x, y + h, x + w, y, x + w, y + h });
		rect = new float[] { x, y, w, h };
	}

	public void glLoadMatrixf(FloatBuffer m) {
		matrix = new float[16];
		m.duplicate().get(matrix);
	}

	/**
	 * Unlike GL, the location is ignored: any matrix uniform becomes the matrix recorded with the
	 * next draw.
	 */
	public void glUniformMatrix4fv(int location, int count, boolean transpose, FloatBuffer value) {
		glLoadMatrixf(value);
	}

	/**
	 * GL would draw here; this stub only records the call and ignores mode, first and count.
	 */
	public void glDrawArrays(int mode, int first, int count) {
		Draw draw = new Draw();
		draw.texture = bound;
		draw.matrix = matrix;
		draw.rect = rect;
		draws.add(draw);
	}

	public int glCreateShader(int type) {
		return ++objects;
	}

	public int glCreateProgram() {
		return ++objects;
	}

	/**
	 * GL gives each program its own locations and −1 for an unknown name; this stub numbers each
	 * new name from 0 across all programs.
	 */
	public int glGetUniformLocation(int program, String name) {
		if (!uniforms.contains(name)) uniforms.add(name);
		return uniforms.indexOf(name);
	}

	public void glClearColor(float red, float green, float blue, float alpha) {}
	public void glClear(int mask) {}
	public void glEnable(int cap) {}
	public void glDisable(int cap) {}
	public void glEnableClientState(int array) {}
	public void glDisableClientState(int array) {}
	public void glColor4f(float red, float green, float blue, float alpha) {}
	public void glVertexPointer(int size, int type, int stride, Buffer pointer) {}
	public void glTexCoordPointer(int size, int type, int stride, Buffer pointer) {}
	public void glShaderSource(int shader, String string) {}
	public void glCompileShader(int shader) {}
	public void glAttachShader(int program, int shader) {}
	public void glBindAttribLocation(int program, int index, String name) {}
	public void glLinkProgram(int program) {}
	public void glUseProgram(int program) {}
	public void glActiveTexture(int texture) {}
	public void glUniform1i(int location, int x) {}
	public void glEnableVertexAttribArray(int index) {}
	public void glDisableVertexAttribArray(int index) {}
	public void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer ptr) {}
}

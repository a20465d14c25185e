// Replacement for the outside GL framework: a GL20 shader program; attribute i is bound at index i.
package com.fruitsmobile.basket.resources;

import com.fruitsmobile.basket.opengl.GL20;
import com.fruitsmobile.basket.opengl.GLCommon;

import java.io.IOException;
import java.io.InputStream;

public class ShaderProgram {
	/** The program's id; 0 until it is built. */
	public int shaderId;
	private final Location vShaderSrc, fShaderSrc;
	private final String[] attributes;

	public ShaderProgram(Location vShaderSrc, Location fShaderSrc, String[] attributes) {
		this.vShaderSrc = vShaderSrc;
		this.fShaderSrc = fShaderSrc;
		this.attributes = attributes;
	}

	public void load(GLCommon gl) {
		GL20 gl20 = (GL20) gl;
		int program = gl20.glCreateProgram();
		gl20.glAttachShader(program, compile(gl20, GL20.GL_VERTEX_SHADER, vShaderSrc));
		gl20.glAttachShader(program, compile(gl20, GL20.GL_FRAGMENT_SHADER, fShaderSrc));
		for (int i = 0; i < attributes.length; i++) gl20.glBindAttribLocation(program, i, attributes[i]);
		gl20.glLinkProgram(program);
		shaderId = program;
	}

	private static int compile(GL20 gl, int type, Location source) {
		int shader = gl.glCreateShader(type);
		try (InputStream in = source.open()) {
			gl.glShaderSource(shader, new String(in.readAllBytes()));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		gl.glCompileShader(shader);
		return shader;
	}

	public void use(GL20 gl) {
		gl.glUseProgram(shaderId);
	}

	public int getAttribLocation(int index) {
		return index;
	}
}

package com.altatro.billard1;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.fruitsmobile.basket.opengl.GL10;
import com.fruitsmobile.basket.opengl.GL20;
import com.fruitsmobile.basket.opengl.GLCommon;
import com.fruitsmobile.basket.opengl.RecordingGL;
import com.fruitsmobile.basket.resources.Location;
import com.fruitsmobile.basket.util.GLHelper;

import javax.microedition.khronos.egl.EGLConfig;

/**
 * The launcher activity: shows the loading screen on a GL surface, and after its first frame does
 * its own loading.
 */
public class Main extends Activity implements GLSurfaceView.Renderer {
	public static Main app;
	private GLSurfaceView view;
	GLCommon gl;
	GameLoading loading;
	private float loadingFraction = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		app = this;
		super.onCreate(savedInstanceState);
		Location.context = this;
		view = new GLSurfaceView(this);
		view.setEGLContextClientVersion(2);
		view.setRenderer(this);
		setContentView(view);
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
	}

	/**
	 * How much of Main's own loading is done: 0 before the preferences are read, 1 after.
	 */
	public float GetLoadingFraction() {
		return loadingFraction;
	}

	@Override
	public void onSurfaceCreated(javax.microedition.khronos.opengles.GL10 unused, EGLConfig config) {
		// The device's renderer is out of reach here: the stand-in is the ES 2.0 context.
		RecordingGL context = new RecordingGL(0x20000);
		GLHelper.gl20 = context;
		gl = context;
		loading = new GameLoading();
		if (gl.glVersion() >= 0x20000) loading.load((GL20) gl);
		else loading.load((GL10) gl);
	}

	@Override
	public void onSurfaceChanged(javax.microedition.khronos.opengles.GL10 unused, int width, int height) {
		loading.setSize(width, height);
	}

	@Override
	public void onDrawFrame(javax.microedition.khronos.opengles.GL10 unused) {
		if (gl.glVersion() >= 0x20000) loading.render((GL20) gl);
		else loading.render((GL10) gl);
		if (loadingFraction < 1) {
			GamePreferences.init(this);
			loadingFraction = 1;
		}
	}
}

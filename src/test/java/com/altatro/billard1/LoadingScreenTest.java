/*
 * Calls Main's renderer by hand on a RecordingGL and reads back what each frame would draw: four
 * quads (background, label, bar, knob) with their textures, texture rectangles and matrices. Both
 * the ES 2.0 path and the ES 1 path are checked. The knob's position shows how far the smaller of
 * two loading fractions has got.
 */
package com.altatro.billard1;

import static org.junit.Assert.*;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.fruitsmobile.basket.opengl.GL10;
import com.fruitsmobile.basket.opengl.GL20;
import com.fruitsmobile.basket.opengl.RecordingGL;
import com.fruitsmobile.basket.resources.HWResourceManager;
import com.fruitsmobile.basket.resources.StringCodeLocation;
import com.fruitsmobile.basket.resources.Texture;
import com.fruitsmobile.basket.util.GLHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreenTest {
	private Main main;

	/** Launches Main and calls its renderer as the GL thread would. */
	@Before
	public void start() {
		PoolHelper.onDestory();
		main = Robolectric.buildActivity(Main.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// Robolectric runs no GL thread, and Main ignores the GL10 and config arguments, so null
		// is passed.
		main.onSurfaceCreated(null, null);
		main.onSurfaceChanged(null, 800, 480);
	}

	private List<RecordingGL.Draw> frame(RecordingGL gl) {
		// Only this frame's draws are left, and the live list is returned, so callers must read it
		// before the next call to frame.
		gl.draws.clear();
		main.onDrawFrame(null);
		return gl.draws;
	}

	/** The knob's x translation in pixels, read back from its matrix over an 800-wide screen. */
	private static float knobX(List<RecordingGL.Draw> draws) {
		return draws.get(3).matrix[12] * 400;
	}

	@Test
	public void launcherStartsMainWhichDrawsTheLoadingScreenThenLoadsPreferences() {
		Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
		assertSame(main, Main.app);
		assertTrue(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0) instanceof GLSurfaceView);
		assertEquals(0, main.GetLoadingFraction(), 0);
		// The first frame draws the four quads and only then runs GamePreferences.init, which sets
		// the fraction to 1.
		assertEquals(4, frame((RecordingGL) main.gl).size());
		assertEquals(1, main.GetLoadingFraction(), 0);
		assertNotNull(GamePreferences.getUniqueId());
	}

	private static void assertRect(RecordingGL.Draw draw, float x, float y, float w, float h) {
		assertArrayEquals(new float[] { x, y, w, h }, draw.rect, 1e-6f);
	}

	/**
	 * Background at 800x480 image size, texcoords 800/1024 by 480/512; then label 80 below the centre on both paths, bar, and the knob
	 * at its start before Main's own loading.
	 */
	private static void assertFourQuads(List<RecordingGL.Draw> draws, int back, int loading) {
		assertEquals(4, draws.size());
		assertEquals(back, draws.get(0).texture);
		// 2/800 from the projection times the 800-pixel image width gives 2: the unit quad spans
		// the whole clip width.
		assertEquals(2, draws.get(0).matrix[0], 1e-6f);
		assertEquals(2, draws.get(0).matrix[5], 1e-6f);
		// Each value is the image's share of its power-of-two texture: 800 of 1024 and 480 of 512.
		assertRect(draws.get(0), 0, 0, 800 / 1024f, 480 / 512f);
		assertRect(draws.get(1), 0, 56 / 256f, 127 / 256f, 196 / 256f);
		assertRect(draws.get(2), 0, 0, 253 / 256f, 48 / 256f);
		assertRect(draws.get(3), 129 / 256f, 56 / 256f, 48 / 256f, 192 / 256f);
		for (int i = 1; i < 4; i++) assertEquals(loading, draws.get(i).texture);
		assertEquals(127 * 2 / 800f, draws.get(1).matrix[0], 1e-6f);
		assertEquals(-80 * 2 / 480f, draws.get(1).matrix[13], 1e-6f);
		assertEquals(396 * 2 / 800f, draws.get(2).matrix[0], 1e-6f);
		assertEquals(48 * 2 / 480f, draws.get(3).matrix[5], 1e-6f);
		// The knob sits at 380 × (fraction − 0.5): with Main's fraction still 0 that is −190.
		assertEquals(-190, knobX(draws), 1e-3f);
	}

	@Test
	public void es2PathBuildsTheProgramOnceAndDrawsFourQuads() {
		RecordingGL gl = (RecordingGL) main.gl;
		assertSame(gl, GLHelper.gl20);
		int program = GameLoading.program.shaderId;
		assertNotEquals(0, program);
		main.loading.load((GL20) gl);
		// RecordingGL takes program ids from a counter, so a rebuild would change shaderId.
		assertEquals(program, GameLoading.program.shaderId);
		assertFourQuads(frame(gl), 1, 2);
	}

	@Test
	public void es1PathDrawsTheSameQuadsWithoutTheShaderProgram() {
		RecordingGL gl = new RecordingGL(0x10001);
		GameLoading.SpriteShaderProgram program = new GameLoading.SpriteShaderProgram(
				new StringCodeLocation(GameLoading.vShaderSrcWithTexture), new StringCodeLocation(""), new String[0]);
		program.load(gl);
		// SpriteShaderProgram must skip the build here; the base load would store id 1, the
		// counter's first value.
		assertEquals(0, program.shaderId);

		PoolHelper.onDestory();
		GameLoading loading = new GameLoading();
		loading.load((GL10) gl);
		assertTrue(PoolHelper.loadTexture(R.drawable.bg_carpet).isLoaded());
		assertTrue(PoolHelper.loadTexture(R.drawable.loading).isLoaded());
		loading.render((GL10) gl);
		assertFourQuads(gl.draws, 1, 2);
	}

	@Test
	public void knobFollowsTheSmallerFractionClampedAtTheTop() {
		RecordingGL gl = (RecordingGL) main.gl;
		assertEquals(-190, knobX(frame(gl)), 1e-3f);
		// The second frame sees Main's fraction at 1, giving 380 × 0.5 = 190.
		assertEquals(190, knobX(frame(gl)), 1e-3f);

		PoolHelper.unLoadTexture(R.drawable.loading);
		Texture waiting = PoolHelper.loadTexture(R.drawable.loading);
		float hw = HWResourceManager.getLoadingFraction();
		assertTrue(hw < 1);
		assertEquals(380 * (hw - 0.5f), knobX(frame(gl)), 1e-3f);
		// HWResourceManager's list is static and never emptied, so the waiting texture is loaded
		// here to return its fraction to 1.
		waiting.load(gl);

		// At 1600 wide the background scale is 2/1600 × 800 = 1, so it keeps its image size and is
		// not stretched.
		main.onSurfaceChanged(null, 1600, 960);
		assertEquals(1, frame(gl).get(0).matrix[0], 1e-6f);
	}
}

/*
 * Checks four helpers of the app, each against a Main that Robolectric builds so that a real
 * Context is at hand. The helpers are the level data read by LevelManager, the button on each
 * launcher widget, the network check in NetWorkPortability and the object caches of PoolHelper.
 * PoolHelper is static, so the cache test empties it first.
 */
package com.altatro.billard1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import com.altatro.billard1.sprite.BitmapFont;
import com.fruitsmobile.basket.resources.Texture;
import com.fruitsmobile.basket.resources.TextureAtlas;
import com.fruitsmobile.basket.resources.TextureRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {
	private Main main;

	@Before
	public void start() {
		// setup() runs onCreate through onResume, so Main.app and Location.context point at this
		// activity before any helper reads resources.
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void levelDataIsTheIndexthLineOfTheStageFile() {
		LevelManager levels = LevelManager.getInstance();
		// The second argument is the index and the third the stage: indexes 1 and 3 of stage 1
		// must give "level 1" and "level 3".
		assertEquals("level 1", levels.loadData(main, 1, 1));
		assertEquals("level 3", levels.loadData(main, 3, 1));
		// Index 0, index 4 and stage 2 must each come back as null rather than throw.
		assertNull(levels.loadData(main, 0, 1));
		assertNull(levels.loadData(main, 4, 1));
		assertNull(levels.loadData(main, 1, 2));
	}

	@Test
	public void everyWidgetGetsAButtonThatStartsMain() {
		// createWidgets makes two widget ids from R.layout.widget and has the provider update
		// them, so each view carries what LuncherWidget attached.
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(main));
		for (int id : widgets.createWidgets(LuncherWidget.class, R.layout.widget, 2)) {
			// performClick is true only when a click handler is attached, and
			// getNextStartedActivity removes the intent it returns, so each pass checks its own
			// click.
			assertTrue(widgets.getViewFor(id).findViewById(R.id.btn).performClick());
			assertEquals(Main.class.getName(),
					shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void networkIsAvailableOnlyWhenConnected() {
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Connected Wi-Fi must give true, disconnected Wi-Fi false, and no active network at all
		// (null) false as well.
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(NetWorkPortability.isNetWorkAvailable());
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(NetWorkPortability.isNetWorkAvailable());
		connectivity.setActiveNetworkInfo(null);
		assertFalse(NetWorkPortability.isNetWorkAvailable());
	}

	@Test
	public void cachesKeepOneObjectPerKeyUntilUnloadedOrDestroyed() {
		PoolHelper.onDestory();
		Texture byId = PoolHelper.loadTexture(R.drawable.loading);
		Texture byName = PoolHelper.loadTextureFromAsset("table.png");
		TextureAtlas atlas = PoolHelper.loadTextureAtlas("balls.atlas");
		// A new TextureRegion is passed each time yet the same font must come back, so fonts are
		// expected to be cached by name.
		BitmapFont font = PoolHelper.loadBitmapFont("score", new TextureRegion());
		assertSame(byId, PoolHelper.loadTexture(R.drawable.loading));
		assertSame(byName, PoolHelper.loadTextureFromAsset("table.png"));
		assertSame(atlas, PoolHelper.loadTextureAtlas("balls.atlas"));
		assertSame(font, PoolHelper.loadBitmapFont("score", new TextureRegion()));

		// Only the two textures are unloaded; the atlas stays cached.
		PoolHelper.unLoadTexture(R.drawable.loading);
		PoolHelper.unLoadTextureAsset("table.png");
		// Arguments are evaluated left to right, so the old texture is compared with the reloaded
		// one, and the variable then keeps the new one for the checks after onDestory.
		assertNotSame(byId, byId = PoolHelper.loadTexture(R.drawable.loading));
		assertNotSame(byName, byName = PoolHelper.loadTextureFromAsset("table.png"));
		assertSame(atlas, PoolHelper.loadTextureAtlas("balls.atlas"));

		PoolHelper.onDestory();
		assertNotSame(byId, PoolHelper.loadTexture(R.drawable.loading));
		assertNotSame(byName, PoolHelper.loadTextureFromAsset("table.png"));
		assertNotSame(atlas, PoolHelper.loadTextureAtlas("balls.atlas"));
		assertNotSame(font, PoolHelper.loadBitmapFont("score", new TextureRegion()));
	}
}

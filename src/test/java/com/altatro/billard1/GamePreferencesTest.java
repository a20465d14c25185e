/*
 * Checks how GamePreferences picks and keeps the unique id, and how it stores, removes and clears
 * its other values. Each test starts from dispose() and then init(main), and init runs again after
 * each change to ANDROID_ID.
 */
package com.altatro.billard1;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePreferencesTest {
	private Main main;

	@Before
	public void start() {
		main = Robolectric.buildActivity(Main.class).setup().get();
		// dispose drops whatever an earlier test stored (see the end of the UUID test) before init
		// reads the preferences again.
		GamePreferences.dispose();
		GamePreferences.init(main);
	}

	@Test
	public void uniqueIdIsAndroidIdElseAGeneratedIdKeptInSetting() {
		ContentResolver resolver = main.getContentResolver();
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "0123abcd");
		GamePreferences.init(main);
		assertEquals("0123abcd", GamePreferences.getUniqueId());
		assertFalse(GamePreferences.ismadeinchina);

		// This ANDROID_ID must be refused: the id becomes a generated one starting with "_",
		// ismadeinchina turns true, and the id is saved as user_id in Setting.
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		GamePreferences.init(main);
		String id = GamePreferences.getUniqueId();
		assertTrue(id.startsWith("_"));
		assertTrue(GamePreferences.ismadeinchina);
		assertEquals(id, main.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("user_id", null));

		// After clear() and with no ANDROID_ID, init must return the same generated id, so the id
		// is read back from Setting rather than made anew.
		GamePreferences.clear();
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, null);
		GamePreferences.init(main);
		assertEquals(id, GamePreferences.getUniqueId());
		assertTrue(GamePreferences.ismadeinchina);
	}

	@Test
	public void facebookIdAndUuidAreStoredRemovedByNullAndCleared() {
		GamePreferences.setFacebookId("fb");
		GamePreferences.setUUID("doodle");
		assertEquals("fb", GamePreferences.getFacebookId());
		assertEquals("doodle", GamePreferences.getUUID());
		GamePreferences.setFacebookId(null);
		assertNull(GamePreferences.getFacebookId());
		assertEquals("doodle", GamePreferences.getUUID());
		GamePreferences.clear();
		assertNull(GamePreferences.getUUID());

		GamePreferences.setUUID("doodle");
		GamePreferences.dispose();
		assertNull(GamePreferences.getUUID());
	}

	@Test
	public void adFreeIsFalseUntilSetAndTrueWithoutTheFile() {
		assertFalse(GamePreferences.isAdFree());
		GamePreferences.setAdFree(true);
		assertTrue(GamePreferences.isAdFree());
		GamePreferences.setAdFree(false);
		// After dispose, isAdFree must give true even though false was set last.
		GamePreferences.dispose();
		assertTrue(GamePreferences.isAdFree());
	}
}

package com.altatro.billard1;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LevelManager {
	public static LevelManager _singleInstance = null;

	public static LevelManager getInstance() {

		// Created on first call.
		if (_singleInstance == null) {
			_singleInstance = new LevelManager();
		}
		return _singleInstance;
	}

	private LevelManager() {

	}

	/**
	 * Returns the index-th line, counting from 1, of data/level_stage_<stage>.txt. Returns null
	 * if index < 1, the file has fewer lines, or reading fails.
	 */
	public String loadData(Activity activity,int index, int stage) {
		try {
			InputStream is = activity.getAssets().open("data/level_stage_" + stage + ".txt");
			DataInputStream input = new DataInputStream(is);

			String line;
			int count = 0;

			while ((line = input.readLine()) != null) {
				if (++count == index) {
					is.close();
					return line;
				}
			}
			is.close();

			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

}

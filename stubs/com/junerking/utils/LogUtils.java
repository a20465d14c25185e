// Replacement for the outside logging helper: called members only.
package com.junerking.utils;

import android.util.Log;

public class LogUtils {
	public static void out(String line) {
		Log.i("LogUtils", line);
	}
}

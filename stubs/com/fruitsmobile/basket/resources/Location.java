// Replacement for the outside GL framework: where a resource's bytes come from.
package com.fruitsmobile.basket.resources;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public abstract class Location {
	/** The app's Context, for resource and asset reads; the activity sets it on start. */
	public static Context context;

	public abstract InputStream open() throws IOException;
}

// Replacement for the outside GL framework: bytes held in a string, such as shader code.
package com.fruitsmobile.basket.resources;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class StringCodeLocation extends Location {
	private final String code;

	public StringCodeLocation(String code) {
		this.code = code;
	}

	public InputStream open() {
		return new ByteArrayInputStream(code.getBytes());
	}
}

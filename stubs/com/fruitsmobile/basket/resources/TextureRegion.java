// Replacement for the outside GL framework: a part of a texture (a type only here).
package com.fruitsmobile.basket.resources;

public class TextureRegion {
}

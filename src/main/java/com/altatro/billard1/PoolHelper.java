/*
 * Caches textures by Android resource id or asset name, texture atlases by asset name and bitmap
 * fonts by name. After the first load, each call with the same key returns the same object.
 * Textures get active() only when first created. The unLoad methods and onDestory only drop map
 * entries, so a later load with that key builds a new object.
 */
package com.altatro.billard1;

import com.altatro.billard1.sprite.BitmapFont;
import com.fruitsmobile.basket.resources.AssetsLocation;
import com.fruitsmobile.basket.resources.ResourceLocation;
import com.fruitsmobile.basket.resources.Texture;
import com.fruitsmobile.basket.resources.TextureAtlas;
import com.fruitsmobile.basket.resources.TextureRegion;

import java.util.HashMap;

/**
 *	游戏资源管理
*/
public class PoolHelper {
	/**
	 *	静态资源
	*/
	private static HashMap<Integer, Texture> _texture_resource = new HashMap<Integer,Texture>();
	/**
	 *	游戏动态资源
	*/
	private static HashMap<String, Texture> _texture_asset = new HashMap<String,Texture>();

	private static HashMap<String, TextureAtlas> _texture_atlas_manager = new HashMap<String,TextureAtlas>();
	
	
/**
 * 资源在游戏中保持存在
*/
	public static Texture loadTexture(int resourceid) {
		// For example, two GameLoading instances asking for R.drawable.bg_carpet receive one
		// Texture, created and activated once.
		Texture ret;
		if (_texture_resource.containsKey(resourceid)) {
			ret = _texture_resource.get(resourceid);
		} else {
			ret = new Texture(new ResourceLocation(resourceid));
            ret.active();
			_texture_resource.put(resourceid, ret);
		}
		return ret;
	}
	/**
	 * 资源从assets装载
	*/
	public static Texture loadTextureFromAsset(String asset_name) {

		Texture result;

		if (_texture_asset.containsKey(asset_name)) {
			result = _texture_asset.get(asset_name);
		} else {
			result = new Texture(new AssetsLocation(asset_name));
            result.active();
			_texture_asset.put(asset_name, result);
		}

		return result;
	}
	
	
	private static HashMap<String, BitmapFont> _bitmap_font_manager = new HashMap<String,BitmapFont>();
	/**
	 * The key is the font name alone: a later call with the same name but another region returns
	 * the first font, built with the first region.
	 */
	public static BitmapFont loadBitmapFont(String font_name, TextureRegion region) {
		BitmapFont font;
		if (_bitmap_font_manager.containsKey(font_name)) {
			font = _bitmap_font_manager.get(font_name);
		} else {
			font = new BitmapFont(font_name, region, true);
			_bitmap_font_manager.put(font_name, font);
		}
		return font;
	}
	
	public static void unLoadTexture(int resourceid) {
		if (_texture_resource.containsKey(resourceid)) {
			_texture_resource.remove(resourceid);
		}
	}

	public static void unLoadTextureAsset(String asset_name) {
		if (_texture_asset.containsKey(asset_name)) {
			_texture_asset.remove(asset_name);
		}
	}
	
	
	public static TextureAtlas loadTextureAtlas(String name){
		TextureAtlas result;
		if( _texture_atlas_manager.containsKey(name) ){
			result = _texture_atlas_manager.get(name);
		}else{
			result = new TextureAtlas(new AssetsLocation(name));
			_texture_atlas_manager.put(name, result);
		}
		return result;
	}

	public static void onDestory() {
		// Clears all four caches, so every later load creates fresh objects.
		_texture_atlas_manager.clear();
		_texture_resource.clear();
		_texture_asset.clear();
		_bitmap_font_manager.clear();
	}
}

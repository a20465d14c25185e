/*
 * Keeps game settings in a private SharedPreferences file: a Facebook id, an id stored under
 * "doodleid" and an ad-free flag. It also resolves a per-device id at init. init must run first,
 * because before it pref is null. Each accessor's call then throws, the exception is printed, and
 * getters fall back to null, or to true for isAdFree. Every write uses commit, which saves
 * synchronously.
 */
package com.altatro.billard1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.junerking.utils.LogUtils;

import java.util.UUID;

public class GamePreferences {
	private static SharedPreferences pref = null;
	private final static String file_name = "fkshit";
	/**
	 * After dispose, the next init reopens the file.
	 */
	static public void dispose(){
		pref = null;
	}

	private static String unique_id;
	public static boolean ismadeinchina = false;
	private static String GeneratUserID() {
		                               return "_" + UUID.randomUUID();
	                               }
	 
	private static void readUniqueId(Activity activity) {
            // ANDROID_ID is used directly when present. Otherwise a "_"-prefixed random UUID is
            // stored under user_id in a separate "Setting" file, so the fallback id stays the same
            // across runs and clear() does not erase it.
            String user_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // missing or well-known shared ANDROID_ID: fall back to a generated id
            if (user_id == null || user_id.equals("9774d56d682e549c")) {
                ismadeinchina = true;
                SharedPreferences pr = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE);
                user_id = pr.getString("user_id", null);
                if (user_id == null) {
                	user_id = GeneratUserID();
                	pr.edit().putString("user_id", user_id).commit();
                }
            } 
			else
				ismadeinchina = false;
            
			unique_id = user_id;
	}
	
	public static String getUniqueId(){
		return unique_id;
	}
	
	public static void init(Activity activity){
		// Only the first init opens the file, but the unique id is re-read on every call.
		if (pref == null)
		    pref = activity.getSharedPreferences(file_name, Context.MODE_PRIVATE);
		readUniqueId(activity);
	}
	
	public static void clear(){
		try{
			pref.edit().clear().commit();
			LogUtils.out("===== preferences clear");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void setFacebookId(String id){
		try{
			// Passing null removes the key, so getFacebookId returns null afterwards.
			if( id == null ){
				pref.edit().remove("facebook").commit();
			}else{
		    	pref.edit().putString("facebook", id).commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static String getFacebookId(){
		try{
			return pref.getString("facebook", null);			
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
    }
	
	
	public static void setUUID(String id){
		try{
			if( id == null ){
				pref.edit().remove("doodleid").commit();
			}else{
		    	pref.edit().putString("doodleid", id).commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static String getUUID(){
		try{
			return pref.getString("doodleid", null);			
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
    }
	
	public static boolean isAdFree(){
		try{
			
			return pref.getBoolean("adfree", false);			
		}catch(Exception e){
			e.printStackTrace();
		}
		return true;
	}
	
	public static void setAdFree(boolean adfree){
		try{
			pref.edit().putBoolean("adfree", adfree).commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}

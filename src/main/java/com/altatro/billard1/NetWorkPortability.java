/*
 * Reports whether an active network is both available and connected, fetching the
 * ConnectivityManager from Main.app on the first call and reusing it afterwards.
 */
package com.altatro.billard1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkPortability {
	public static boolean isNetWorkAvailable(){
       if (connMgr == null) connMgr = (ConnectivityManager) Main.app.getSystemService(Context.CONNECTIVITY_SERVICE);
       NetworkInfo info = connMgr.getActiveNetworkInfo();
       
       return (info != null && info.isAvailable () && info.isConnected());  
	}
	
	private static ConnectivityManager connMgr = null;  

}

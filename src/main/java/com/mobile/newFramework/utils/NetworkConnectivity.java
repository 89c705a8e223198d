/*
 * Describes the device's active network for logging: getType turns it into a label of connection
 * type plus state, and isConnected reports whether it is connected. Both read the active network
 * from the system ConnectivityManager and treat a missing manager the same as no active network.
 */
package com.mobile.newFramework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

public class NetworkConnectivity {
	@NonNull
	public static String getType(@NonNull Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
		StringBuilder sb;
		String prefix;
		String state;

		// A null active network yields a sentence rather than a label; a known type yields its
		// prefix plus the state name, so a connected Wi-Fi network gives "wi-fi_CONNECTED".
		if (activeNetworkInfo == null) {
			state = "No default network is currently active";
		} else {
			state = activeNetworkInfo.getState().name();
			switch (activeNetworkInfo.getType()) {
				case ConnectivityManager.TYPE_DUMMY:
					sb = new StringBuilder();
					prefix = "dummy_";
					state = sb.append(prefix).append(state).toString();
					break;
				case ConnectivityManager.TYPE_MOBILE_DUN:
					sb = new StringBuilder();
					prefix = "mobile_dummy_";
					state = sb.append(prefix).append(state).toString();
					break;
				case ConnectivityManager.TYPE_ETHERNET:
					sb = new StringBuilder();
					prefix = "ethernet_";
					state = sb.append(prefix).append(state).toString();
					break;
				case ConnectivityManager.TYPE_MOBILE:
					sb = new StringBuilder();
					prefix = "mobile_";
					state = sb.append(prefix).append(state).toString();
					break;
				case ConnectivityManager.TYPE_WIFI:
					sb = new StringBuilder();
					prefix = "wi-fi_";
					state = sb.append(prefix).append(state).toString();
					break;
				case ConnectivityManager.TYPE_WIMAX:
					sb = new StringBuilder();
					prefix = "WiMAX_";
					state = sb.append(prefix).append(state).toString();
					break;
				case ConnectivityManager.TYPE_VPN:
					sb = new StringBuilder();
					prefix = "vpn_";
					state = sb.append(prefix).append(state).toString();
					break;
				// Any other type returns "unknown" and drops the state.
				default:
					state = "unknown";
					break;
			}
		}
		return state;
	}

	public static boolean isConnected(@NonNull Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
		// False when there is no manager, no active network, or a network that exists but is not
		// connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}

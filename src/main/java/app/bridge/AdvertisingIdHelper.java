package app.bridge;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public abstract class AdvertisingIdHelper {
	/**
	 * Asks Play services for this device's advertising id; it blocks, so call it off the UI thread.
	 */
	public static String getAdvertisingId(Context context) throws Exception {
		return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
	}
}

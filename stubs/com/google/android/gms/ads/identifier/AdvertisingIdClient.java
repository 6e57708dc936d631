// Stand-in for Google Play services' advertising id client (an ad service that needs the Play
// services app on a device, which is not here): this device's id is a random UUID made once per
// process.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final String deviceId = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static class Info {
        public String getId() {
            return deviceId;
        }
    }
}

/*
 * Robolectric shadow that intercepts logEvent on the SDK's internal implementation class. It
 * appends the event name and value map to two static lists, then calls the real method through a
 * reflector so the SDK still runs. The lists are shared by every instance and are never cleared
 * here; SdkJobsTest clears them before each test.
 */
package org.cocos2dx.scriptMain;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Records each event that reaches the AppsFlyer SDK (the class that AppsFlyerLib.getInstance()
 * returns in 6.13.0), then hands it on to the SDK.
 */
@Implements(className = "com.appsflyer.internal.AFb1vSDK", isInAndroidSdk = false)
public class ShadowAppsFlyer {
    static final List<String> names = new ArrayList<>();
    /**
     * Holds each map object as it was passed in, not a copy of it.
     */
    static final List<Map<String, Object>> values = new ArrayList<>();

    @RealObject
    private Object real;

    @Implementation
    protected void logEvent(Context context, String name, Map<String, Object> eventValues) {
        names.add(name);
        values.add(eventValues);
        // @Direct runs the real method body instead of the shadowed one, so this call does not
        // loop back into logEvent here.
        reflector(Sdk.class, real).logEvent(context, name, eventValues);
    }

    @ForType(className = "com.appsflyer.internal.AFb1vSDK")
    interface Sdk {
        @Direct
        void logEvent(Context context, String name, Map<String, Object> eventValues);
    }
}

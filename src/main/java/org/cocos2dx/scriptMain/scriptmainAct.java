/*
 * Hosts a Cocos2d-x game view and connects it to an SDK wrapper and a script bridge. onCreate,
 * only when this activity is the task root, initializes SDKWrapper and ActivityHelper, gives
 * JsBridge2 the activity and registers native handlers by numeric id. The lifecycle overrides,
 * activity results and state save/restore then forward to SDKWrapper. onCreateView builds the GL
 * surface and hands it to SDKWrapper.
 */
package org.cocos2dx.scriptMain;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import app.bridge.ActivityHelper;
import app.bridge.AppsFlyerTracker;
import app.bridge.FloatingImageView;
import app.bridge.HostConfig;
import app.bridge.JsBridge2;
import app.bridge.LineLoginHelper;

public class scriptmainAct extends Cocos2dxActivity {
	
	/**
	 * Static entry that passes a string to JsBridge2.dispatch unchanged; getuiDatacall below does
	 * the same after writing a debug log line.
	 */
	public static void logcc(final String s){
		JsBridge2.dispatch(s);
	}
	
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
		// If another activity is the task root, setup stops here, so SDKWrapper stays
		// uninitialized and no bridge handlers are registered.
		if (!isTaskRoot()) {
			return;
		}

		 SDKWrapper.getInstance().init(this);
		setKeepScreenOn(true);
		
		ActivityHelper.init(this);
		JsBridge2.setActivity(this);
		
		// Register the native handlers that the script side calls by numeric id
		JsBridge2.registerResult(2, ActivityHelper::getInstallTime);
		// Payload casts happen inside each lambda, so a script call whose argument has another
		// runtime type throws ClassCastException when the handler runs, not at registration.
		JsBridge2.registerOneArg(7, payload -> LineLoginHelper.loginOnUiThread((String) payload));
		JsBridge2.registerResult(9, ActivityHelper::getClipboardText);
		JsBridge2.registerOneArg(10, payload -> ActivityHelper.setClipboardText((String) payload));
		JsBridge2.registerResult(3, ActivityHelper::getDeviceId);
		JsBridge2.registerNoArgs(31, ActivityHelper::onActivityReady);
		// Ids 3 and 41 both resolve to getDeviceId, so either id returns the same value.
		JsBridge2.registerResult(41, ActivityHelper::getDeviceId);
		JsBridge2.registerResult(4, ActivityHelper::getLanguage);
		JsBridge2.registerResult(1, ActivityHelper::getAppVersion);
		
		// For id 17 the first payload must be an Integer and the other three Strings, matching the
		// order of logPurchase's parameters.
		JsBridge2.registerFourArgs(17, (payload, payload1, payload2, payload3) -> AppsFlyerTracker.logPurchase((Integer) payload, (String) payload1, (String) payload2, (String) payload3));
		JsBridge2.registerFiveArgs(11, (payload, payload1, payload2, payload3, payload4) -> ActivityHelper.showDialogOnUiThread((String) payload, (String) payload1, (String) payload2, (String) payload3, (String) payload4));
		JsBridge2.registerTwoArgs(19, (payload, payload1) -> AppsFlyerTracker.logCustomEvent((String) payload, (Integer) payload1));
		JsBridge2.registerOneArg(12, payload -> ActivityHelper.setOrientation((String) payload));
		JsBridge2.registerOneArg(16, payload -> AppsFlyerTracker.trackEvent((String) payload));
		// Id 32 takes one String followed by four Integers, while id 33 takes no arguments.
		JsBridge2.registerFiveArgs(32, (payload, payload1, payload2, payload3, payload4) -> FloatingImageView.showOnUiThread((String) payload, (Integer) payload1, (Integer) payload2, (Integer) payload3, (Integer) payload4));
		JsBridge2.registerFourArgs(20, (payload, payload1, payload2, payload3) -> AppsFlyerTracker.logInitiatedCheckout((Integer) payload, (String) payload1, (String) payload2, (String) payload3));
		JsBridge2.registerNoArgs(33, FloatingImageView::removeFloatingImage);
		
		JsBridge2.registerResult(55, ActivityHelper::getAdId);
		JsBridge2.registerResult(56, ActivityHelper::getDeviceModel);
		JsBridge2.registerResult(57, ActivityHelper::getOsVersion);
		
		JsBridge2.registerResult(61, HostConfig::getGameId);
		JsBridge2.registerResult(63, HostConfig::getServerUrl);
    }

    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
		
    }

    protected void onDestroy() {
        super.onDestroy();
        // Applies the same task-root test as onCreate before tearing SDKWrapper down.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
    }

    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    /**
     * Here, and in onConfigurationChanged, onRestoreInstanceState, onSaveInstanceState and
     * onStart, SDKWrapper is called before super, whereas the other callbacks call super first.
     */
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(final Configuration configuration) {
        SDKWrapper.getInstance().onConfigurationChanged(configuration);
        super.onConfigurationChanged(configuration);
    }

    protected void onRestoreInstanceState(final Bundle bundle) {
        SDKWrapper.getInstance().onRestoreInstanceState(bundle);
        super.onRestoreInstanceState(bundle);
    }

    protected void onSaveInstanceState(final Bundle bundle) {
        SDKWrapper.getInstance().onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    /**
     * Every result goes to both SDKWrapper and LineLoginHelper with the same codes, in that order.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, intent);
		LineLoginHelper.onActivityResult(requestCode, resultCode, intent);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        final Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 config with no alpha channel, a 16-bit depth buffer and an 8-bit
        // stencil buffer, given as red, green, blue, alpha, depth and stencil sizes.
        view.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(view, this);
        return view;
    }
	
    public static void getuiDatacall(final String s) {
		Log.d("getuiDatacall", "getu");
        JsBridge2.dispatch(s);
    }
}

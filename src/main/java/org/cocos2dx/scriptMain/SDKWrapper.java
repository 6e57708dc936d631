package org.cocos2dx.scriptMain;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Singleton that scriptmainAct forwards its lifecycle to. No SDK in this program takes lifecycle
 * callbacks (AppsFlyer starts in ActivityHelper.init, LINE results reach LineLoginHelper from the
 * activity), so every call forwards nothing.
 */
public class SDKWrapper {
	private static final SDKWrapper instance = new SDKWrapper();

	public static SDKWrapper getInstance() {
		return instance;
	}

	public void init(Activity activity) {}
	public void setGLSurfaceView(Cocos2dxGLSurfaceView view, Activity activity) {}
	public void onResume() {}
	public void onPause() {}
	public void onDestroy() {}
	public void onRestart() {}
	public void onBackPressed() {}
	public void onNewIntent(Intent intent) {}
	public void onConfigurationChanged(Configuration configuration) {}
	public void onRestoreInstanceState(Bundle bundle) {}
	public void onSaveInstanceState(Bundle bundle) {}
	public void onStart() {}
	public void onStop() {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}

/*
 * Static bridge between the Cocos2d-x activity and the rest of the app. It keeps the activity, the
 * clipboard manager and the advertising id in static fields. It reports device, locale and package
 * details as strings, sets the screen orientation, and shows confirm dialogs whose button presses
 * go back to script through JsBridge. init must run before any other method, because nearly every
 * method reads the activity or clipboard manager that init stores.
 */
package app.bridge;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public abstract class ActivityHelper {
	public static Cocos2dxActivity activity;
	static ClipboardManager clipboardManager;
	public static String adId = "";
	static int orientation;

	/**
	 * Accepts exactly "portrait", "landscape" or "all" (sensor-driven). Any other string leaves
	 * both the stored value and the activity unchanged, and null throws.
	 */
	public static void setOrientation(String deviceOrientation) {
		if (deviceOrientation.equals("portrait")) {
			orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		if (deviceOrientation.equals("landscape")) {
			orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		if (deviceOrientation.equals("all")) {
			orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
	}

	/**
	 * Prefers the system ANDROID_ID. When that is null or empty, it falls back to a random UUID
	 * with the hyphens stripped (32 hex characters), kept in a hidden file under the Cocos2d-x
	 * writable path so later calls and restarts reuse it. If the write fails, the error is only
	 * printed and the next run generates a different id.
	 */
	@SuppressLint("HardwareIds")
	public static String getDeviceId() {
		String uid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		if(uid != null && !"".equals(uid)) {
			return uid;
		}
		File uuidPath = new File(Cocos2dxHelper.getWritablePath(), ".gmutuuid");
		uid = readFile(uuidPath);

		if(uid == null || "".equals(uid)) {
			uid = UUID.randomUUID().toString().replace("-","");
			writeFile(uuidPath, uid);
			Log.d("uid:", uid);
		}
		return uid;
	}
	/**
	 * Reads the advertising id on one background thread. adId stays "" until that finishes, and
	 * stays "" if it throws. shutdown still lets the submitted task run to completion.
	 */
	private static void fetchAdvertisingId() {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// This local shadows the field, which is why the assignment below names the
					// class.
					String adId = AdvertisingIdHelper.getAdvertisingId(activity.getApplicationContext());
					Log.e("ContentValues", "adid:" + adId);
					ActivityHelper.adId = adId;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		executor.shutdown();
	}
	/**
	 * Must run on the UI thread, which showDialogOnUiThread arranges. The neutral button sends
	 * "cancel" and the positive button sends "ok" as the only data of an event with eventId; a
	 * null or empty eventId sends nothing.
	 */
	public static void showDialog(String dBody, String dTitle, String dCancel, String dConfirm, final String eventId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle(dTitle);
		builder.setMessage(dBody);
		builder.setNeutralButton(dCancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				JsBridge.sendJsonEvent(eventId, "cancel");
			}
		});
		builder.setPositiveButton(dConfirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				JsBridge.sendJsonEvent(eventId, "ok");
			}
		});
		builder.show();
	}
	/**
	 * The activity is stored first because the advertising-id fetch reads the field. The fetch
	 * returns at once, so getAdId can still give "" right after init.
	 */
	public static void init(Cocos2dxActivity activity) {
		ActivityHelper.activity = activity;
		clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		AppsFlyerTracker.init(activity);
		fetchAdvertisingId();
		HostConfig.init();
	}
	public static void onActivityReady() {
	}
	/**
	 * Overwrites any existing content.
	 */
	private static void writeFile( File file, String text ) {
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(text);
			fileWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * On Android N and later it takes the first entry of the locale list, and before that the
	 * default locale; either way it returns only the language code.
	 */
	public static String getLanguage() {
		String language = "en";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			language = LocaleList.getDefault().get(0).getLanguage();
		} else{
			language = Locale.getDefault().getLanguage();
		}
		return language;
	}
	public static void setClipboardText(String text) {
		clipboardManager.setText(text);
	}
	public static String getClipboardText() {
		CharSequence text = clipboardManager.getText();
		if (text != null) {
			return text.toString();
		}
		return "";
	}
	public static String getDeviceModel() {
		String result = "";
		try {
			result = Build.MODEL;
		} catch (Exception e) {
		}
		return result;
	}
	public static String getAdId(){
		return adId;
	}
	/**
	 * Formats as name-code: versionName "1.4" with versionCode 12 gives "1.4-12". If the lookup
	 * fails, both parts stay empty and the result is "-".
	 */
	public static String getAppVersion() {
		String versionName = "";
		String versionCode = "";
		try {
			PackageManager pm = activity.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
			//Returns the version name. This is the version number shown to users.
			versionName = pi.versionName;
			//Returns the version number. This is the version number used internally to determine whether one version is more recent than another.
			versionCode = "" + pi.versionCode;
		} catch(Exception e) {
			e.printStackTrace();
		}
		return versionName + "-" + versionCode ;
	}
	/**
	 * Milliseconds since the epoch as a decimal string, or "0" if the lookup fails.
	 */
	public static String getInstallTime() {
		long installTime = 0;
		try {
			installTime = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return installTime + "";
	}
	public static String getOsVersion() {
		String result = "";
		try {
			result = Build.VERSION.RELEASE;
		} catch (Exception e) {
		}
		return result;
	}

	public static void showDialogOnUiThread(final String dBody, final String dTitle, final String dCancel, final String dConfirm, final String eventId) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showDialog(dBody,dTitle,dCancel, dConfirm, eventId);
			}
		});
	}
	/**
	 * The buffer is sized from file.length(), which is 0 for a missing file. The stream
	 * constructor then throws and null is returned, which getDeviceId treats like an empty id.
	 */
	private static String readFile(File file) {
		byte[] data = new byte[(int)file.length()];
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			fileInputStream.read(data);
			fileInputStream.close();
			return new String(data, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

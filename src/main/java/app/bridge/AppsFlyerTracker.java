/*
 * Sends analytics events to the AppsFlyer SDK. Each log method builds an untyped HashMap of event
 * values and passes it to logEvent along with the application context of ActivityHelper.activity,
 * so that field must be non-null whenever any of them runs. init gives the SDK the dev key and a
 * listener, then starts it. The listener only writes attribution results to Logcat. trackEvent
 * maps short string codes onto the three fixed registration, login and update events.
 */
package app.bridge;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public abstract class AppsFlyerTracker
{
  /**
   * Dev key read only by init when it hands the key to AppsFlyerLib.init.
   */
  private static String appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY";

  public static void logCustomEvent(String event, int amount)
  {
    Log.d("AF_CustomData" + event, "-----------" + amount);
    // For example, logCustomEvent("x", 150) sends af_revenue 150 with af_currency THB. Unlike
    // logPurchase, the currency here is always fixed.
    Map eventValue = new HashMap();
    eventValue.put("af_revenue", Integer.valueOf(amount));
    eventValue.put("af_currency", "THB");
    AppsFlyerLib.getInstance().logEvent(ActivityHelper.activity.getApplicationContext(), event, eventValue);
  }

  public static void logPurchase(int amount,  String contentType, String contentId, String currency)
  {
    Log.d("AF_Revenue", "Revenue :" + amount + "Type :" + contentType + "ID :" + contentId + "CY :" + currency);

    Map eventValue = new HashMap();
    eventValue.put("af_revenue", Integer.valueOf(amount));
    eventValue.put("af_content_type", contentType);
    eventValue.put("af_content_id", contentId);
    eventValue.put("af_currency", currency);

    AppsFlyerLib.getInstance().logEvent(ActivityHelper.activity.getApplicationContext(), "af_purchase", eventValue);
  }

  public static void logInitiatedCheckout(int amount,  String contentType, String contentId, String currency)
  {
    Log.d("AF_Initiated_Checkout", "Revenue :" + amount + "Type :" + contentType + "ID :" + contentId + "CY :" + currency);

    Map eventValue = new HashMap();

    // The same amount fills both af_price and af_revenue, and quantity is always 1, so a call with
    // 99 reports price 99, revenue 99 and quantity 1.
    eventValue.put("af_price", Integer.valueOf(amount));
    eventValue.put("af_revenue", Integer.valueOf(amount));
    eventValue.put("af_content_id", contentId);
    eventValue.put("af_content_type", contentType);
    eventValue.put("af_currency", currency);
    eventValue.put("af_quantity", Integer.valueOf(1));

    AppsFlyerLib.getInstance().logEvent(ActivityHelper.activity.getApplicationContext(), "af_initiated_checkout", eventValue);
  }

  public static void trackEvent(String eventType)
  {
    Log.d("AF_TrackEvent", "----- :" + eventType);
    // A String switch throws NullPointerException on a null eventType. Codes that match no case
    // send nothing beyond the debug log line above.
    switch (eventType)
    {
    case "playeradd":
      logRegistration();
      return;
    case "denglu":
      logLogin();
      return;
    case "ressegas":
      logUpdate();
      return;
    default:
      return;
    }
  }

  public static void logRegistration()
  {
    Map eventValue = new HashMap();
    // Registration, login and update each send one constant value of 1 under a single key.
    eventValue.put("af_registration_method", Integer.valueOf(1));
    AppsFlyerLib.getInstance().logEvent(ActivityHelper.activity.getApplicationContext(), "af_complete_registration", eventValue);
  }

  public static void logLogin()
  {
    Map eventValue = new HashMap();
    eventValue.put("af_long", Integer.valueOf(1));
    AppsFlyerLib.getInstance().logEvent(ActivityHelper.activity.getApplicationContext(), "af_login", eventValue);
  }

  public static void logUpdate()
  {
    Map eventValue = new HashMap();
    eventValue.put("af_content_id", Integer.valueOf(1));
    AppsFlyerLib.getInstance().logEvent(ActivityHelper.activity.getApplicationContext(), "af_update", eventValue);
  }

  public static void init(Context context)
  {
    // Every callback only logs what it receives; conversion and attribution data are neither
    // stored nor passed on.
    AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener()
    {
      @Override
      public void onConversionDataSuccess(Map<String, Object> conversionData)
      {
        for (String attrName : conversionData.keySet())
          Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
      }

      @Override
      public void onConversionDataFail(String errorMessage)
      {
        Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
      }

      @Override
      public void onAppOpenAttribution(Map<String, String> attributionData)
      {
        for (String attrName : attributionData.keySet())
          Log.d("LOG_TAG", "attribute: " + attrName + " = " + attributionData.get(attrName));
      }

      @Override
      public void onAttributionFailure(String errorMessage)
      {
        Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
      }
    };
    // init receives the application context, while start receives the caller's context as given.
    AppsFlyerLib.getInstance().init(appsFlyerKey, conversionListener, context.getApplicationContext());
    AppsFlyerLib.getInstance().start(context);
  }
}

/*
 * Calls into the Cocos2d-x JavaScript engine by building a script string and evaluating it on the
 * GL thread. sendJsonEvent packs an id and arguments into one JSON string for a single global
 * receiver, callFunction formats the argument literals, and evalScript performs the thread hop.
 */
package app.bridge;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsBridge {

    private static Cocos2dxActivity getActivity() {
        return (Cocos2dxActivity) Cocos2dxActivity.getContext();
    }

    public static void logMessage(final String msg) {
        Log.e("@.@", msg);
    }

    /**
     * Example: ("e1", true, "tok") builds an object with "data" [true,"tok"] and "id" "e1", then
     * passes it as one quoted string argument.
     */
    public static void sendJsonEvent(final String eventId, final Object... args ) {
        if (eventId == null || eventId.isEmpty()) {
            return;
        }
        try {
            JSONArray dataArray = new JSONArray();
            for(int i = 0; i < args.length; i++) {
                dataArray.put(i, args[i]);
            }
            JSONObject jObj = new JSONObject();
            jObj.put("data", dataArray);
            jObj.put("id", eventId);

            callFunction("globGgr.globalJAVAcall", jObj.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each argument is followed by ", " and the list ends with undefined, so f with "a" and 3
     * becomes f('a', 3, undefined). Non-strings go in through toString, and a null argument
     * throws.
     */
    public static void callFunction(final String functionName, final Object... args) {
        if (functionName == null || functionName.isEmpty()) {
            return;
        }
        final String[] params = new String[args.length];
        String paramString = functionName + "(";
        for (Object o : args) {
            if (o instanceof String) {
                // escape so the value stays inside the single-quoted JS literal
                String escaped = o.toString().replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                paramString += "'" + escaped + "', ";
            } else {
                paramString += o.toString() + ", ";
            }
        }
        final String script = paramString + "undefined)";
        evalScript(script);
    }
    /**
     * Only queued, so it returns before the script runs.
     */
    public static void evalScript(final String script) {
        getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}

/*
 * Routes calls from JavaScript to Java handlers registered under integer ids and sends the results
 * back. Java code registers a callback through one of the typed register methods. registerHandler
 * finds that callback's reshtfun method by reflection and stores it in the static handlers map.
 * dispatch parses a JSON message holding id, fn and data and invokes the handler stored under fn,
 * passing the data array's elements as arguments. It then returns the result through callJs,
 * tagged with the message's id.
 */
package app.bridge;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsBridge2 {
    static Cocos2dxActivity activity;
    /**
     * Maps a function id to its HandlerEntry; registering the same id again replaces the earlier
     * entry.
     */
    private static Map handlers = new HashMap();

    // Handlers are looked up by the method name "reshtfun" via reflection.
    public interface ResultCallback {
        Object reshtfun();
    }

    public interface OneArgCallback {
        void reshtfun(Object userdata);
    }

    public interface TwoArgCallback {
        void reshtfun(Object a,Object b);
    }

    public interface FourArgCallback {
        void reshtfun(Object a,Object b,Object c,Object d);
    }

    public interface NoArgCallback {
        void reshtfun();
    }

    public interface FiveArgCallback {
        void reshtfun(Object a,Object b,Object c,Object d,Object e);
    }

    private static class HandlerEntry {
        Object target;
        Method method;

        HandlerEntry(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    public static void setActivity(Cocos2dxActivity activity) {
        JsBridge2.activity = activity;
    }

    private static void registerHandler(int id, Object handler) {
        // Only the first public method named reshtfun is kept. If the handler has none, nothing is
        // stored and later calls to that id return null.
        for (Method method : handler.getClass().getMethods()) {
            Log.d("ufapglsotclusb", "reshfun");
            if ("reshtfun".equals(method.getName())) {
                Log.d("ufapglsotclusb", "22222");
                // A lambda's class is not public, so invoke needs its method opened first.
                method.setAccessible(true);
                handlers.put(id, new HandlerEntry(handler, method));
                return;
            }
        }
    }

    /**
     * Example: {"id":7,"fn":3,"data":[1,"a"]} invokes handler 3 with (1, "a") and then calls
     * callJs(7, result). A parse or invocation failure is only printed, and no reply is sent.
     */
    public static void dispatch(String data) {
        try {
            JSONObject json = new JSONObject(data);
            int id = json.getInt("id");
            int fnid = json.getInt("fn");
            logCallId(id);
            // When fn has no handler, or the handler returns void, the result is null, and callJs
            // still replies with that null as its single argument.
            callJs(id, invokeHandler(fnid, json.getJSONArray("data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object invokeHandler(int fnId, JSONArray arr) throws IllegalAccessException, InvocationTargetException, JSONException {
        if (!handlers.containsKey(fnId)) {
            return null;
        }
        // The element count must match the arity of reshtfun. Otherwise Method.invoke throws
        // IllegalArgumentException, which dispatch's catch swallows.
        Object[] args = new Object[arr.length()];
        for (int i = 0; i < arr.length(); ++i) {
            args[i] = arr.get(i);
        }
        HandlerEntry h = (HandlerEntry) handlers.get(fnId);
        return h.method.invoke(h.target, args);
    }

    private static void logCallId(int id) {
        Log.d("ufapglsotsclub", "33333:" + id);
    }

    /**
     * Packs the args by position into {"data":[...],"id":fnId} and sends that string to the
     * JavaScript function globGgr.globalJAVAcall through JsBridge.callFunction. Any failure is
     * printed and the call is dropped.
     */
    public static void callJs(int fnId, Object... args) {
        try {
            JSONArray arglist = new JSONArray();
            for (int i = 0; i < args.length; ++i) {
                arglist.put(i, args[i]);
            }
            JSONObject data = new JSONObject();
            data.put("data", arglist);
            data.put("id", fnId);
            Log.d("upfpaslotsclu", "id");
            JsBridge.callFunction("globGgr.globalJAVAcall", data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The typed register methods only fix the callback's shape; each one delegates to
     * registerHandler unchanged.
     */
    public static void registerResult(int id, ResultCallback handler) {
        registerHandler(id, handler);
    }

    public static void registerOneArg(int id, OneArgCallback handler) {
        registerHandler(id, handler);
    }

    public static void registerTwoArgs(int id, TwoArgCallback handler) {
        registerHandler(id, handler);
    }

    public static void registerFourArgs(int id, FourArgCallback handler) {
        registerHandler(id, handler);
    }

    public static void registerNoArgs(int id, NoArgCallback handler) {
        registerHandler(id, handler);
    }

    public static void registerFiveArgs(int id, FiveArgCallback handler) {
        registerHandler(id, handler);
    }

}

package org.cocos2dx.scriptMain;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game script's side: hands calls to scriptmainAct and reads the scripts that the engine
 * stand-in was asked to evaluate.
 */
final class ScriptSide {
    private static final String PREFIX = "globGgr.globalJAVAcall('";
    private static final String SUFFIX = "', undefined)";

    /** Launches scriptmainAct as the task root. */
    static scriptmainAct start() {
        return Robolectric.buildActivity(scriptmainAct.class).setup().get();
    }

    /** Lets the main looper run, then gives the scripts evaluated since the last look. */
    static List<String> scripts() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        ShadowLog.clear();
        return scripts;
    }

    /** Hands one call to scriptmainAct.logcc and gives the scripts that came back. */
    static List<String> call(String json) {
        scriptmainAct.logcc(json);
        return scripts();
    }

    /** The {"data":[...],"id":N} object inside a globGgr.globalJAVAcall script. */
    static JSONObject reply(String script) throws JSONException {
        assertTrue(script, script.startsWith(PREFIX) && script.endsWith(SUFFIX));
        String literal = script.substring(PREFIX.length(), script.length() - SUFFIX.length());
        return new JSONObject(literal.replaceAll("\\\\(.)", "$1"));
    }

    /** The first value of the one reply that a call gives. */
    static Object answer(String json) throws JSONException {
        List<String> scripts = call(json);
        assertTrue(scripts.toString(), scripts.size() == 1);
        return reply(scripts.get(0)).getJSONArray("data").get(0);
    }
}

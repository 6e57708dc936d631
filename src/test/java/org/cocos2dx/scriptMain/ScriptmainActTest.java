/*
 * Drives scriptmainAct under Robolectric through ScriptSide, sending JSON calls with id, fn and
 * data and checking the replies, window flags, dialogs and the floating image view. answer insists
 * on exactly one reply and returns its first data value. call and scripts are used where a call
 * should answer nothing, or where a reply arrives only after a click or an activity result. Each
 * test starts the activity before calling. The last test empties JsBridge2's handler map and shows
 * that an instance that is not the task root does not fill it again.
 */
package org.cocos2dx.scriptMain;

import static org.cocos2dx.scriptMain.ScriptSide.answer;
import static org.cocos2dx.scriptMain.ScriptSide.call;
import static org.cocos2dx.scriptMain.ScriptSide.reply;
import static org.cocos2dx.scriptMain.ScriptSide.scripts;
import static org.cocos2dx.scriptMain.ScriptSide.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import app.bridge.FloatingImageView;
import app.bridge.JsBridge2;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScriptmainActTest {

    @Test
    public void appVersion() throws Exception {
        start();
        assertEquals("1.0.0-1", answer("{\"id\":1,\"fn\":1,\"data\":[]}"));
    }

    @Test
    public void installTime() throws Exception {
        scriptmainAct activity = start();
        long installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
        // firstInstallTime is a long, but the reply carries it as a decimal string, hence
        // String.valueOf.
        assertEquals(String.valueOf(installed), answer("{\"id\":2,\"fn\":2,\"data\":[]}"));
    }

    @Test
    public void deviceIdIsAndroidId() throws Exception {
        scriptmainAct activity = start();
        // The value is written after start, so the lookup happens at call time rather than in
        // onCreate; fn 3 and fn 41 must both return it.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", answer("{\"id\":3,\"fn\":3,\"data\":[]}"));
        assertEquals("a1b2c3", answer("{\"id\":4,\"fn\":41,\"data\":[]}"));
    }

    @Test
    public void deviceIdFallsBackToAStoredRandomId() throws Exception {
        start();
        // With no ANDROID_ID set, fn 3 gives 32 lowercase hex characters. The later calls require
        // fn 41 and a repeat of fn 3 to return that same id, so it must be kept rather than made
        // again.
        String id = (String) answer("{\"id\":3,\"fn\":3,\"data\":[]}");
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id, answer("{\"id\":4,\"fn\":41,\"data\":[]}"));
        assertEquals(id, answer("{\"id\":5,\"fn\":3,\"data\":[]}"));
    }

    @Test
    @Config(qualifiers = "fr")
    public void language() throws Exception {
        start();
        assertEquals("fr", answer("{\"id\":4,\"fn\":4,\"data\":[]}"));
    }

    @Test
    public void clipboardSetThenGet() throws Exception {
        start();
        // fn 10 puts data[0] on the clipboard and answers JSON null; fn 9 then reads the same text
        // back.
        assertEquals(JSONObject.NULL, answer("{\"id\":10,\"fn\":10,\"data\":[\"code-7731\"]}"));
        assertEquals("code-7731", answer("{\"id\":9,\"fn\":9,\"data\":[]}"));
    }

    @Test
    public void orientation() throws Exception {
        scriptmainAct activity = start();
        // Only exact lowercase values change the orientation. "Portrait" is ignored and leaves
        // landscape in place, while "all" selects the sensor mode.
        call("{\"id\":12,\"fn\":12,\"data\":[\"landscape\"]}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        call("{\"id\":12,\"fn\":12,\"data\":[\"Portrait\"]}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        call("{\"id\":12,\"fn\":12,\"data\":[\"portrait\"]}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        call("{\"id\":12,\"fn\":12,\"data\":[\"all\"]}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void ready() throws Exception {
        start();
        assertEquals(JSONObject.NULL, answer("{\"id\":31,\"fn\":31,\"data\":[]}"));
    }

    @Test
    public void deviceModel() throws Exception {
        start();
        assertEquals(Build.MODEL, answer("{\"id\":56,\"fn\":56,\"data\":[]}"));
    }

    @Test
    public void osVersion() throws Exception {
        start();
        assertEquals(Build.VERSION.RELEASE, answer("{\"id\":57,\"fn\":57,\"data\":[]}"));
    }

    @Test
    public void gameId() throws Exception {
        start();
        assertEquals("WCCJ", answer("{\"id\":61,\"fn\":61,\"data\":[]}"));
    }

    @Test
    public void serverUrl() throws Exception {
        start();
        assertEquals("http://auth.gameserver.example:5014", answer("{\"id\":63,\"fn\":63,\"data\":[]}"));
    }

    @Test
    public void dialogButtonsAnswerUnderTheCallersEventId() throws Exception {
        start();
        // data holds the message, title, neutral label, positive label and event id, in that
        // order, as the checks on the dialog show. The call itself answers null at once.
        assertEquals(JSONObject.NULL,
                answer("{\"id\":11,\"fn\":11,\"data\":[\"Leave the table?\",\"Exit\",\"Stay\",\"Leave\",\"ev-7\"]}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle().toString());
        assertEquals("Leave the table?", shadowOf(dialog).getMessage().toString());
        assertEquals("Stay", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Leave", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // The click reply goes out under the event id from data[4], not the call's id 11, with
        // ["cancel"] for the neutral button.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        JSONObject cancel = reply(scripts().get(0));
        assertEquals("ev-7", cancel.getString("id"));
        assertEquals("cancel", cancel.getJSONArray("data").get(0));

        // A second dialog with a new event id shows the id is not kept from the first; its
        // positive button answers ["ok"].
        call("{\"id\":11,\"fn\":11,\"data\":[\"b\",\"t\",\"Stay\",\"Leave\",\"ev-8\"]}");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONObject ok = reply(scripts().get(0));
        assertEquals("ev-8", ok.getString("id"));
        assertEquals("ok", ok.getJSONArray("data").get(0));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void floatingImageShowsFromAnAssetOrAFileAndIsRemoved() throws Exception {
        scriptmainAct activity = start();
        call("{\"id\":32,\"fn\":32,\"data\":[\"square.png\",10,20,60,40]}");
        FloatingImageView view = floating(activity.getWindow().getDecorView());
        assertEquals(10f, view.getX(), 0f);
        assertEquals(20f, view.getY(), 0f);
        assertEquals(120, view.getLayoutParams().width);
        assertEquals(80, view.getLayoutParams().height);

        // The asset is copied to a real file so the same call can be given an absolute path
        // instead of an asset name.
        File file = new File(activity.getFilesDir(), "copy.png");
        try (InputStream in = activity.getAssets().open("square.png")) {
            Files.copy(in, file.toPath());
        }
        call("{\"id\":32,\"fn\":32,\"data\":[\"" + file.getPath() + "\",0,0,60,60]}");
        FloatingImageView second = floating(activity.getWindow().getDecorView());
        // Showing a second image replaces the first: the new view is a different object and the
        // old one has been detached.
        assertTrue(second != view && view.getParent() == null);

        // fn 33 removes the image. A name that opens neither as an asset nor as a file then shows
        // nothing, rather than an empty view.
        call("{\"id\":33,\"fn\":33,\"data\":[]}");
        assertNull(floating(activity.getWindow().getDecorView()));
        call("{\"id\":32,\"fn\":32,\"data\":[\"missing.png\",0,0,60,60]}");
        assertNull(floating(activity.getWindow().getDecorView()));
    }

    @Test
    public void floatingImageDragStaysInsideSnapsToANearerSideAndTapsAtAnEdge() throws Exception {
        scriptmainAct activity = start();
        call("{\"id\":32,\"fn\":32,\"data\":[\"square.png\",100,100,60,60]}");
        FloatingImageView view = floating(activity.getWindow().getDecorView());
        ViewGroup parent = (ViewGroup) view.getParent();
        // This is the largest x that keeps the view wholly inside its parent; both the right-hand
        // clamp and the right-hand snap land here.
        int right = parent.getWidth() - view.getWidth();

        // Moving the finger from 130 to 150 shifts x from 100 to 120, while a y far above the
        // parent clamps to 0.
        touch(view, MotionEvent.ACTION_DOWN, 130, 130);
        touch(view, MotionEvent.ACTION_MOVE, 150, -5000);
        assertEquals(120f, view.getX(), 0f);
        assertEquals(0f, view.getY(), 0f);
        // A y far below clamps to the parent's height minus the view's height, and an x far right
        // clamps to right.
        touch(view, MotionEvent.ACTION_MOVE, 150, 5000);
        assertEquals(parent.getHeight() - view.getHeight(), view.getY(), 0f);
        touch(view, MotionEvent.ACTION_MOVE, 5000, 5000);
        assertEquals(right, view.getX(), 0f);

        // Moving back to 30 brings x to the left edge at 0. After the finger lifts there, it stays
        // at 0.
        touch(view, MotionEvent.ACTION_MOVE, 30, 5000);
        touch(view, MotionEvent.ACTION_UP, 30, 5000);
        // Runs the main looper's posted and delayed work for one second before the position is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, view.getX(), 0f);

        // The finger goes down at 20 and lifts just right of the parent's middle, so the view ends
        // at the right edge. Because it moved, no click script is sent.
        touch(view, MotionEvent.ACTION_DOWN, 20, 300);
        touch(view, MotionEvent.ACTION_MOVE, 90, 300);
        touch(view, MotionEvent.ACTION_UP, parent.getWidth() / 2 + 1, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(right, view.getX(), 0f);
        assertEquals(Collections.emptyList(), scripts());

        // A down and an up at the same point with no move count as a tap. The tap sends exactly
        // the one script shown, even with the view at the right edge.
        touch(view, MotionEvent.ACTION_DOWN, right + 5, 300);
        touch(view, MotionEvent.ACTION_UP, right + 5, 300);
        assertEquals(Arrays.asList("ts.cssbutton.onclick()"), scripts());
    }

    @Test
    public void getuiDatacallAnswersAsLogccDoes() throws Exception {
        start();
        // getuiDatacall takes the same JSON as logcc and replies under the caller's id 6 with fn
        // 61's value.
        scriptmainAct.getuiDatacall("{\"id\":6,\"fn\":61,\"data\":[]}");
        JSONObject reply = reply(scripts().get(0));
        assertEquals(6, reply.getInt("id"));
        assertEquals("WCCJ", reply.getJSONArray("data").get(0));
    }

    @Test
    public void badCallsSendNoAnswerAndAnUnknownFnAnswersNull() throws Exception {
        start();
        // Cut-off JSON, a number where fn 10 takes text, and a missing data array each end with no
        // reply at all. A valid call to an unknown fn still replies, with null.
        assertEquals(Collections.emptyList(), call("{\"id\":1,\"fn\":61,\"data\":["));
        assertEquals(Collections.emptyList(), call("{\"id\":1,\"fn\":10,\"data\":[5]}"));
        assertEquals(Collections.emptyList(), call("{\"id\":1,\"fn\":61}"));
        assertEquals(JSONObject.NULL, answer("{\"id\":1,\"fn\":999,\"data\":[]}"));
    }

    @Test
    public void anInstanceThatIsNotTheTaskRootRegistersNothing() throws Exception {
        // Reflection reaches JsBridge2's private static handlers map and empties it. Any non-null
        // answer below could then only come from this instance registering again.
        Field handlers = JsBridge2.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        ((Map<?, ?>) handlers.get(null)).clear();
        ActivityController<scriptmainAct> controller = Robolectric.buildActivity(scriptmainAct.class);
        // The flag is set on the shadow before setup, so the whole creation sequence already sees
        // a task that this activity does not root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        scriptmainAct activity = controller.setup().get();
        // fn 61 otherwise answers a string, so null shows no handler was registered. The
        // keep-screen-on flag is also left unset.
        assertEquals(JSONObject.NULL, answer("{\"id\":1,\"fn\":61,\"data\":[]}"));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Builds an event whose x and y are the given values and hands it straight to onTouchEvent,
     * skipping the parent's dispatch.
     */
    private static void touch(View view, int action, int x, int y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Searches the view tree depth first for the first FloatingImageView. It returns null when
     * none is attached, which the removal checks rely on.
     */
    private static FloatingImageView floating(View view) {
        if (view instanceof FloatingImageView) {
            return (FloatingImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FloatingImageView found = floating(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

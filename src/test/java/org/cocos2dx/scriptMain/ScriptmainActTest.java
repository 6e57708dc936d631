package org.cocos2dx.scriptMain;

import static org.cocos2dx.scriptMain.ScriptSide.answer;
import static org.cocos2dx.scriptMain.ScriptSide.call;
import static org.cocos2dx.scriptMain.ScriptSide.reply;
import static org.cocos2dx.scriptMain.ScriptSide.scripts;
import static org.cocos2dx.scriptMain.ScriptSide.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptmainActTest {

    @Test
    public void appVersion() throws Exception {
        start();
        assertEquals("1.0.0-1", answer("{\"id\":1,\"fn\":1,\"data\":[]}"));
    }

    @Test
    public void gameIdAndServerUrl() throws Exception {
        start();
        assertEquals("WCCJ", answer("{\"id\":7,\"fn\":61,\"data\":[]}"));
        assertEquals("http://auth.gameserver.example:5014", answer("{\"id\":8,\"fn\":63,\"data\":[]}"));
    }

    @Test
    public void replyCarriesTheCallersId() throws Exception {
        start();
        JSONObject reply = reply(call("{\"id\":42,\"fn\":61,\"data\":[]}").get(0));
        assertEquals(42, reply.getInt("id"));
    }
}

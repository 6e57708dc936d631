// Stand-in for the Cocos2d-x engine's script bridge (org.cocos2dx.lib, served by no registry): the
// script engine is not here, so a script is not evaluated, only logged under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}

// Stand-in for the Cocos2d-x engine's helper (org.cocos2dx.lib, served by no registry): only the
// writable path that this program reads.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    /** The running activity's files folder. */
    public static String getWritablePath() {
        return Cocos2dxActivity.getContext().getFilesDir().getAbsolutePath();
    }
}

package org.cocos2dx.scriptMain;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start, not a test (the test run leaves it out): launches scriptmainAct under
 * Robolectric as the task root, then plays the game script's part from the file of calls named by
 * -Dcalls, one JSON call a line, and prints each script that the engine was asked to evaluate.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptPlayer {
    @Test
    public void play() throws Exception {
        ScriptSide.start();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            for (String script : ScriptSide.call(line)) {
                System.out.println(script);
            }
        }
    }
}

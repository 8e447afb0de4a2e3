/*
 * Starts the app from its splash screen with a run whose listener prints each opened screen's
 * class and visible texts. It waits up to 60 s for the home screen, and the finally block stops
 * the run even when a step throws.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the app from its launcher activity with the
 * stand-ins running and prints each screen as it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun(AppStart::print);
        try {
            run.launch(Splacescreen.class);
            // The result is not asserted, so the test fails only if something throws on the way.
            run.runUntil(MainActivity.class, 60000);
        } finally {
            run.stop();
        }
    }

    static void print(Activity screen) {
        // One header line per screen, with its texts indented beneath it.
        System.out.println("== " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}

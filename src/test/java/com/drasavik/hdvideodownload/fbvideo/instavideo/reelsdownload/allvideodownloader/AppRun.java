/*
 * Drives the app under Robolectric as one device session. The constructor starts a local
 * BackendServer and the process lifecycle provider. launch and open build each activity through
 * setup and record it. runUntil advances the main looper and opens every activity the app starts,
 * one per pass. current, screens and controllers are shared by all methods and grow with every
 * open. The static process field lets the shadow activity manager read this run's screens. stop()
 * must end each run, shutting the backend and tearing every screen down, before the next test
 * builds its own.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import backend.BackendServer;

/**
 * Runs the app as a device would under Robolectric: the stand-in backend on this machine, the launcher activity, and
 * each activity the app starts, started in turn. Each screen that opens is handed to the listener.
 */
public final class AppRun {
    public final BackendServer backend;
    /**
     * The screen last opened or brought back. click and clickAndOpen act on it.
     */
    public Activity current;
    /**
     * Every screen opened, oldest first, finished ones included. The task report filters out the
     * finished ones.
     */
    public final List<Activity> screens = new ArrayList<>();
    /**
     * Kept in the same order as screens, so later lifecycle steps can be driven on each one.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Called once per opened screen, after its posted start-up work has run.
     */
    private final Consumer<Activity> onScreen;
    // The run whose app is the process now.
    static AppRun process;

    public AppRun(Consumer<Activity> onScreen) throws Exception {
        // Singletons of an earlier test's application are dropped: each test is a new process.
        app.facebook.CookieStore.instance = null;
        app.instagram.net.PrefsStore.instance = null;
        this.backend = BackendServer.start(0);
        this.onScreen = onScreen;
        // The process start creates lifecycle-process's initializer, a manifest provider, which starts
        // ProcessLifecycleOwner; Robolectric creates a provider only when something queries it.
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create();
        // Set last, so the task report sees this run only after its backend and provider are
        // ready.
        process = this;
    }

    public AppRun() throws Exception {
        // The no-op listener opens screens without reporting them.
        this(screen -> { });
    }

    /**
     * The device's activity manager: the app's running task is its screens not yet finished, top one first.
     */
    @Implements(ActivityManager.class)
    public static class TaskReportingActivityManager extends ShadowActivityManager {
        @Implementation
        protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
            List<Activity> task = new ArrayList<>();
            for (Activity screen : process == null ? Collections.<Activity>emptyList() : process.screens) {
                if (!screen.isFinishing() && !screen.isDestroyed()) {
                    // Inserting at 0 puts the newest screen first. With screens A, B, C and B
                    // finished, the task is [C, A], with top C and base A.
                    task.add(0, screen);
                }
            }
            if (task.isEmpty()) {
                // With no run, or no screen left alive, the app has no task at all.
                return Collections.emptyList();
            }
            ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
            info.numActivities = task.size();
            info.topActivity = task.get(0).getComponentName();
            info.baseActivity = task.get(task.size() - 1).getComponentName();
            return Collections.singletonList(info);
        }
    }

    /**
     * The app's own start: the splash runs through its start-up to the home screen.
     */
    public MainActivity startApp() throws InterruptedException {
        launch(Splacescreen.class);
        // Waits up to 60 s of wall time, opening each activity the splash chain starts on the way.
        MainActivity main = (MainActivity) runUntil(MainActivity.class, 60000);
        if (main == null) {
            throw new AssertionError("the home screen did not open");
        }
        return main;
    }

    /**
     * Clicks the view of the current screen (its click listener or android:onClick), lets the app run, and returns
     * the screen of the class when it opens.
     */
    public <T extends Activity> T clickAndOpen(int viewId, Class<T> target) throws InterruptedException {
        click(viewId);
        // cast passes null through, so a timeout returns null rather than throwing, and callers
        // assert on the result.
        return target.cast(runUntil(target, 10000));
    }

    public void click(int viewId) {
        View view = current.findViewById(viewId);
        if (view == null) {
            throw new AssertionError("no view " + current.getResources().getResourceName(viewId) + " on " + current);
        }
        view.performClick();
        // Runs the main-thread work the click posted, such as a startActivity, before returning.
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public AppRun launch(Class<? extends Activity> cls) {
        // A device always has its id; Robolectric's starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e12d4b678");
        // Launching by class needs an explicit intent, which open requires for activityClass.
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public AppRun open(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the screen is resumed by
        // the time it is recorded.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        current = controller.get();
        screens.add(current);
        controllers.add(controller);
        // Drains what the new screen posted during start-up, so the listener sees the screen as
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        onScreen.accept(current);
        return this;
    }

    /**
     * Lets the app run (its background work, its delayed steps) and opens each activity it starts, until one of the
     * class opens or the time is up.
     */
    public Activity runUntil(Class<? extends Activity> target, long millis) throws InterruptedException {
        // Each pass moves the looper's clock 100 ms and sleeps 20 ms of real time, so 10000 ms of
        // wall time can advance the app up to about 50 s.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Takes one started intent per pass off the application's queue. An intent with no
            // explicit component is consumed and dropped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                // A screen of another class stays open and becomes current, so a chain such as
                // splash to intro to home is followed to its end.
                if (target.isInstance(current)) {
                    return current;
                }
            }
            // Gives the app's background threads real time to progress between passes.
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * How the stand-in backend records a request of the method to the path: "METHOD host/path " and the body.
     */
    public String request(String method, String path) {
        // Drops the scheme prefix, leaving host, port and path followed by one space. The body the
        // backend logs comes after that space.
        return method + " " + backend.url().substring("http://".length()) + path + " ";
    }

    /**
     * The user leaves the app and comes back: every screen still shown is paused and stopped, the process lifecycle
     * stops, then the top screen of the task starts and resumes again.
     */
    public void leaveAndReturn() {
        for (ActivityController<? extends Activity> controller : controllers) {
            // Only resumed screens are paused and stopped, because driving a stopped or destroyed
            // one again would fail.
            if (stage(controller.get()) == Stage.RESUMED) {
                controller.pause().stop();
            }
        }
        // ProcessLifecycleOwner reports the stop after its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scans from the newest controller back, so the most recent stopped screen that isn't
        // finishing is the one restarted.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity screen = controllers.get(i).get();
            if (!screen.isFinishing() && stage(screen) == Stage.STOPPED) {
                controllers.get(i).restart().resume();
                current = screen;
                idle();
                return;
            }
        }
        // Reached when every screen is finishing, destroyed or in any other stage than stopped.
        throw new AssertionError("no screen to come back to");
    }

    static Stage stage(Activity screen) {
        return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(screen);
    }

    public void stop() {
        backend.stop();
        // The process ends: its screens go, so none stays registered (e.g. with AppCompat's night mode) for a later test,
        // and its process lifecycle stops, so that a later test's app does not start in this one's state.
        for (ActivityController<? extends Activity> controller : controllers) {
            // Each screen is torn down on its own, and a failure in one is caught, so the
            // remaining screens still go.
            try {
                if (stage(controller.get()) == Stage.RESUMED) {
                    controller.pause();
                }
                // The stage is read again after the pause, so a screen paused here is then
                // stopped, and one already stopped goes straight to destroy.
                if (stage(controller.get()) == Stage.PAUSED) {
                    controller.stop();
                }
                if (!controller.get().isDestroyed()) {
                    controller.destroy();
                }
            } catch (Throwable ignored) {
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The observer is detached after the final idle, so the stop events sent above still reach
        // it first.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(Downloader.appOpenManager);
    }

    /**
     * Lets the app's background work and main-thread steps run until the condition holds (at most 10 s).
     */
    public void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Checked before each pass, so a condition that already holds returns at once without
        // idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The message lists every request the backend logged, to show how far the app got.
                throw new AssertionError("timed out; server saw " + backend.requests);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The requests the app enqueued with DownloadManager so far, in order.
     */
    public static List<org.robolectric.shadows.ShadowDownloadManager.ShadowRequest> downloads() {
        android.app.DownloadManager manager = (android.app.DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        List<org.robolectric.shadows.ShadowDownloadManager.ShadowRequest> requests = new ArrayList<>();
        // Request ids are probed upward from 0 until as many requests are found as the count
        // reports. Missing ids are skipped, and at most 1000 ids are tried.
        for (long id = 0; requests.size() < shadowOf(manager).getRequestCount() && id < 1000; id++) {
            android.app.DownloadManager.Request request = shadowOf(manager).getRequest(id);
            if (request != null) {
                requests.add(shadowOf(request));
            }
        }
        return requests;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Only explicit intents work here, because a null component throws
            // NullPointerException before the lookup.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The texts the screen shows: every visible TextView (buttons included) with text.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        // GONE and INVISIBLE both stop the walk, so a hidden group hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and whitespace-only ones dropped, so " OK " is listed as OK.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        // The walk is depth-first with parents before children, so texts follow the view tree's
        // order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

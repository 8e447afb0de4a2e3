package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import backend.BackendServer;

/**
 * Runs the app as a device would under Robolectric: the stand-in backend on this machine, the launcher activity, and
 * each activity the app starts, started in turn. Each screen that opens is handed to the listener.
 */
public final class AppRun {
    public final BackendServer backend;
    public Activity current;
    public final List<Activity> screens = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final Consumer<Activity> onScreen;

    public AppRun(Consumer<Activity> onScreen) throws Exception {
        // Singletons of an earlier test's application are dropped: each test is a new process.
        app.facebook.CookieStore.instance = null;
        app.instagram.net.PrefsStore.instance = null;
        this.backend = BackendServer.start(0);
        this.onScreen = onScreen;
    }

    public AppRun() throws Exception {
        this(screen -> { });
    }

    /**
     * The app's own start: the splash runs through its start-up to the home screen.
     */
    public MainActivity startApp() throws InterruptedException {
        launch(Splacescreen.class);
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
        return target.cast(runUntil(target, 10000));
    }

    public void click(int viewId) {
        View view = current.findViewById(viewId);
        if (view == null) {
            throw new AssertionError("no view " + current.getResources().getResourceName(viewId) + " on " + current);
        }
        view.performClick();
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public AppRun launch(Class<? extends Activity> cls) {
        // A device always has its id; Robolectric's starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e12d4b678");
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public AppRun open(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        current = controller.get();
        screens.add(current);
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        onScreen.accept(current);
        return this;
    }

    /**
     * Lets the app run (its background work, its delayed steps) and opens each activity it starts, until one of the
     * class opens or the time is up.
     */
    public Activity runUntil(Class<? extends Activity> target, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                if (target.isInstance(current)) {
                    return current;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * How the stand-in backend records a request of the method to the path: "METHOD host/path " and the body.
     */
    public String request(String method, String path) {
        return method + " " + backend.url().substring("http://".length()) + path + " ";
    }

    public void stop() {
        backend.stop();
        // The process ends: its screens go, so none stays registered (e.g. with AppCompat's night mode) for a later test.
        for (ActivityController<? extends Activity> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Lets the app's background work and main-thread steps run until the condition holds (at most 10 s).
     */
    public void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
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
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

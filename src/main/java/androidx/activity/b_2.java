package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.ProcessLifecycleOwner;

import business.MyBizVideoFragment;
import app.status.BusinessVideoLoader;
import app.status.ImagesFragment;
import app.status.StatusAdapter;
import fragments.VideosFragment;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Method;

/**
 * Runs one of several actions chosen by y, using z as that action's target. The constructor's kind
 * must match z's runtime type, or the cast in run() throws.
 */
public final class b_2 implements Runnable {
    public final int y;
    public final Object z;

    public b_2(Object obj, int kind) {
        this.y = kind;
        this.z = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean popupShowing;
        switch (this.y) {
            case 0:
                ((ComponentActivity) this.z).invalidateMenu();
                return;
            case 1:
                // Runs the held runnable at most once per assignment, because z is cleared
                // afterwards. If it throws, z stays set.
                k_2 runnableHolder = (k_2) this.z;
                Runnable runnable = runnableHolder.z;
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.z = null;
                    return;
                }
                return;
            case 2:
                m_2.d((m_2) this.z);
                return;
            // Kinds 3 and 7 and any unlisted kind all land here, so z must be a
            // BusinessVideoLoader holding a MyBizVideoFragment.
            case 3:
            case 7:
            default:
                MyBizVideoFragment myBizVideoFragment = (MyBizVideoFragment) ((BusinessVideoLoader) this.z).fragment;
                // A fragment with no activity gets no adapter, so its list stays as it was.
                if (myBizVideoFragment.getActivity() != null) {
                    myBizVideoFragment.recyclerView.setAdapter(new StatusAdapter(myBizVideoFragment.getActivity(), myBizVideoFragment.items, false));
                    return;
                }
                return;
            case 4:
                final Activity activity = (Activity) this.z;
                // A finishing activity is left alone rather than recreated.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    if (sdkInt >= 28) {
                        // Reading a static field makes sure the recreator class is initialised.
                        Class<?> recreatorClass = a0.i_2.a;
                        activity.recreate();
                        recreated = true;
                    } else {
                        Class<?> recreatorClass = a0.i_2.a;
                        // Only API 26 and 27 relaunch through the reflected method. Lower levels
                        // call recreate() inside the same callback setup.
                        boolean needsRelaunchCall = sdkInt == 26 || sdkInt == 27;
                        Method requestRelaunchMethod = a0.i_2.f;
                        // The path is skipped when API 26/27 lacks the method, or when e and d are
                        // both null.
                        if (!(needsRelaunchCall && requestRelaunchMethod == null || a0.i_2.e == null && a0.i_2.d == null)) {
                            try {
                                Object token = a0.i_2.c.get(activity);
                                // A null token or thread leaves recreated false, so the plain
                                // recreate() below still runs.
                                if (token != null) {
                                    Object activityThread = a0.i_2.b.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        a0.h_2 callbacks = new a0.h_2(activity);
                                        // The callbacks are registered before the relaunch so they
                                        // can observe it.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = a0.i_2.g;
                                        handler.post(new androidx.appcompat.widget.k_2(callbacks, token, 2));
                                        try {
                                            if (needsRelaunchCall) {
                                                Object[] args = new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                                requestRelaunchMethod.invoke(activityThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posting from finally queues the unregistration even
                                            // if the relaunch throws.
                                            handler.post(new androidx.appcompat.widget.k_2(application, callbacks, 3));
                                        }
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // Falls back to a plain recreate below.
                            }
                        }
                    }
                    // Covers every case where the reflective path was skipped, found nulls or
                    // threw.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            case 5:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.z);
                return;
            case 6:
                o3.k_2 source = (o3.k_2) this.z;
                a0.g_2 callback = new a0.g_2(source, 6);
                ((p3.k_2) source.d).J(callback);
                return;
            case 8:
                y3.k_2 tracker = (y3.k_2) this.z;
                // Clears c first so a later call can post this runnable again.
                tracker.c = false;
                t0.d_2 helper = ((SideSheetBehavior) tracker.b).i;
                // While the helper's g() is true, the check is handed back to tracker.a with the
                // same target d.
                if (helper != null && helper.g()) {
                    tracker.a(tracker.d);
                    return;
                }
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.b;
                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(tracker.d);
                    return;
                }
                return;
            case 9:
                ((r5.e_2) this.z).t(true);
                return;
            case 10:
                r5.l_2 dropdownDelegate = (r5.l_2) this.z;
                if (dropdownDelegate.h.isPopupShowing()) {
                    popupShowing = true;
                } else {
                    popupShowing = false;
                }
                dropdownDelegate.t(popupShowing);
                // m is set only after t() has been given the same popup state.
                dropdownDelegate.m = popupShowing;
                return;
            case 11:
                p6.c_2 worker = (p6.c_2) this.z;
                // Static read kept; it makes sure the class is initialised.
                Object sharedObject = p6.c_2.m;
                worker.a(false);
                return;
            case 12:
                ImagesFragment imagesFragment = (ImagesFragment) ((BusinessVideoLoader) this.z).fragment;
                if (imagesFragment.getActivity() != null) {
                    // Image and video lists pass true, and the business video list passes false.
                    imagesFragment.recyclerView.setAdapter(new StatusAdapter(imagesFragment.getActivity(), imagesFragment.items, true));
                    return;
                }
                return;
            case 13:
                VideosFragment videosFragment = (VideosFragment) ((BusinessVideoLoader) this.z).fragment;
                if (videosFragment.getActivity() != null) {
                    videosFragment.recyclerView.setAdapter(new StatusAdapter(videosFragment.getActivity(), videosFragment.items, true));
                    return;
                }
                return;
        }
    }
}

/*
 * One class that serves as several unrelated helpers, chosen by the constructor used. Among them
 * are a lazy-layout prefetch holder, a location-listener bridge, a media track-output wrapper, a
 * cache-entry writer, a Firebase auto-init flag, a preference-backed string, a bounded key store
 * with a deferred task, a Custom Tabs intent builder and a Glide registry supplier. Each use keeps
 * its objects in the shared fields c, d and e and the flag a. Its methods cast those fields back
 * to the types its own constructor stored, so calling a method meant for another use throws
 * ClassCastException. Several members lock on this instance or on the cache so that flag and field
 * reads stay consistent.
 */
package androidx.compose.foundation.lazy.layout;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.opengl.Matrix;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import net.evvoro.evvoro.presentation.auth.IndexedTask;

// The fields are shared by several unrelated uses; their meaning depends on the constructor used.
public final class d1_2 implements uc.g_2, hg.n_2, com.google.android.gms.internal.location.p_2, q7.p_2 {

    /**
     * Primary object of the current use, set once: output, entry, intent, key reference, item
     * provider, subscriber, Glide instance or context.
     */
    public final Object c;
    /**
     * Secondary object. h, f, n and p may replace it after construction.
     */
    public Object d;
    /**
     * Tertiary object. c may create it lazily as ActivityOptions.
     */
    public Object e;
    /**
     * Meaning depends on the use: the active flag in the location use, whether f or n has already
     * run, the reentry guard in get, the instant-apps flag in c, or whether r saw a track type
     * other than 3.
     */
    public boolean a;

    /**
     * Location use: e is the client, d is the current listener holder and c a bl.b_2. a starts
     * true and is cleared by g.
     */
    public d1_2(com.google.android.gms.internal.location.e_2 device, com.android.billingclient.api.b_2 listener, bl.b_2 location) {
        this.e = device;
        this.a = true;
        this.d = listener;
        this.c = location;
    }

    /**
     * Preference use: e supplies the SharedPreferences and c is the key, which jg.x_2.e checks
     * before it is stored.
     */
    public d1_2(nh.v0_2 target, String string) {
        this.e = target;
        jg.x_2.e(string);
        this.c = string;
    }

    /**
     * Starts from identity and fills only elements 0, 2, 8 and 10 from matrix[8] and matrix[10],
     * each scaled by the length of that pair. For example, matrix[8] = 0 and matrix[10] = 2 give
     * length 2, out[0] = out[10] = 1 and out[2] = out[8] = 0, which is the identity.
     */
    public static void d(float[] out, float[] matrix) {
        float sqrt;
        Matrix.setIdentityM(out, 0);
        sqrt = (float) Math.sqrt((double) (matrix[10] * matrix[10] + matrix[8] * matrix[8]));
        out[0] = matrix[10] / sqrt;
        out[2] = matrix[8] / sqrt;
        out[8] = -matrix[8] / sqrt;
        out[10] = out[0];
    }

    @Override
    public final synchronized com.android.billingclient.api.b_2 a() {
        return (com.android.billingclient.api.b_2) this.d;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        com.google.android.gms.internal.location.s_2 locationClient = (com.google.android.gms.internal.location.s_2) client;
        sh.h_2 completionSource = (sh.h_2) taskSource;
        hg.k listenerKey;
        boolean enabled;
        synchronized (this) {
            // The key and flag are read together under the lock, and a() is called on the holder,
            // before the client is contacted outside the lock.
            listenerKey = (hg.k) ((com.android.billingclient.api.b_2) this.d).c;
            enabled = this.a;
            ((com.android.billingclient.api.b_2) this.d).a();
        }
        // With no key on the holder, the task completes with false and the client is never called.
        if (listenerKey == null) {
            completionSource.b(Boolean.FALSE);
        } else {
            ((bl.b_2) this.c).getClass();
            locationClient.F(listenerKey, enabled, completionSource);
        }
    }

    public final void b() throws IOException {
        wb.c_2.a((wb.c_2) this.e, this, false);
    }

    /**
     * Acts only while a is true: it posts an a9.e_2 wrapping this to the handler and then clears
     * a, so repeated calls post once until a is set again.
     */
    public final void k() {
        x6.u_2 handler = (x6.u_2) this.e;

        boolean active = this.a;
        if (!active) {
            return;
        }

        handler.c(new a9.e_2(13, this));
        this.a = false;
    }

    @Override
    public final q7.g0_2 r(int id, int type) {
        SparseArray sparseArray = (SparseArray) this.e;
        q7.p_2 output = (q7.p_2) this.c;

        if (type != 3) {
            this.a = true;
            return output.r(id, type);
        }

        n8.j_2 trackOutput = (n8.j_2) sparseArray.get(id);
        if (trackOutput != null) {
            return trackOutput;
        }

        // The wrapper is created once per id, around the output's track for that id and type,
        // together with the factory in d.
        trackOutput = new n8.j_2(output.r(id, type), (n8.g_2) this.d);
        sparseArray.put(id, trackOutput);
        return trackOutput;
    }

    @Override
    public final void l(q7.a0_2 value) {
        ((q7.p_2) this.c).l(value);
    }

    /**
     * Under the cache lock, throws IllegalStateException unless entry.f is this instance. It marks
     * slot 0 as written when entry.e is false, ensures the cache's directory a exists, and returns
     * the entry's first file.
     */
    public final File e() {
        File file;
        synchronized ((wb.c_2) this.e) {
            wb.b_2 entry = (wb.b_2) this.c;
            if (entry.f != this) {
                throw new IllegalStateException();
            }
            if (!entry.e) {
                ((boolean[]) this.d)[0] = true;
            }
            file = entry.d[0];
            ((wb.c_2) this.e).a.mkdirs();
        }
        return file;
    }

    /**
     * Runs at most once. j's answer is kept in d, and when that answer is null a c0.r_2 handler is
     * subscribed on the subscriber's channel c.
     */
    public final synchronized void f() {
        if (this.a) {
            return;
        }

        this.d = this.j();

        if (this.d == null) {
            c0.r_2 handler = new c0.r_2(9);
            qj.j_2 subscriber = (qj.j_2) this.c;
            subscriber.a(subscriber.c, handler);
        }
        this.a = true;
    }

    /**
     * An explicit "auto_init" preference takes precedence. Failing that, the manifest meta-data
     * flag is read, with 128 asking for meta-data. If neither is present, or the package lookup
     * fails, the result is null.
     */
    public final Boolean j() {
        jj.h_2 app = ((FirebaseMessaging) this.e).a;
        app.a();
        Context context = app.a;

        SharedPreferences sp = context.getSharedPreferences("com.google.firebase.messaging", 0);
        boolean containsKey = sp.contains("auto_init");

        if (containsKey) {
            return Boolean.valueOf(sp.getBoolean("auto_init", false));
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                            return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return null;
        }
    }

    /**
     * A null setting falls back to h() on the app object.
     */
    public final synchronized boolean i() {
        f();
        Boolean b = (Boolean) this.d;
        return b != null ? b.booleanValue() : ((FirebaseMessaging) this.e).a.h();
    }

    @Override
    public final void o() {
        SparseArray sparseArray = (SparseArray) this.e;

        ((q7.p_2) this.c).o();

        // After forwarding o, every wrapped track gets i = true, but only when r was asked for
        // some type other than 3.
        if (this.a) {
            for (int i = 0; i < sparseArray.size(); i++) {
                ((n8.j_2) sparseArray.valueAt(i)).i = true;
            }
        }
    }

    @Override
    public final synchronized void h(com.android.billingclient.api.b_2 listener) {
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.d;
        if (client != listener) {
            client.a();
            this.d = listener;
        }
    }

    @Override
    public final void g() {
        hg.k listenerKey;
        synchronized (this) {
            this.a = false;
            listenerKey = (hg.k) ((com.android.billingclient.api.b_2) this.d).c;
        }
        if (listenerKey != null) {
            ((com.google.android.gms.internal.location.e_2) this.e).c(listenerKey, 2441);
        }
    }

    @Override
    public final Object get() {
        // a guards against reentry: a nested get throws. The finally block resets a and ends the
        // trace section even when j throws.
        if (this.a) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection(mt.g_2.p("Glide registry"));
        this.a = true;
        try {
            List list = (List) this.d;
            return nd.s_2.j((com.bumptech.glide.b_2) this.c, list, (pc.a_2) this.e);
        } finally {
            this.a = false;
            Trace.endSection();
        }
    }

    /**
     * Reads the preference on the first call only. Later calls return the cached d, even when that
     * value is null.
     */
    public final String n() {
        if (!this.a) {
            this.a = true;
            nh.v0_2 device = (nh.v0_2) this.e;
            this.d = device.F().getString((String) this.c, null);
        }
        return (String) this.d;
    }

    /**
     * Writes asynchronously with apply and also updates the cache, so n returns the new value
     * without reading the preference again.
     */
    public final void p(String value) {
        nh.v0_2 device = (nh.v0_2) this.e;
        String id = (String) this.c;
        SharedPreferences.Editor editor = device.F().edit();
        editor.putString(id, value);
        editor.apply();
        this.d = value;
    }

    /**
     * Returns false without scheduling anything when b rejects the pair. Otherwise the reference
     * is marked, and an IndexedTask is installed by compare-and-set and submitted to executor b.
     * If a task is already pending, it returns true without submitting, so several changes share
     * one task. If the pending slot empties between the two checks, the loop tries again.
     */
    public final boolean m(String key, String value) {
        synchronized (this) {
            AtomicMarkableReference keys = (AtomicMarkableReference) this.c;
            if (!((yj.e_2) keys.getReference()).b(key, value)) {
                return false;
            }
            AtomicMarkableReference marked = (AtomicMarkableReference) this.c;
            marked.set((yj.e_2) marked.getReference(), true);
        }

        IndexedTask task = new IndexedTask(26, this);

        AtomicReference pending = (AtomicReference) this.d;
        while (true) {
            if (pending.compareAndSet(null, task)) {
                ((com.google.firebase.crashlytics.internal.concurrency.a_2) ((ck.c_2) this.e).e).b.a(task);
                return true;
            }
            if (pending.get() != null) {
                return true;
            }
        }
    }

    /**
     * Builds the Custom Tabs intent. When a pair is given, it targets the component's package and
     * carries the session binder in the extras.
     */
    public d1_2(on.a_2 pair) {
        this.c = new Intent("android.intent.action.VIEW");
        this.d = new nh.v_2(12);
        this.a = true;
        if (pair != null) {
            ComponentName componentName = (ComponentName) pair.e;
            ((Intent) this.c).setPackage(componentName.getPackageName());
            t.b_2 binder = (t.b_2) pair.d;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", binder);
            ((Intent) this.c).putExtras(bundle);
        }
    }

    /**
     * Makes sure a session extra exists, with a null binder when there is none. It then sets the
     * instant-apps flag from a and share state 0, and adds an Accept-Language header from the
     * first adjusted default locale unless the header is already there. On API 34 and 36 and above
     * it also configures ActivityOptions. The ro.e_2 it returns carries the intent and the options
     * bundle, which is null when no options were made.
     */
    public final ro.e_2 c() {
        Intent intent = (Intent) this.c;
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.a);
        ((nh.v_2) this.d).getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        int sdkInt = Build.VERSION.SDK_INT;
        LocaleList locales = LocaleList.getAdjustedDefault();
        String languageTag = null;
        // An empty locale list leaves the tag null, and TextUtils.isEmpty then skips the header.
        if (locales.size() > 0) {
            languageTag = locales.get(0).toLanguageTag();
        }
        if (!TextUtils.isEmpty(languageTag)) {
            Bundle headers;
            if (intent.hasExtra("com.android.browser.headers")) {
                headers = intent.getBundleExtra("com.android.browser.headers");
            } else {
                headers = new Bundle();
            }
            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", languageTag);
                intent.putExtra("com.android.browser.headers", headers);
            }
        }
        if (sdkInt >= 34) {
            if ((ActivityOptions) this.e == null) {
                this.e = ActivityOptions.makeBasic();
            }
            a9.d0_2.k((ActivityOptions) this.e);
        }
        if (sdkInt >= 36) {
            if ((ActivityOptions) this.e == null) {
                this.e = ActivityOptions.makeBasic();
            }
            // Background interaction stays allowed unless the intent's disable extra is true.
            boolean allowBackground = !intent.getBooleanExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION", false);
            ac.a_2.i((ActivityOptions) this.e, allowBackground);
        }
        ActivityOptions options = (ActivityOptions) this.e;
        Bundle launchOptions = null;
        if (options != null) {
            launchOptions = options.toBundle();
        }

        ro.e_2 launchParams = new ro.e_2();
        launchParams.a = intent;
        launchParams.b = launchOptions;
        return launchParams;
    }

    public d1_2(bc.k source, oc.n_2 listener) {
        // e is a constraints d_2 built around this instance.
        this.e = new androidx.work.impl.constraints.d_2(2, this);
        this.d = source;
        this.c = listener;
    }

    /**
     * c keeps the application context. e and the a_2 stored in d get clock-made objects on the
     * main and secondary loopers respectively.
     */
    public d1_2(Context context, Looper mainLooper, Looper secondaryLooper, androidx.media3.exoplayer.w_2 listener, x6.s_2 clock) {
        this.c = context.getApplicationContext();
        this.e = clock.a(mainLooper, null);
        this.d = new androidx.media3.exoplayer.a_2(this, clock.a(secondaryLooper, null), listener);
    }

    /**
     * Kind 9 allocates two 4x4 float arrays and an a3.e_2. Kind 10 sets up the Custom Tabs
     * defaults with no session. Any other kind sets a lock object, two empty lists and a = true.
     */
    public d1_2(int kind) {
        switch (kind) {
            case 9:
                this.c = new float[16];
                this.d = new float[16];
                this.e = new a3.e_2((byte) 0, 6);
                break;
            case 10: {
                this.c = new Intent("android.intent.action.VIEW");
                this.d = new nh.v_2(12);
                this.a = true;
                break;
            }
            default: {
                this.c = new Object();
                this.d = new ArrayList();
                this.e = new ArrayList();
                this.a = true;
                break;
            }
        }
    }

    /**
     * Track-output wrapper: c is the wrapped output, d the factory and e the per-id cache that r
     * fills.
     */
    public d1_2(q7.p_2 output, n8.g_2 factory) {
        this.c = output;
        this.d = factory;
        this.e = new SparseArray();
    }

    public d1_2(ck.c_2 owner, boolean extendedLimit) {
        this.e = owner;
        this.d = new AtomicReference(null);
        this.a = extendedLimit;
        // The store is built with 8192 when extendedLimit is true and 1024 otherwise. It starts
        // unmarked inside the AtomicMarkableReference.
        yj.e_2 keys = new yj.e_2(extendedLimit ? 8192 : 1024);
        this.c = new AtomicMarkableReference(keys, false);
    }

    /**
     * Prefetch use, built by b0_2. a starts true.
     */
    public d1_2(w_2 itemProvider, androidx.compose.ui.layout.f1_2 layoutState, e1_2 config) {
        this.c = itemProvider;
        this.d = layoutState;
        this.e = config;
        this.a = true;
    }

    /**
     * a stays false until f has run once.
     */
    public d1_2(FirebaseMessaging messaging, nk.c_2 subscriber) {
        this.e = messaging;
        this.c = subscriber;
    }

    /**
     * The written-flags array is sized by cache.w only when entry.e is false. Otherwise it is
     * null, and e never touches it.
     */
    public d1_2(wb.c_2 cache, wb.b_2 entry) {
        this.e = cache;
        this.c = entry;
        boolean[] written;
        if (entry.e) {
            written = null;
        } else {
            written = new boolean[cache.w];
        }
        this.d = written;
    }

    /**
     * Glide use: get passes these three objects to nd.s_2.j.
     */
    public d1_2(com.bumptech.glide.b_2 glide, List components, pc.a_2 module) {
        this.c = glide;
        this.d = components;
        this.e = module;
    }
}

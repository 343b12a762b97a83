/*
 * Pairs a fixed integer tag with one untyped value and implements many unrelated callback and
 * provider interfaces, each of which casts that value to the one kind it expects and forwards to
 * it. The secondary constructors pick the tag and build the value, for example a sorted node set
 * for tag 10 or an AtomicInteger for tag 12. The primary constructor takes both directly. Callers
 * must only invoke the methods that match the value a holder was built with, or the casts throw
 * ClassCastException. Only setProducts replaces the value after construction.
 */
package ui

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.widget.ViewUtils
import androidx.appcompat.widget.e1_2
import androidx.appcompat.widget.i4_2
import androidx.appcompat.widget.s2
import androidx.camera.core.impl.c0_2
import androidx.camera.core.impl.d0_2
import androidx.compose.animation.core.i_2
import androidx.compose.animation.core.p_2
import androidx.compose.foundation.gestures.n1_2
import androidx.compose.foundation.gestures.snapping.b_2
import androidx.compose.ui.node.SortedSet
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.f0_2
import androidx.core.view.t0_2
import androidx.fragment.app.i1_2

import app.alarm.DataPayload
import box.ValueBox
import checks.Checks
import common.TaggedValue
import di.ValueProvider
import engine.LoadJob
import executors.TaskExecutor
import factory.InstanceFactory
import inject.InstanceProvider
import integrity.IntegrityComponent
import jobs.LoadJobFactory
import listeners.ListenerNotifier
import location.LocationUpdateListener
import logging.CameraLog
import menu.MenuCallback
import menu.PostHikesListRunnable
import providers.ProviderCache
import registry.ClassRegistry
import registry.RegisteredEntry
import session.CustomTabSession
import sessions.SessionComponent
import store.ValueStore
import utils.ImageFrame
import utils.ProcessingReader

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.m_2
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.location.LocationAvailability
import com.google.android.material.internal.g_2
import com.google.android.play.core.appupdate.e_2
import com.google.firebase.sessions.k
import com.yanzhenjie.album.app.album.AlbumActivity

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONException
import org.json.JSONObject

/**
 * type never changes after construction and only toString reads it; value is mutable and shared by
 * every method, so its runtime class decides which methods can work.
 */
class TaggedHolder(
    @JvmField val type: Int,
    @JvmField var value: Any?
) : OnApplyWindowInsetsListener, MenuCallback, e1_2, p_2, b_2, InstanceFactory, c0_2, ListenerNotifier,
    com.google.android.material.button.b_2, g_2, ValueProvider, InstanceProvider, s2 {

    companion object {
        /**
         * Volatile makes a holder written by one thread visible to reads on others; nothing in
         * this class assigns it.
         */
        @JvmField
        @Volatile
        var instance: TaggedHolder? = null
    }

    override fun onScrollStateChanged(state: Int) {}

    /**
     * When decorToolbar.a.p() is true, the window is told panel 108 closed. Otherwise the window
     * must first accept preparing panel 0; only then is the menu reported opened under 108, and a
     * refusal reports nothing.
     */
    override fun onMenuPanelChanged(menu: PostHikesListRunnable) {
        val actionBar = value as ToolbarActionBar
        val window = actionBar.b
        val decorToolbar = actionBar.a
        if (decorToolbar.a.p()) {
            window.onPanelClosed(108, menu)
        } else if (window.onPreparePanel(0, null, menu)) {
            window.onMenuOpened(108, menu)
        }
    }

    /**
     * The wrapped provider's result is cast to e_2, and a null result becomes a
     * NullPointerException, so callers never receive null.
     */
    override fun provide(): Any {
        return (value as ValueProvider).provide() as e_2?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun onFocusStateChanged(state: Int) {}

    /**
     * Each call builds a new LoadJob from the factory's four executors, two listeners and session;
     * nothing is cached between calls.
     */
    override fun create(): Any {
        val jobFactory = value as LoadJobFactory
        return LoadJob(
            jobFactory.diskCacheExecutor as TaskExecutor,
            jobFactory.sourceExecutor as TaskExecutor,
            jobFactory.sourceUnlimitedExecutor as TaskExecutor,
            jobFactory.animationExecutor as TaskExecutor,
            jobFactory.jobListener as com.bumptech.glide.load.engine.b_2,
            jobFactory.resourceListener as com.bumptech.glide.load.engine.b_2,
            jobFactory.session as CustomTabSession
        )
    }

    override fun onProgressChanged(index: Int, progress: Float) {}

    /**
     * Precondition: the node must report J() true, otherwise Checks.fail is invoked. The set is
     * the one the tag-10 constructor creates.
     */
    fun addNode(node: androidx.compose.ui.node.c0_2) {
        if (!node.J()) {
            Checks.fail("DepthSortedSet.add called on an unattached node")
        }
        (value as SortedSet<androidx.compose.ui.node.c0_2>).add(node)
    }

    /**
     * The whole method runs under the reader's lock, so it cannot interleave with other code on
     * that lock. A closed reader ignores the callback.
     */
    override fun f(imageReader: d0_2) {
        val processingImageReader = value as ProcessingReader
        synchronized(processingImageReader.lock) {
            if (processingImageReader.closed) {
                return
            }
            var image: ImageFrame? = null
            try {
                image = imageReader.f()
            } catch (e: IllegalStateException) {
                CameraLog.warn("ProcessingImageReader", "Failed to acquire latest image.", e)
            }
            if (image == null) return

            val tagBundle = image.imageInfo().tagBundle()
            // The capture id comes from the image's tag bundle under the reader's key. A missing
            // entry gives null, which passes only if captureIds holds null.
            val id = tagBundle.a.get(processingImageReader.tagBundleKey) as Int?
            if (!processingImageReader.captureIds.contains(id)) {
                CameraLog.debug("ProcessingImageReader", "ImageProxyBundle does not contain this id: $id")
                // Images from unknown captures are closed here. Accepted ones are handed to
                // imageBundle and not closed by this method.
                image.close()
            } else {
                processingImageReader.imageBundle.addImage(image)
            }
        }
    }

    /**
     * A null value makes this a no-op. The keyboard is hidden through the view's window token.
     */
    fun hideKeyboard() {
        val view = value as View?
        view?.let {
            val inputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Each call wraps the box's SessionComponent in a new k.
     */
    override fun get(): Any {
        val component = (value as ValueBox).content as SessionComponent
        return k(component)
    }

    fun applyAutofillState(view: View, i: Int, z: Boolean) {
        // On API levels below 27 nothing happens, and the AutofillManager cast is skipped as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            androidx.compose.ui.autofill.g_2.a(view, value as AutofillManager, i, z)
        }
    }

    fun onBillingSetupFinished(billingResult: BillingResult) {
        val purchaseListener = value as com.limurse.iap.c_2
        purchaseListener.e("onBillingSetupFinishedOkay: billingResult: $billingResult")
        val responseCode = billingResult.a
        // Response code 0 posts a success callback to the main looper and then starts the "inapp"
        // request. Any other code only posts a failure callback with that code.
        if (responseCode == 0) {
            // Posting to the main looper runs the result callback on the main thread whichever
            // thread delivered the billing result.
            Handler(Looper.getMainLooper()).post(
                com.limurse.iap.h_2(purchaseListener, true, responseCode)
            )
            com.limurse.iap.c_2.a(purchaseListener, purchaseListener.e, "inapp", com.limurse.iap.b_2(purchaseListener, 1))
        } else {
            Handler(Looper.getMainLooper()).post(
                com.limurse.iap.h_2(purchaseListener, false, responseCode)
            )
        }
    }

    /**
     * Same attachment precondition as addNode; returns false when the node was not in the set.
     */
    fun removeNode(node: androidx.compose.ui.node.c0_2): Boolean {
        if (!node.J()) {
            Checks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (value as SortedSet<androidx.compose.ui.node.c0_2>).remove(node)
    }

    override fun notifyLocationAvailability(listener: Any?) {
        val locationListener = listener as LocationUpdateListener
        locationListener.onLocationAvailability(value as LocationAvailability)
    }

    /**
     * The animation starts at 0 with the fling velocity. The first distance argument takes
     * offset's size with velocity's sign: offset -120 and velocity 300 give 120.
     */
    override suspend fun l(
        scope: n1_2,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): androidx.compose.foundation.gestures.snapping.a_2 {
        val animationState = androidx.compose.animation.core.c_2.b(0.0f, velocity, 28)
        return androidx.compose.foundation.gestures.snapping.g_2.b(
            scope, Math.abs(offset) * Math.signum(velocity), offset, animationState, value as i_2, onAnimationStep
        )
    }

    fun setProducts(products: ArrayList<m_2>) {
        // An empty list is rejected before the type check runs.
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val hashSet = HashSet<String>()
        for (product in products) {
            // Products whose b is "play_pass_subs" are left out of the type check. For example,
            // two "subs" entries plus one "play_pass_subs" entry give the set {"subs"}, which
            // passes.
            if (!"play_pass_subs".equals(product.b)) {
                hashSet.add(product.b)
            }
        }
        if (hashSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // Replaces the holder's value, so methods that cast value to its earlier kind no longer
        // match it.
        value = zzco.J(products)
    }

    fun requestFocusSafely() {
        val view = value as View?
        view?.let {
            // An editor view or a view in edit mode requests focus itself. Otherwise the view that
            // currently has focus in the window's hierarchy is used.
            val focusView = if (it.isInEditMode || it.onCheckIsTextEditor()) {
                it.requestFocus()
                it
            } else {
                it.rootView.findFocus()
            }
            // When nothing is focused, the android.R.id.content view is the fallback, and that may
            // also be absent.
            val resolvedView = focusView ?: it.rootView.findViewById<View>(android.R.id.content)
            resolvedView?.let { vw ->
                if (vw.hasWindowFocus()) {
                    vw.post(f0_2(0, vw))
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun parseToMap(string: String): DataPayload {
        // An empty string returns an empty payload without parsing. Malformed JSON throws
        // JSONException.
        if (string.isEmpty()) {
            return DataPayload(emptyMap<String, Any?>())
        }
        val map = HashMap<String, Any?>()
        val jSONObject = JSONObject(string)
        val keys = jSONObject.keys()
        while (keys.hasNext()) {
            val next = keys.next()
            // Only top-level keys are copied. Nested objects and arrays stay as the values
            // JSONObject.get returns.
            map[next] = jSONObject.get(next)
        }
        return DataPayload(map)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kept for the final comparison, so the insets are rebuilt only when the top value is
        // changed below.
        val originalTop = insets.d()
        val delegate = value as AppCompatDelegateImpl
        val context = delegate.X
        var newTop = insets.d()
        val actionModeView = delegate.u0
        val showStatusGuard: Boolean
        // Only a delegate.u0 with margin layout params is adjusted. In every other case no guard
        // view is shown.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.u0.layoutParams as ViewGroup.MarginLayoutParams
            var layoutChanged = true
            if (delegate.u0.isShown) {
                // Both rects are allocated on the first use and reused on every later call.
                if (delegate.b1 == null) {
                    delegate.b1 = Rect()
                    delegate.c1 = Rect()
                }
                val insetsRect = delegate.b1
                val localRect = delegate.c1
                // The four inset values fill the rect in Rect.set order: left, top, right, bottom.
                insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val subDecor = delegate.z0
                // On API 29 and above i4_2.a computes the rects. Older levels call a hidden View
                // method through reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val lookupTried = ViewUtils.a
                    i4_2.a(subDecor, insetsRect, localRect)
                } else {
                    // Look up the hidden computeFitSystemWindows method once and reuse it
                    if (!ViewUtils.a) {
                        // The flag is set before the lookup, so a missing method is searched for
                        // only once. ViewUtils.b then stays null and the invoke is skipped.
                        ViewUtils.a = true
                        try {
                            ViewUtils.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java
                            )
                            if (!ViewUtils.b.isAccessible) {
                                ViewUtils.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val computeMethod = ViewUtils.b
                    if (computeMethod != null) {
                        try {
                            // A failed invoke is only logged. insetsRect then keeps the raw inset
                            // values, which become the margins.
                            computeMethod.invoke(subDecor, insetsRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val decorView = delegate.z0
                val animatorMap: WeakHashMap<*, *>? = ViewCompat.a
                val rootInsets = t0_2.a(decorView)
                // With no root insets the guard's side margins fall back to 0.
                val guardLeft = rootInsets?.b() ?: 0
                val guardRight = rootInsets?.c() ?: 0
                val marginsChanged: Boolean
                // Margins are written only when they differ, and marginsChanged records whether u0
                // needs a layout update.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                // The guard view is created the first time top is positive. It spans the top
                // margin's height and is added to z0. Later calls only resize it when height or
                // side margins changed.
                if (top > 0 && delegate.B0 == null) {
                    val statusGuard = View(context)
                    delegate.B0 = statusGuard
                    statusGuard.setVisibility(8)
                    val guardParams = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    guardParams.leftMargin = guardLeft
                    guardParams.rightMargin = guardRight
                    delegate.z0.addView(delegate.B0, -1, guardParams)
                } else {
                    val statusGuard = delegate.B0
                    if (statusGuard != null) {
                        val guardParams = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        if (guardParams.height != layoutParams.topMargin || guardParams.leftMargin != guardLeft || guardParams.rightMargin != guardRight) {
                            guardParams.height = layoutParams.topMargin
                            guardParams.leftMargin = guardLeft
                            guardParams.rightMargin = guardRight
                            delegate.B0.setLayoutParams(guardParams)
                        }
                    }
                }
                val statusGuard = delegate.B0
                showStatusGuard = statusGuard != null
                // A guard whose visibility is not 0 gets one of two resource colors, chosen by bit
                // 8192 of the window's system UI visibility.
                if (statusGuard != null && statusGuard.getVisibility() != 0) {
                    val guard = delegate.B0
                    guard.setBackgroundColor(
                        if ((guard.getWindowSystemUiVisibility() and 8192) != 0) context.getColor(2131099654)
                        else context.getColor(2131099653)
                    )
                }
                // With G0 false and a guard present, the top inset passed on becomes 0.
                if (!delegate.G0 && showStatusGuard) {
                    newTop = 0
                }
                layoutChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                delegate.u0.setLayoutParams(layoutParams)
            }
        } else {
            showStatusGuard = false
        }
        val guardView = delegate.B0
        if (guardView != null) {
            // The guard's visibility is set on every call to follow showStatusGuard.
            guardView.setVisibility(if (showStatusGuard) 0 else 8)
        }
        var wrappedInsets = insets
        // Example: a top inset of 48 with a guard and G0 false gives newTop 0, so a copy with top
        // 0 is dispatched. Otherwise the original insets object is used.
        if (originalTop != newTop) {
            wrappedInsets = insets.f(insets.b(), newTop, insets.c(), insets.a())
        }
        return ViewCompat.j(view, wrappedInsets)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val albumActivity = value as AlbumActivity
        val itemId = menuItem.itemId
        // Two item ids map to s() and t(). Every item, matched or not, is reported as handled by
        // returning true.
        if (itemId == 2131361873) {
            val albumCompanion = AlbumActivity.w0
            albumActivity.s()
        } else if (itemId == 2131361874) {
            val albumCompanion = AlbumActivity.w0
            albumActivity.t()
        }
        return true
    }

    override fun onMenuItemSelected(menu: PostHikesListRunnable, item: MenuItem): Boolean {
        return false
    }

    override fun toString(): String {
        return when (type) {
            // Only tag 10 prints the set contents; every other tag uses Object's default string.
            10 -> (value as SortedSet<Any>).toString()
            else -> super.toString()
        }
    }

    /**
     * The flag is ignored and value stays null. The single-Int constructor instead always builds a
     * value.
     */
    constructor(i: Int, flag: Boolean) : this(i, null)

    /**
     * Tag 26. The value is a ProviderCache around a TaggedValue tagged 25. That TaggedValue wraps
     * a cached IntegrityComponent built from one shared f_2 source.
     */
    constructor(context: Context) : this(26, null) {
        val updateSource = com.google.android.play.core.appupdate.f_2(context, false)
        val integrityProvider = ProviderCache.of(com.google.android.play.core.integrity.j_2.b)
        val integrityClient = com.google.android.play.core.integrity.b_2(updateSource)
        val componentProvider = ProviderCache.of(IntegrityComponent(updateSource, integrityProvider, integrityClient))
        value = ProviderCache.of(TaggedValue(25, componentProvider))
    }

    /**
     * The index is ignored; every call returns the same value.
     */
    override fun get(i: Int): androidx.compose.animation.core.z_2 {
        return value as androidx.compose.animation.core.z_2
    }

    constructor(storage: com.amplitude.core.utilities.e_2) : this(18, null) {
        value = storage
    }

    constructor(taggedValue: TaggedValue) : this(20, null) {
        // The map is copied before being wrapped, so later changes to taggedValue's map do not
        // show here, and the copy itself cannot be modified.
        value = Collections.unmodifiableMap(HashMap(taggedValue.value as HashMap<Any?, Any?>))
    }

    /**
     * The Int becomes the tag. 1 takes the registered entry from ClassRegistry, 10 builds the
     * sorted node set used by addNode, removeNode and toString, 12 starts a counter at 0, 17
     * builds a ValueStore, and any other tag gets an empty HashSet.
     */
    constructor(i: Int) : this(i, null) {
        when (i) {
            1 -> {
                value = ClassRegistry.shared.get(RegisteredEntry::class.java) as RegisteredEntry
            }
            10 -> {
                value = SortedSet<androidx.compose.ui.node.c0_2>(androidx.compose.ui.node.k.a)
            }
            12 -> {
                value = AtomicInteger(0)
            }
            17 -> {
                value = ValueStore()
            }
            else -> {
                value = HashSet<Any>()
            }
        }
    }

    /**
     * Tag 21, holding the given manager as its value.
     */
    constructor(manager: i1_2) : this(21, null) {
        value = manager
    }
}

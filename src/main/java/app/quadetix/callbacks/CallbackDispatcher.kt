/*
 * Acts as one callback object that implements many unrelated listener interfaces. Each interface
 * method casts the captured first and second values to the types it needs, and where several
 * purposes share one method, kind picks the branch. A constructor call that pairs the wrong values
 * with a purpose fails with ClassCastException only when that callback fires, not when the object
 * is built. Screen callbacks forward straight to static handlers. The rest do their work inline: a
 * login token result, binder calls to a health data service, billing price mapping, block matrix
 * transposition, camera capture setup and small task cleanups. No state is shared between calls
 * beyond the captured objects.
 */
package app.quadetix.callbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View

import app.quadetix.callbacks.a_2
import app.quadetix.callbacks.d_2

import androidx.appcompat.widget.x_2
import androidx.camera.core.impl.c0_2
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.s_2
import androidx.car.app.IStartCarApp
import androidx.car.app.notification.CarAppNotificationBroadcastReceiver
import androidx.compose.foundation.lazy.layout.c1_2
import androidx.compose.runtime.a2_2
import androidx.compose.ui.node.s0_2
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.t1_2
import androidx.health.platform.client.request.ReadDataRangeRequest
import androidx.health.platform.client.request.UpsertDataRequest
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.o_2
import androidx.preference.p_2

import app.quadetix.MwmActivity
import app.quadetix.sdk.bookmarks.data.Bookmark
import app.quadetix.sdk.location.LocationHelper
import app.quadetix.sdk.routing.RouteRecommendationType
import app.quadetix.sdk.routing.RoutingController
import app.quadetix.sdk.routing.RoutingRecommendationListener
import app.quadetix.settings.VoiceInstructionsSettingsFragment
import app.quadetix.util.bottomsheet.MenuBottomSheetItem
import app.quadetix.widget.menu.MainMenu
import app.quadetix.widget.placepage.BookmarkColorDialogFragment
import app.quadetix.widget.placepage.PlacePageButton
import app.quadetix.widget.placepage.PlacePageController
import app.quadetix.widget.placepage.PlacePageView

import app.utils.h1_2
import app.utils.r0_2
import app.utils.r_2

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.g_2
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.q_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.limurse.iap.h_2
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnCallbackListener

import app.dispatch3.t_2
import app.dispatch3.u_2

import j7.e0_2
import j7.v_2

import java.util.Collections

import org.ejml.data.DMatrix1Row
import org.ejml.data.DMatrixD1
import org.ejml.data.DMatrixRMaj
import org.ejml.data.FMatrix1Row
import org.ejml.data.FMatrixD1
import org.ejml.data.FMatrixRMaj

import qj.e_2

import u6.h0_2

import vd.a0_2
import vd.f0_2

import x6.f_2
import x6.i_2
import x6.j_2

/**
 * Shared implementation of many small callbacks. [kind] selects the behaviour where one
 * interface is served for more than one purpose; [first] and [second] are the captured values.
 */
class CallbackDispatcher(
  @JvmField val kind: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
) : d6.c_2, a2_2, MainMenu.OnMenuSizeChangedListener, RoutingRecommendationListener, p_2,
  o_2, MenuBottomSheetItem.OnClickListener, BookmarkColorDialogFragment.OnBookmarkColorChangeListener,
  androidx.car.app.utils.c_2, j_2, i_2, androidx.concurrent.futures.i_2, c0_2, a0_2, OnCompleteListener<Any?>, sh.b_2,
  com.android.billingclient.api.j_2, OnCallbackListener<Any?>, ralnozo.concurrency.c_2, f_2, e_2 {

  /**
   * Forwards the new menu state to the activity's static handler, along with the captured view.
   */
  override fun OnMenuSizeChange(state: Boolean) {
    MwmActivity.handleMenuSizeChange(first as MwmActivity, second as View, state)
  }

  /**
   * Both client references are cleared and the progress view is hidden before the bundle is read,
   * so every exit below runs with the client detached. A null bundle goes straight to
   * handler.d().j().
   */
  override fun a(bundle: Bundle?) {
    val handler = first as GetTokenLoginMethodHandler
    val request = second as LoginClient.Request
    val tokenClient = handler.d
    if (tokenClient != null) {
      tokenClient.d = null
    }
    handler.d = null
    val progressCallback = handler.d().i
    if (progressCallback != null) {
      (progressCallback.c as q_2).i.visibility = View.GONE
    }
    if (bundle != null) {
      // A missing permission list becomes empty, so containsAll below passes only when request.c
      // is empty or null.
      val grantedPermissions: List<String?> =
        bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS") ?: emptyList()
      val requestedPermissions: Set<String> = request.c ?: emptySet()
      val idToken = bundle.getString("com.facebook.platform.extra.ID_TOKEN")
      // If openid was requested but no ID token came back, the flow moves on through j() without
      // recording missing permissions. For example, a request for {openid, email} with an empty
      // token returns here.
      if (requestedPermissions.contains("openid") && (idToken == null || idToken.length == 0)) {
        handler.d().j()
        return
      }
      // When every requested permission was granted, a present user id completes at once through
      // handler.l. Otherwise the progress view is shown again and the user is fetched
      // asynchronously with the access token.
      if (grantedPermissions.containsAll(requestedPermissions)) {
        val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
        if (userId != null && userId.length != 0) {
          handler.l(request, bundle)
          return
        }
        val loadingCallback = handler.d().i
        if (loadingCallback != null) {
          (loadingCallback.c as q_2).i.visibility = View.VISIBLE
        }
        // checkNotNull throws IllegalStateException when the bundle carries no access token.
        val accessToken = checkNotNull(bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN"))
        f0_2.q(accessToken, com.facebook.login.l(bundle, handler, request))
        return
      }
      // Computes requested minus granted. For example, requested {email, public_profile} with
      // granted [public_profile] gives {email}, which is logged as "new_permissions"="email".
      val missingPermissions = HashSet<String>()
      for (permission in requestedPermissions) {
        if (!grantedPermissions.contains(permission)) {
          missingPermissions.add(permission)
        }
      }
      if (!missingPermissions.isEmpty()) {
        handler.a("new_permissions", TextUtils.join(",", missingPermissions))
      }
      // request.c is narrowed to only the still-missing permissions before j() runs.
      request.c = missingPermissions
    }
    handler.d().j()
  }

  /**
   * Reads the captured event time's a and b fields and passes them with the load data to the
   * listener that arrives as value.
   */
  override fun accept(value: Any?) {
    val eventTime = first as d7.d_2
    val loadData = second as v_2
    (value as e0_2).b(eventTime.a, eventTime.b, loadData)
  }

  /**
   * Once state.q is true it is returned without further work. Until then, each call runs
   * state.j(), recomputes request.a from state.o through b_2.a, and sets q to the negation of
   * state.i(n, request.a + request.b).
   */
  override fun b(): Boolean {
    val state = first as c1_2
    val request = second as androidx.compose.foundation.lazy.layout.b_2
    if (!state.q) {
      state.j()
      val average = androidx.compose.foundation.lazy.layout.b_2.a(state.o, request.a)
      request.a = average
      state.q = !state.i(state.n, average + request.b)
    }
    return state.q
  }

  /**
   * Wraps the incoming listener together with factory.i and registers that wrapper on the source
   * for the captured target.
   */
  override fun c(value: Any?, listener: u6.l) {
    val factory = first as b7.f_2
    val target = second as h0_2
    val source = value as b7.b_2
    val wrapper = b1.a_2(listener, factory.i)
    (source as b7.j_2).k(target, wrapper)
  }

  /**
   * Returns null only because the Callable contract needs a value. A RemoteException from
   * startCarApp propagates out of call().
   */
  override fun call(): Any? {
    val carApp = first as IStartCarApp
    val intent = second as Intent
    CarAppNotificationBroadcastReceiver.a
    carApp.startCarApp(intent)
    return null
  }

  /**
   * Hand-written binder proxies for IHealthDataService. kind 0 sends a permission set, 1 a
   * ReadDataRangeRequest and anything else an UpsertDataRequest. Every branch writes the interface
   * token, then the client context, then the payload, then a callback that will complete future.
   */
  @Suppress("UNCHECKED_CAST")
  @Throws(RemoteException::class)
  override fun d(service: IInterface, future: u_2) {
    when (kind) {
      0 -> {
        val client = first as d_2
        val permissions = second as Set<t1_2>
        val healthService = service as j6.c_2
        val context = client.b()
        // Builds one Permission per element, in the set's iteration order.
        val permissionList: List<Permission>? = permissions.map { Permission(it) }.toList()
        // Only this integer differs among the three callbacks (0 here, 2 and 1 below), and it is
        // how the callback tells the replies apart.
        val callback = a_2(future, 0)
        val proxy = healthService as j6.a_2
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
          data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
          c0.c_2.o(data, context)
          // This uses the AIDL list encoding: the element count comes first and then each element,
          // with -1 standing for a null list.
          if (permissionList == null) {
            data.writeInt(-1)
          } else {
            val size = permissionList.size
            data.writeInt(size)
            for (i in 0 until size) {
              c0.c_2.o(data, permissionList[i])
            }
          }
          data.writeStrongInterface(callback)
          // Flags 0 make this a blocking two-way call. The transaction code must match the
          // service's method numbering.
          proxy.g.transact(23, data, reply, 0)
          // readException rethrows any exception that the service wrote into the reply.
          reply.readException()
        } finally {
          // The parcels are recycled in finally, so they go back to the pool even when transact or
          // readException throws.
          reply.recycle()
          data.recycle()
        }
      }
      // Reads a range of data through transaction 16.
      1 -> {
        val client = first as d_2
        val readRequest = second as ReadDataRangeRequest
        val healthService = service as j6.c_2
        val context = client.b()
        val callback = a_2(future, 2)
        val proxy = healthService as j6.a_2
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
          data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
          c0.c_2.o(data, context)
          c0.c_2.o(data, readRequest)
          data.writeStrongInterface(callback)
          proxy.g.transact(16, data, reply, 0)
          reply.readException()
        } finally {
          reply.recycle()
          data.recycle()
        }
      }
      else -> {
        val client = first as d_2
        val upsertRequest = second as UpsertDataRequest
        val healthService = service as j6.c_2
        val context = client.b()
        val callback = a_2(future, 1)
        val proxy = healthService as j6.a_2
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
          data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
          c0.c_2.o(data, context)
          c0.c_2.o(data, upsertRequest)
          data.writeStrongInterface(callback)
          proxy.g.transact(10, data, reply, 0)
          reply.readException()
        } finally {
          reply.recycle()
          data.recycle()
        }
      }
    }
  }

  /**
   * Builds a name/value pair. extractor.a picks the value: 7 is the target SDK, 8 the min SDK, 9
   * the device type, and anything else the installer package. Every unavailable value becomes an
   * empty string.
   */
  override fun e(container: x_2): Any {
    val name = first as String
    val extractor = second as j7.b_2
    val context = container.a(Context::class.java) as Context
    val value: String = when (extractor.a) {
      7 -> {
        val applicationInfo = context.applicationInfo
        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
      }
      8 -> {
        val applicationInfo = context.applicationInfo
        if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
      }
      // Device features are checked in a fixed order and the first match wins. A device reporting
      // both television and automotive features yields "tv".
      9 -> when {
        context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
        context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
        context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
        context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
        else -> ""
      }
      else -> {
        // getInstallerPackageName returns null when the package has no recorded installer, and
        // that case falls back to an empty string.
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
      }
    }
    return jl.a_2(name, value)
  }

  /**
   * Ignores the output argument and passes the captured node to the target.
   */
  override fun f(output: d0_2) {
    val node = first as s0_2
    val target = second as c0_2
    target.f(node)
  }

  /**
   * Handles the product details query. A non-zero response code skips all mapping, but onFinished
   * still runs on the caller's thread in every case.
   */
  override fun g(billingResult: com.android.billingclient.api.e_2, productDetailsList: ArrayList<*>) {
    val service = first as com.limurse.iap.c_2
    val onFinished = second as Function0<*>
    val responseCode = billingResult.a
    val isOk = responseCode == 0
    val productDetailsMap = service.k
    // Details are merged into service.k keyed by details.c, and a later entry with the same key
    // replaces an earlier one. The price map is then built from everything in service.k, not only
    // from this batch.
    if (isOk) {
      Handler(Looper.getMainLooper()).post(h_2(service, true, responseCode))
      for (item in productDetailsList) {
        val details = item as com.android.billingclient.api.i_2
        productDetailsMap.put(details.c, details)
      }
      // Entries whose value is null are dropped from the map.
      val prices = productDetailsMap.entries.mapNotNull { entry ->
        val details = entry.value as com.android.billingclient.api.i_2? ?: return@mapNotNull null
        if (details.d != "subs") {
          // One-time products carry a single offer with a single pricing phase.
          val offer = details.a()
          // A product without an offer gets an empty pricing list. The amount is divided by 1E06,
          // so 4990000 becomes 4.99.
          val pricing = offer?.let {
            listOf(
              com.limurse.iap.d_2(
                null, null, null,
                listOf(com.limurse.iap.e_2(it.a, it.b / 1E06, it.c, null, null, 3))
              )
            )
          } ?: emptyList()
          entry.key to com.limurse.iap.f_2(details.e, details.f, pricing)
        } else {
          // Each subscription offer maps its pricing phases in order, with the same division. If
          // details.i is null, null is passed as the offer list.
          val offers = details.i?.map { item ->
            val offer = item as com.android.billingclient.api.h_2
            val phases = offer.c.a.map { phaseItem ->
              val phase = phaseItem as g_2
              com.limurse.iap.e_2(phase.a, phase.b / 1E06, phase.c, phase.e, phase.d, phase.f)
            }
            com.limurse.iap.d_2(offer.a, offer.b, offer.d, phases)
          }
          entry.key to com.limurse.iap.f_2(details.e, details.f, offers)
        }
      }.toMap()
      // Listeners receive the finished price map through a post to the main thread.
      Handler(Looper.getMainLooper()).post(b7.i_2(21, service, prices))
    }
    onFinished.invoke()
  }

  /**
   * Transposes source rows start until end into target columns start until end: source element (r,
   * c) lands at target (c, r). kind 25 uses the double matrices and any other kind the float ones.
   * For a source [[1,2,3],[4,5,6]] with start 0 and end 2, the target rows become [1,4], [2,5] and
   * [3,6]. Only target columns in the given range are written, so disjoint ranges never write the
   * same cells.
   */
  override fun h(start: Int, end: Int) {
    when (kind) {
      25 -> {
        val source: DMatrixD1 = first as DMatrix1Row
        val target: DMatrixD1 = second as DMatrixRMaj
        var targetIndex = start
        val length = end - start
        var sourceIndex = source.numCols * start
        var block = 0
        // Copies the columns in blocks of 60 into rows of the target.
        while (true) {
          val numCols = source.numCols
          if (block >= numCols) {
            return
          }
          // Handles at most 60 columns per pass, and the last pass takes the remainder. With 130
          // columns the passes cover 60, 60 and 10 columns.
          val blockEnd = Math.min(60, numCols - block) + sourceIndex
          while (sourceIndex < blockEnd) {
            val rowEnd = targetIndex + length
            var index = sourceIndex
            // Walks down one source column by stepping numCols and fills one target row segment.
            for (k in targetIndex until rowEnd) {
              target.data[k] = source.data[index]
              index += source.numCols
            }
            targetIndex += target.numCols
            sourceIndex++
          }
          block += 60
        }
      }
      else -> {
        // The same transposition applied to the float matrices.
        val source: FMatrixD1 = first as FMatrix1Row
        val target: FMatrixD1 = second as FMatrixRMaj
        var targetIndex = start
        val length = end - start
        var sourceIndex = source.numCols * start
        var block = 0
        // Copies the columns in blocks of 60 into rows of the target.
        while (true) {
          val numCols = source.numCols
          if (block >= numCols) {
            return
          }
          val blockEnd = Math.min(60, numCols - block) + sourceIndex
          while (sourceIndex < blockEnd) {
            val rowEnd = targetIndex + length
            var index = sourceIndex
            for (k in targetIndex until rowEnd) {
              target.data[k] = source.data[index]
              index += source.numCols
            }
            targetIndex += target.numCols
            sourceIndex++
          }
          block += 60
        }
      }
    }
  }

  /**
   * Response code 0 posts the success path with the purchase info to the main thread. Any other
   * code logs the debug message and posts the failure path with that response code.
   */
  fun handleConsumeResult(billingResult: com.android.billingclient.api.e_2, token: String) {
    val service = first as com.limurse.iap.c_2
    val purchase = second as Purchase
    if (billingResult.a == 0) {
      val purchaseInfo = com.limurse.iap.c_2.c(purchase)
      Handler(Looper.getMainLooper()).post(app.quadetix.routing.l(service, purchaseInfo, false))
      return
    }
    Log.d("GoogleBillingService", "Handling consumables : Error during consumption attempt -> " + billingResult.b)
    val purchaseInfo = com.limurse.iap.c_2.c(purchase)
    val responseCode: Int = billingResult.a
    Handler(Looper.getMainLooper()).post(a9.h0_2(23, service, purchaseInfo, responseCode))
  }

  /**
   * Acts only when the event time carries a media period id. loadData.b!! throws
   * NullPointerException when no track format is present.
   */
  override fun invoke(value: Any?) {
    val eventTime = first as b7.a_2
    val loadData = second as v_2
    val listener = value as b7.b_2 as b7.j_2
    val mediaPeriodId = eventTime.d
    if (mediaPeriodId != null) {
      val trackFormat = loadData.b!!
      val sessionManager = listener.c
      val timeline = eventTime.b
      val sessionId = sessionManager.c(timeline, mediaPeriodId)
      val pending = b1.a_2(2, trackFormat, sessionId)
      // Types 0 and 2 share the p slot, 1 goes to q and 3 to r. Any other type computes a pending
      // value and discards it.
      when (loadData.a) {
        0, 2 -> listener.p = pending
        1 -> listener.q = pending
        3 -> listener.r = pending
      }
    }
  }

  /**
   * Returns a label string and hands completer to the asynchronous work. kind 16 records
   * elapsedRealtime before the init task is queued on the CameraX executor. Every other kind
   * issues a capture.
   */
  override fun j(completer: androidx.concurrent.futures.h_2): Any {
    when (kind) {
      16 -> {
        val cameraX = first as androidx.camera.core.b_2
        val context = second as Context
        val executor = cameraX.d
        val elapsedRealtime = SystemClock.elapsedRealtime()
        executor.execute(androidx.camera.core.a_2(cameraX, context, executor, completer, elapsedRealtime))
        return "CameraX initInternal"
      }
      else -> {
        val imageCapture = first as androidx.camera.core.c_2
        val captureSettings = second as c0.b0_2
        imageCapture.A.g(a0.f_2(20, completer), gd.h_2.i())
        // The holder p is filled at most once, and the check and set happen under its own lock.
        synchronized(imageCapture.p) {
          if (imageCapture.p.get() == null) {
            imageCapture.p.set(imageCapture.A())
          }
        }
        np.a_2.c("ImageCapture", "issueTakePicture")
        val captureConfigs = ArrayList<Any?>()
        // Validation failures return an already-failed future instead of throwing, so the failure
        // reaches completer through the callback registered below.
        val future: t_2 = run build@{
          val bundle: c0.p_2
          val tag: String?
          if (imageCapture.B != null) {
            bundle = imageCapture.y(cv.a_2.k())
            val stages = bundle.a
            if (stages == null) {
              return@build g0.h_2(1, IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"))
            }
            // With reader B present, several stages need processor x and may not exceed w. For
            // example, w of 2 and 3 stages fails.
            if (imageCapture.x == null && stages.size > 1) {
              return@build g0.h_2(
                1,
                IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.")
              )
            }
            if (stages.size > imageCapture.w) {
              return@build g0.h_2(1, IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"))
            }
            imageCapture.B.i(bundle)
            val reader: r0_2 = imageCapture.B
            val executor = gd.h_2.d()
            val listener = a0.f_2(21, captureSettings)
            // The reader's executor and listener are set under reader.a, so other code holding
            // that lock sees both change together.
            synchronized(reader.a) {
              reader.u = executor
              reader.t = listener
            }
            tag = imageCapture.B.p
          } else {
            bundle = imageCapture.y(cv.a_2.k())
            val stages = bundle.a
            if (stages == null) {
              return@build g0.h_2(1, IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"))
            }
            // Without reader B only a single stage is accepted.
            if (stages.size > 1) {
              return@build g0.h_2(
                1,
                IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.")
              )
            }
            tag = null
          }
          // Builds one capture config per stage from the base template, the shared surfaces, E,
          // the stage's own options and, when tag is set, a tag entry of 0.
          @Suppress("UNCHECKED_CAST")
          for (stage in bundle.a as List<s_2>) {
            val builder = androidx.camera.core.impl.p_2()
            val baseConfig = imageCapture.u
            builder.c = baseConfig.c
            builder.c(baseConfig.b)
            builder.a(Collections.unmodifiableList(imageCapture.z.f as ArrayList<*>))
            builder.a.add(imageCapture.E)
            // JPEG output carries rotation and quality options.
            if (imageCapture.f.n() == 256) {
              // The first option is written only when the j0.a_2.a lookup for j0.b_2 returns null.
              // The second option is always written for this format.
              if (j0.a_2.a.b(j0.b_2::class.java) == null) {
                builder.b.o(androidx.camera.core.impl.q_2.h, captureSettings.a)
              }
              builder.b.o(androidx.camera.core.impl.q_2.i, captureSettings.b)
            }
            builder.c(stage.a.b)
            if (tag != null) {
              builder.f.a.put(tag, 0)
            }
            builder.b(imageCapture.D)
            captureConfigs.add(builder.d())
          }
          com.google.android.play.core.appupdate.c_2.c()
          // All configs are submitted together, and the combined result is transformed through r_2
          // on the d executor.
          val submitted = imageCapture.b().i(captureConfigs, imageCapture.o, imageCapture.q)
          val combiner = r_2(1)
          g0.f_2.g(submitted, com.mapbox.maps.extension.compose.ornaments.attribution.b_2(7, combiner), gd.h_2.d())
        }
        val callback = h1_2(1, imageCapture, completer)
        val executorService = imageCapture.t
        // h1_2 reacts to the future's outcome on imageCapture.t, and completer also registers
        // a9.e_2 wrapping the same future.
        future.a(g0.e_2(0, future, callback), executorService)
        completer.a(a9.e_2(25, future), gd.h_2.d())
        return "takePictureInternal"
      }
    }
  }

  /**
   * Removes the key from store.b under the store's lock and returns the task unchanged, so later
   * continuations see the same result.
   */
  override fun k(task: Task<*>): Any {
    val store = first as com.google.firebase.messaging.i_2
    val key = second as String
    synchronized(store) {
      @Suppress("UNCHECKED_CAST")
      (store.b as androidx.collection.f_2<String, Any?>).remove(key)
      return task
    }
  }

  /**
   * kind 7 treats second as a preference key string. Every other kind treats it as a View.
   */
  override fun l(preference: Preference): Boolean {
    return when (kind) {
      7 -> VoiceInstructionsSettingsFragment.handleTextPreferenceClick(
        first as VoiceInstructionsSettingsFragment, second as String, preference
      )
      else -> VoiceInstructionsSettingsFragment.handleViewPreferenceClick(
        first as VoiceInstructionsSettingsFragment, second as View, preference
      )
    }
  }

  /**
   * Each layer is gated by ae.a_2.b and catches every Throwable, reporting it to ae.a_2.a with the
   * relevant class, so no failure leaves this method. Work starts only when settings is non-null
   * with g set and fd.x_2 reports availability.
   */
  fun initOnceIfEnabled() {
    val settings = first as vd.t_2?
    val appId = second as String
    if (!ae.a_2.b(id.d_2::class.java)) {
      try {
        var isAvailable = false
        val isEnabled = settings != null && settings.g
        if (!ae.a_2.b(fd.x_2::class.java)) {
          try {
            // fd.x_2.a.e() runs before the availability flag is read.
            fd.x_2.a.e()
            isAvailable = fd.x_2.g.a()
          } catch (e: Throwable) {
            ae.a_2.a(e, fd.x_2::class.java)
          }
        }
        if (isEnabled && isAvailable) {
          val manager = id.d_2.a
          if (!ae.a_2.b(manager)) {
            try {
              // Starts the work only once per process.
              if (!id.d_2.h) {
                // The flag is set before the task is queued, so a second call skips even if the
                // first task has not run yet.
                id.d_2.h = true
                fd.l.c().execute(gd.k(appId, 1))
              }
            } catch (e: Throwable) {
              ae.a_2.a(e, manager)
            }
          }
        }
      } catch (e: Throwable) {
        ae.a_2.a(e, id.d_2::class.java)
      }
    }
  }

  /**
   * Passes the chosen color and the captured bookmark to the place page view's static handler.
   */
  override fun onBookmarkColorSet(color: Int) {
    PlacePageView.handleBookmarkColorSet(first as PlacePageView, second as Bookmark, color)
  }

  /**
   * Passes the selected media item along with the captured list to the activity's static handler.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onCall(value: Any?) {
    PictureSelectorCameraEmptyActivity.s(
      first as PictureSelectorCameraEmptyActivity, second as ArrayList<LocalMedia>, value as LocalMedia
    )
  }

  /**
   * Passes the captured button to the controller's static handler.
   */
  override fun onClick() {
    PlacePageController.handleButtonClick(first as PlacePageController, second as PlacePageButton)
  }

  /**
   * Ignores the task's result, so the captured intent is handed on whether the task succeeded or
   * failed.
   */
  override fun onComplete(task: Task<Any?>) {
    (first as com.google.firebase.messaging.g_2).a(second as Intent)
  }

  /**
   * The handler's Boolean decides whether the preference stores newValue, because returning true
   * lets the change persist.
   */
  override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
    return VoiceInstructionsSettingsFragment.handleListPreferenceChange(
      first as VoiceInstructionsSettingsFragment, second as ListPreference, preference, newValue
    )
  }

  /**
   * The handler takes the location helper first and the controller last, which is the reverse of
   * the captured order.
   */
  override fun onRecommend(type: RouteRecommendationType) {
    val controller = first as RoutingController
    RoutingController.handleRouteRecommendation(second as LocationHelper, type, controller)
  }
}

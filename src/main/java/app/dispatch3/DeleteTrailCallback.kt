/*
 * Runs one of many small deferred actions, chosen by an integer kind fixed at construction,
 * against two untyped objects, source and target, which each branch casts to the types it needs.
 * The actions include delivering future results to callbacks or coroutine continuations, billing
 * error replies, font delivery, executor thread setup, IPC request timeouts, connection-failure
 * resolution, GL filter swaps, measurement service work, first-draw handling and task
 * continuations. Callers build an instance with the kind and the objects and then hand it to a
 * thread, executor or handler that calls run. The class holds no state of its own beyond its three
 * fields. Only kind 0 changes what toString returns.
 */
package app.dispatch3

import android.content.ComponentName
import android.content.Intent
import android.graphics.Typeface
import android.opengl.GLES20
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log

import androidx.appcompat.app.u0_2
import androidx.lifecycle.k1_2

import bitmapstate.HardwareBitmapState

import com.android.billingclient.api.c0_2
import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzah
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task

import drawwatch.FirstDrawListener

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import events.EventInterceptor

import fontcompat.FontCallback
import fontloading.FontCallbackHolder

import futurechain.ChainingFuture
import futurechain.FutureUtils
import futurefailure.FailureAccess
import futures.FutureValues

import glideexec.ThreadFactoryConfig

import gmsapi.CallbackHost
import gmsapi.DialogDismissHandler
import gmsapi.FailedConnection
import gmsapi.ListenerNotifier
import gmsapi.ResolutionCallback

import gpufilter.FilterRenderer
import imagefilter.ImageFilter

import ipc.MessengerConnection
import ipc.PendingRequest

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.w0_2

import mainthread.MainThreadChecks

import measurement.MeasurementBinder
import measurement.MeasurementRuntime
import app.measurement.MeasurementService
import measurement.ScheduledTask
import measurement.ScreenInfo
import measurement.ServiceClient
import measurement.ServiceConnectionHandler
import measurement.WorkerHost

import preconditions.Checks

import purchases.QueryResultListener

import taskflow.ContinuationTaskRunner
import taskflow.FailureListener
import taskflow.SuccessStep
import taskflow.TaskCallbackAdapter
import taskflow.TaskExecution

import textbuild.LinkedValue

import threading.ThreadChecks

/**
 * The kind picks the branch in run and toString. Source and target must match the types that
 * branch casts them to, or run throws ClassCastException. Instances are immutable, so one instance
 * can be posted or run more than once with the same effect each time.
 */
class DeleteTrailCallback(
    val kind: Int,
    val source: Any?,
    val target: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 22 forwards a null or given component name to the client's
            // onServiceDisconnected.
            22 -> (target as ServiceConnectionHandler).client.onServiceDisconnected(source as ComponentName?)
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as FutureCallback<Any?>
                val future = source as ListenableFuture<*>
                // Fast path: a future that exposes its failure directly is reported without
                // calling get, so no ExecutionException wrapper is built for it.
                if (future is FailureAccess) {
                    val failure = future.tryGetFailure()
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }
                // Assigned only on the success path; every catch returns, so onSuccess never sees
                // an unassigned value.
                val value: Any?
                try {
                    // The callback is meant to run after completion. A pending future becomes an
                    // IllegalStateException, which the Throwable catch below reports through
                    // onFailure instead of blocking.
                    if (!future.isDone) {
                        throw IllegalStateException(
                            com.google.common.base.f_2.k("Future was expected to be done: %s", future)
                        )
                    }
                    value = FutureValues.getUninterruptibly(future)
                } catch (e: ExecutionException) {
                    // The callback receives the underlying cause, not the ExecutionException
                    // wrapper.
                    callback.onFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    // Any other throwable, including cancellation or the not-done check above,
                    // also goes to onFailure, so exactly one callback method is called.
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(value)
            }

            1 -> {
                val lifecycle = source as androidx.lifecycle.s_2
                val obs = target as k1_2
                // Kind 1 passes the observer to the lifecycle object's a method.
                lifecycle.a(obs)
            }

            2 -> {
                val future = source as ListenableFuture<*>
                @Suppress("UNCHECKED_CAST")
                val cont = target as kotlinx.coroutines.k<Any?>
                // A cancelled future is handled before get, which would otherwise throw
                // CancellationException out of run.
                if (future.isCancelled) {
                    cont.z(null)
                } else {
                    // Waits for the value without giving up on interrupts, restoring the interrupt flag afterwards.
                    var interrupted = false
                    // An interrupt during get is noted and the wait is retried, so the
                    // continuation still gets the value. The thread's interrupt flag is set again
                    // before returning or rethrowing.
                    try {
                        while (true) {
                            val res = try {
                                future.get()
                            } catch (e: InterruptedException) {
                                interrupted = true
                                continue
                            } catch (e: Throwable) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                                throw e
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                            cont.resumeWith(Result.success(res))
                            return
                        }
                    } catch (e: ExecutionException) {
                        // A failed future resumes the continuation with the failure's cause. Any
                        // other throwable from get is not caught here and leaves run.
                        cont.resumeWith(Result.failure(e.cause!!))
                    }
                }
            }

            3 -> {
                val billingClient = source as com.android.billingclient.api.c_2
                val listener = target as QueryResultListener
                // Kinds 3, 4 and 5 have the same shape: take the same result constant, pass it to
                // the billing client's w method with the branch's own pair of numbers, then give
                // it to that branch's listener.
                val result = c0_2.l
                billingClient.w(24, 9, result)
                // The listener also receives the value returned by zzco.K alongside the result.
                listener.onQueryResult(result, zzco.K())
            }

            4 -> {
                val billingClient = source as com.android.billingclient.api.c_2
                val listener = target as com.android.billingclient.api.j_2
                val result = c0_2.l
                billingClient.w(24, 7, result)
                // This listener gets a new, empty list together with the result.
                listener.g(
                    result,
                    java.util.ArrayList()
                )
            }

            5 -> {
                val billingClient = source as com.android.billingclient.api.c_2
                val listener = target as com.limurse.iap.c_2
                val result = c0_2.l
                billingClient.w(24, 3, result)
                listener.f(result)
            }

            6 -> {
                val ref = source as FontCallbackHolder
                val tv = target as Typeface
                (ref.callback as FontCallback?)?.onFontRetrieved(tv)
            }

            7 -> {
                val task = target as ThreadFactoryConfig
                // With this flag set, any network access on the current thread afterwards kills
                // the process through StrictMode's death penalty. The policy stays on the thread
                // after this runnable returns.
                if (task.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork()
                            .penaltyDeath().build()
                    )
                }
                // Anything the wrapped runnable throws is caught, so the executor thread is not
                // ended by it.
                try {
                    val r = source as Runnable
                    r.run()
                } catch (t: Throwable) {
                    // The error is logged only when that tag is loggable at ERROR level; otherwise
                    // it is swallowed without a trace.
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                (target as FlexibleAdapter<IFlexible<*>>).removeScrollableFooter(source as IFlexible<*>)
            }

            9 -> {
                val bridger = target as ChainingFuture
                try {
                    // Kind 9 copies the source future's outcome into the chaining future. A value
                    // completes it, a cancellation cancels it without interrupting, and a failure
                    // passes on the cause.
                    val result = FutureUtils.getUninterruptibly(source as ListenableFuture<*>)
                    bridger.completer?.b(result)
                } catch (e: CancellationException) {
                    bridger.cancel(false)
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    bridger.completer?.d(cause)
                } finally {
                    // The input future reference is cleared in every case, including failures not
                    // caught above.
                    bridger.inputFuture = null
                }
            }

            10 -> {
                val client = source as MessengerConnection
                val requestId = (target as PendingRequest).requestId

                // Kind 10 is a timeout. It holds the client's lock so the check and removal cannot
                // interleave with another thread using the pending map.
                synchronized(client) {
                    // The request is looked up by id. If it is already gone, for example because a
                    // reply came first, nothing happens.
                    val info = client.pendingRequests.get(requestId) as PendingRequest?
                    if (info != null) {
                        Log.w("MessengerIpcClient", "Timing out request: $requestId")
                        client.pendingRequests.remove(requestId)
                        info.fail(zzt("Timed out waiting for response", null))
                        // Runs after the removal, so the client sees the map without this request.
                        client.unbindIfIdle()
                    }
                }
            }

            11 -> {
                val m = source as com.android.billingclient.api.b_2
                val l = target as ListenerNotifier
                m.b?.let { l.notifyListener(it) }
            }

            12 -> {
                // Nothing happens unless the resolution callback is marked started.
                if ((target as ResolutionCallback).started) {
                    val connectionResult = (source as FailedConnection).connectionResult
                    // When the connection result carries a nonzero code and a pending intent, the
                    // intent is launched through GoogleApiActivity with request code 1, and the
                    // failing client id goes along as an extra.
                    if (connectionResult.c != 0 && connectionResult.d != null) {
                        val host = (target as ResolutionCallback).fragment
                        val activity = (target as ResolutionCallback).getActivity()
                        val pendingIntent = connectionResult.d
                        Checks.checkNotNull(pendingIntent)
                        val clientId = (source as FailedConnection).clientId
                        val intent = Intent(activity, GoogleApiActivity::class.java)
                        intent.putExtra("pending_intent", pendingIntent)
                        intent.putExtra("failing_client_id", clientId)
                        intent.putExtra("notify_manager", false)
                        (host as CallbackHost).startActivityForResult(intent, 1)
                    } else {
                        // Without a pending intent, the branches are tried in order: the
                        // availability helper's zag is used if an error-resolution intent exists
                        // for the code, then code 18 gets its own zab and zac handling. Otherwise
                        // the pending failure is cleared and onResolutionFailed is called with the
                        // result and client id.
                        if ((target as ResolutionCallback).availability.getErrorResolutionIntent((target as ResolutionCallback).getActivity(), connectionResult.c, null) != null) {
                            (target as ResolutionCallback).availability.zag((target as ResolutionCallback).getActivity(), (target as ResolutionCallback).fragment as CallbackHost, connectionResult.c, 2, target as ResolutionCallback)
                        } else if (connectionResult.c == 18) {
                            // The dialog returned here is wrapped with this runnable in a
                            // DialogDismissHandler and passed to zac with the application context.
                            val dialog = (target as ResolutionCallback).availability.zab((target as ResolutionCallback).getActivity(), (target as ResolutionCallback))
                            (target as ResolutionCallback).availability.zac(
                                (target as ResolutionCallback).getActivity().applicationContext,
                                DialogDismissHandler(
                                    this,
                                    dialog
                                )
                            )
                        } else {
                            (target as ResolutionCallback).pendingFailure.set(null)
                            (target as ResolutionCallback).onResolutionFailed(
                                connectionResult,
                                (source as FailedConnection).clientId
                            )
                        }
                    }
                }
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val cont = target as kotlinx.coroutines.k<Any?>
                val e = source as w0_2
                cont.C(e, Unit)
            }

            14 -> {
                val f = target as FilterRenderer
                val old = f.filter
                // The new filter is installed before the old one is destroyed, so the field never
                // points at a destroyed filter.
                f.filter = source as ImageFilter?
                old?.destroy()
                // The filter's own init step is called, then its program is bound and it is told
                // the stored output size. These GL calls need a current GL context on the calling
                // thread.
                f.filter.ifNeedInit()
                GLES20.glUseProgram(f.filter.getProgram())
                f.filter.onOutputSizeChanged(f.outputWidth, f.outputHeight)
            }

            15 -> {
                @Suppress("UNCHECKED_CAST")
                val cont = target as kotlinx.coroutines.k<Any?>
                val future = source as DirectFuture<*>
                // Kind 15 works like kind 2 but reads the future's stored value directly to detect
                // cancellation before fetching the result.
                if (future.value is CancelledState) {
                    cont.z(null)
                } else {
                    try {
                        val res = FutureValues.getUninterruptibly(future)
                        cont.resumeWith(Result.success(res))
                    } catch (e: ExecutionException) {
                        // A failed future resumes the continuation with the cause. The cause is
                        // asserted non-null with !!.
                        cont.resumeWith(Result.failure(e.cause!!))
                    }
                }
            }

            16 -> {
                val loc = source as WorkerHost
                loc.prepare()
                // On the main thread this runnable posts itself to the worker and returns, so the
                // code below always runs off the main thread.
                if (ThreadChecks.isMainThread()) {
                    loc.worker().post(this)
                } else {
                    val csi = target as ScheduledTask
                    // A nonzero scheduled time means work is pending. It is reset to 0 before
                    // executing, so a second run does nothing unless something sets a new time.
                    // For example, a time of 5000 leads to one execute call, and a repeat run sees
                    // 0 and skips it.
                    val isRefreshNeeded = csi.scheduledTime != 0L
                    csi.scheduledTime = 0L
                    if (isRefreshNeeded) {
                        csi.execute()
                    }
                }
            }

            17 -> {
                val gmsAppMeas = target as AppMeasurementDynamiteService
                val appMeasurementManager = gmsAppMeas.g.p()
                val s0Obj = source as com.google.android.gms.internal.measurement.k0_2

                // Both checks run before metadata is built. They require the worker thread and an
                // initialized manager.
                appMeasurementManager.checkOnWorkerThread()
                appMeasurementManager.checkInitialized()

                val serviceZr = appMeasurementManager.buildAppMetadata(false)
                // The metadata, the source object and false are bundled into an o_2 with 14 and
                // handed to runOnService.
                appMeasurementManager.runOnService(com.android.billingclient.api.o_2(14, appMeasurementManager, serviceZr, s0Obj, false))
            }

            18 -> {
                val helper = target as MeasurementBinder
                val h = helper.engine
                h.B()

                val conditionHolder = source as zzah

                // Both branches require the holder's a field to be non-null and look up h.Q with
                // it. The y0 check decides whether a0 or Z receives the holder, and neither is
                // called when Q returns null.
                if (conditionHolder.d.y0() == null) {
                    val user = conditionHolder.a
                    Checks.checkNotNull(user)

                    val zR = h.Q(user)
                    if (zR != null) {
                        h.a0(conditionHolder, zR)
                    }
                } else {
                    val user = conditionHolder.a
                    Checks.checkNotNull(user)
                    val zR = h.Q(user)
                    if (zR != null) {
                        h.Z(conditionHolder, zR)
                    }
                }
            }

            19 -> {
                (target as com.google.android.gms.measurement.internal.b_2).S(source as Boolean?, true)
            }

            20 -> {
                val gmsAppMeas2 = target as AppMeasurementDynamiteService
                val appMeasurement = gmsAppMeas2.g.Z
                MeasurementRuntime.verifyComponent(appMeasurement)
                val comp = source as EventInterceptor?
                appMeasurement.B()
                // The interceptor can be set once. Setting the same instance again passes, but
                // replacing one interceptor with another fails the state check. Clearing it to
                // null is always allowed.
                appMeasurement.C()
                val current = appMeasurement.i
                if (comp != null && comp !== current) {
                    Checks.checkState("EventInterceptor already set.", current == null)
                }
                // Reached only when the check passed, when comp is null, or when comp is the same
                // instance as current.
                appMeasurement.i = comp
            }

            21 -> {
                val client = target as ServiceClient
                val c = client.service
                val connector = client.runtime as MeasurementRuntime
                val ss = source as ScreenInfo?

                if (c == null) {
                    val v = connector.logger
                    MeasurementRuntime.verifyLogger(v)
                    v.error.log("Failed to send current screen to service")
                } else {
                    try {
                        if (ss == null) {
                            // A null screen is sent as id 0 with null name and class, together
                            // with the package name.
                            c.setCurrentScreen(0L, null, null, connector.context.packageName)
                        } else {
                            c.setCurrentScreen(
                                ss.screenInstanceId,
                                ss.screenName,
                                ss.screenClass,
                                connector.context.packageName
                            )
                        }
                        // The idle timer restarts only after a successful send. A RemoteException
                        // skips it and is logged.
                        client.startIdleTimer()
                    } catch (e: RemoteException) {
                        val v = connector.logger
                        MeasurementRuntime.verifyLogger(v)
                        v.error.logWithArg(e, "Failed to send current screen to the service")
                    }
                }
            }

            23 -> {
                run {
                    val c = target as ServiceConnectionHandler
                    // Under the handler's lock, the connecting flag is cleared, and the service is
                    // installed only if the client is not already connected. A second connection
                    // callback therefore does not replace the first service.
                    synchronized(c) {
                        c.connecting = false
                        val d = c.client
                        if (!d.isConnected()) {
                            val service = source as MeasurementService?
                            val connector = d.runtime as MeasurementRuntime
                            val v = connector.logger
                            MeasurementRuntime.verifyLogger(v)
                            v.verbose.log("Connected to remote service")
                            d.checkOnWorkerThread()
                            d.service = service
                            d.startIdleTimer()
                            // Queued tasks are sent after the service is set and the timer has
                            // started, so they see a connected client.
                            d.sendQueuedTasks()
                        }
                    }

                    // Runs outside the lock, whether or not the service was installed. The
                    // client's executor is stopped with shutdownNow and its field cleared.
                    val d = (target as ServiceConnectionHandler).client
                    val executor = d.executor
                    if (executor != null) {
                        executor.shutdownNow()
                        d.executor = null
                    }
                }
            }

            24 -> {
                val d = source as com.google.android.gms.measurement.internal.d_2
                d.B()
                d.b().B()
                val deleteTrailCallback = target as Runnable
                // The list is created on first use; later runnables are appended in arrival order,
                // duplicates included.
                if (d.o0 == null) {
                    d.o0 = java.util.ArrayList()
                }
                d.o0.add(deleteTrailCallback)
                // q is called after every append.
                d.q()
            }

            25 -> {
                val bitmapState = HardwareBitmapState.getInstance()
                // Must run on the main thread. Hardware bitmaps are allowed from the first draw
                // onward.
                MainThreadChecks.assertMainThread()
                // The state is marked drawn and this listener removed before pending views are
                // cleared, so the listener does not fire again for the same view tree.
                bitmapState.allowed.set(true)
                (target as FirstDrawListener).state.drawn = true
                (target as FirstDrawListener).view.getViewTreeObserver().removeOnDrawListener(source as FirstDrawListener)
                (target as FirstDrawListener).state.pendingViews.clear()
            }

            26 -> {
                // Resuming the intercepted continuation, not the raw one, sends the failure
                // through the continuation's interceptor, such as its dispatcher.
                @Suppress("UNCHECKED_CAST")
                (source as Continuation<Any?>).intercepted().resumeWith(
                    Result.failure(
                        target as Throwable
                    )
                )
            }

            27 -> {
                run {
                    val task = target as ContinuationTaskRunner
                    val taskSuccess: Task<Any>?
                    try {
                        @Suppress("UNCHECKED_CAST")
                        taskSuccess = task.continuation.then(source as Task<*>) as Task<Any>?
                    } catch (ex: RuntimeExecutionException) {
                        // A RuntimeExecutionException is unwrapped when its cause is an Exception.
                        // Either way the result task fails directly, and no listener is
                        // registered.
                        if (ex.cause is Exception) {
                            task.resultTask.setException(ex.cause as Exception)
                        } else {
                            task.resultTask.setException(ex)
                        }
                        return@run
                    } catch (ex: Exception) {
                        task.resultTask.setException(ex)
                        return@run
                    }
                    // A continuation that returns no task is turned into a failure with a
                    // NullPointerException.
                    if (taskSuccess == null) {
                        task.onFailure(NullPointerException("Continuation returned null"))
                        return@run
                    }
                    // The runner listens for success, failure and cancellation of the returned
                    // task on the immediate executor, so its result follows that task.
                    val executor = TaskExecution.immediate
                    val listener = task
                    taskSuccess.addOnSuccessListener(executor, listener)
                    taskSuccess.addOnFailureListener(executor, listener)
                    taskSuccess.addOnCanceledListener(executor, listener)
                }
            }

            28 -> {
                run {
                    val task = target as TaskCallbackAdapter
                    // The delegate's lock is held while reading the listener and calling it, so
                    // the listener cannot be swapped mid-call.
                    synchronized(task.delegate) {
                        val listener = task.listener as FailureListener?
                        if (listener != null) {
                            val exception = (source as Task<*>).exception
                            // A task that reaches this kind must have failed; a null exception
                            // fails this check.
                            Checks.checkNotNull(exception)
                            listener.onFailure(exception)
                        }
                    }
                }
            }

            else -> {
                // Every kind not listed above lands here, including any unexpected value. It
                // applies the success step to the source task's result.
                run {
                    run {
                        val task = target as TaskCallbackAdapter
                        val taskSuccess: Task<Any>?
                        try {
                            @Suppress("UNCHECKED_CAST")
                            taskSuccess =
                                (task.delegate as SuccessStep).then((source as Task<*>).result) as Task<Any>?
                        } catch (ex: RuntimeExecutionException) {
                            if (ex.cause is Exception) {
                                task.onFailure(ex.cause as Exception)
                            } else {
                                task.onFailure(ex)
                            }
                            return@run
                        } catch (ex: CancellationException) {
                            // Cancellation goes to onCanceled, not onFailure. It is caught before
                            // the general Exception handler.
                            task.onCanceled()
                            return@run
                        } catch (ex: Exception) {
                            task.onFailure(ex)
                            return@run
                        }
                        // A null task from the success step is reported as a failure, as in kind
                        // 27.
                        if (taskSuccess == null) {
                            task.onFailure(NullPointerException("Continuation returned null"))
                            return@run
                        }
                        // The adapter listens to the returned task on the immediate executor for
                        // all three outcomes.
                        val executor = TaskExecution.immediate
                        val listener = task
                        taskSuccess.addOnSuccessListener(executor, listener)
                        taskSuccess.addOnFailureListener(executor, listener)
                        taskSuccess.addOnCanceledListener(executor, listener)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 0 gets a custom string. It starts a u0_2 with the class's simple name and
            // 24, links one LinkedValue holding the callback after its current tail, and makes
            // that holder the new tail before rendering.
            0 -> {
                val summ = u0_2(
                    DeleteTrailCallback::class.java.simpleName,
                    24
                )
                @Suppress("UNCHECKED_CAST")
                val d = target as FutureCallback<Any?>
                // The holder becomes the new tail of summ.e's chain, and the callback is set as
                // its value.
                val holder = LinkedValue(19, false)
                (summ.e as LinkedValue).next = holder
                summ.e = holder
                holder.value = d
                summ.toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    // Same as the primary constructor, with target and source given in the other order.
    constructor(kind: Int, target: Any?, source: Any?, reversed: Boolean) : this(kind, source, target)

    /**
     * The owner argument is ignored. This builds kind 24 with the engine as source and the
     * runnable as target.
     */
    constructor(
        owner: com.mapbox.maps.extension.compose.ornaments.attribution.b_2?,
        engine: com.google.android.gms.measurement.internal.d_2?,
        task: Runnable?,
    ) : this(24, engine, task)

    /**
     * Builds kind 21 with the screen as source and the client as target. A null screen is allowed
     * and sends an empty screen.
     */
    constructor(client: ServiceClient, screen: ScreenInfo?) : this(21, screen, client)

    /**
     * Builds kind 2 with the future as source and the continuation as target.
     */
    constructor(
        futureToObserve: ListenableFuture<*>,
        continuation: kotlinx.coroutines.k<*>,
    ) : this(2, futureToObserve, continuation)
}

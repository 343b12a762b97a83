/*
 * Runs one of three actions chosen by kind, each given timestamp. Kind 1 runs an inline chain that
 * sends a request carrying a bundle and, when a response arrives, copies its boolean into x_2.g
 * together with timestamp before passing that object to x_2.a.m. Every other kind hands timestamp
 * straight to a single static call.
 */
package com.mapbox.common.experimental

import android.os.Bundle
import app.quadetix.sdk.util.concurrency.UiThread
import fd.l
import fd.x_2
import ja.f_2
import vd.h_2
import vd.v_2

class DeferredAction(val kind: Int, val timestamp: Long) : Runnable {
    override fun run() {
        // Only 0 and 1 are matched explicitly; any other value, for example 2 or -1, falls to the
        // else branch.
        when(kind) {
            0 -> MapboxSupport.a(timestamp)
            1 -> {
                // Fetches the auto event setup flag for the advertiser id and stores it with the given time.
                if (!ae.a_2.b(x_2::class.java)) {
                    try {
                        if (x_2.f.a()) {
                            val settings = v_2.k(l.b(), false)
                            if (settings != null && settings.g) {
                                val identifiers = h_2.b(l.a())
                                // Null when either identifiers or its a() is null, and then no
                                // request is sent.
                                val advertiserId = if (identifiers != null && identifiers.a() != null) {
                                    identifiers.a()
                                } else {
                                    null
                                }
                                if (advertiserId != null) {
                                    val bundle = Bundle()
                                    bundle.putString("advertiser_id", advertiserId)
                                    bundle.putString("fields", "auto_event_setup_enabled")
                                    val request = f_2.t(null, "app", null)
                                    request.d = bundle
                                    val response = request.c().b
                                    if (response != null) {
                                        val setting = x_2.g
                                        // A response without this key yields false.
                                        setting.c = response.optBoolean("auto_event_setup_enabled", false)
                                        setting.d = timestamp
                                        x_2.a.m(setting)
                                    }
                                }
                            }
                        }
                        // Reached after the try body completes normally, including every early
                        // exit from the checks above; a thrown Throwable skips this reset.
                        x_2.c.set(false)
                    } catch (e: Throwable) {
                        // Catching Throwable means errors as well as exceptions stop here instead
                        // of propagating out of run.
                        ae.a_2.a(e, x_2::class.java)
                    }
                }
            }
            else -> UiThread.a(timestamp)
        }
    }
}

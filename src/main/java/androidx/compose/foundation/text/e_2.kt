/*
 * Dispatches three-argument callbacks on the selector a, casting p1, p2 and p3 per branch and
 * returning the callee's result or Unit. Branches 0 to 3 are composable bodies that drive the
 * composer directly through r_2, and branch 0 caches a draw block across passes. Branches 4 to 15
 * forward a StatusCode, an at.z_2 and a payload to response and error handlers. Branches 16 to 28
 * and else forward to prebuilt content lambdas. Because every cast runs before the call, a wrong
 * argument type throws ClassCastException here rather than inside the callee.
 */
package androidx.compose.foundation.text

import com.skydoves.sandwich.StatusCode
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.DataSourceExtensionsKt
import net.evvoro.evvoro.data.remote.extensions.ResponseDataSourceExtensionsKt
import net.evvoro.evvoro.presentation.billing.`BillingManager$subscriptionServiceListener$1`
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.`ComposableSingletons$ActivitiesViewKt`
import net.evvoro.evvoro.presentation.ui.compose.`ComposableSingletons$ActivityItemViewKt`
import net.evvoro.evvoro.presentation.ui.compose.`ComposableSingletons$CRMViewKt`
import net.evvoro.evvoro.presentation.ui.compose.`ComposableSingletons$MyProfileLinkViewKt`

/**
 * a is fixed at construction and picks exactly one branch per call. No other state is kept between
 * calls.
 */
class e_2(@JvmField val a: Int) : zq.c_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (a) {
            0 -> {
                val modifier = p1 as androidx.compose.ui.p_2
                val composer = p2 as androidx.compose.runtime.m_2
                p3 as Int
                val composerImpl = composer as androidx.compose.runtime.r_2
                // c0 opens a group with this key, and q(false) below must close it on every path.
                // No branch returns early, so the pairing always holds.
                composerImpl.c0(-2126899193)
                val color = (composerImpl.j(androidx.compose.foundation.text.selection.x0_2.a)
                        as androidx.compose.foundation.text.selection.w0_2).a
                // The block is rebuilt only when e(color) reports a change or P() returns the
                // sentinel l.a, and it is then stored with n0. Otherwise the a_2 remembered from
                // an earlier pass is reused.
                val changed = composerImpl.e(color)
                var cached = composerImpl.P()
                if (changed || cached === androidx.compose.runtime.l.a) {
                    cached = a_2(0, color)
                    composerImpl.n0(cached)
                }
                @Suppress("UNCHECKED_CAST")
                val block = cached as (Any?) -> Unit
                // The block is wrapped by f_2.e on the base m_2.a and chained onto the incoming
                // modifier with e.
                val result = modifier.e(androidx.compose.ui.draw.f_2.e(androidx.compose.ui.m_2.a, block))
                composerImpl.q(false)
                result
            }

            1 -> {
                val defaultLang = p1 as String
                val composer = p2 as androidx.compose.runtime.m_2
                var flags = p3 as Int
                // When the low two bits of flags are 0, ORs in 0x4 if f(defaultLang) returns true,
                // else 0x2. For example, flags 0 with f true gives 0x4, and 0x4 and 0x13 is 0,
                // which differs from 0x12, so shouldCompose is true.
                if (flags and 0x6 == 0) {
                    flags = flags or if ((composer as androidx.compose.runtime.r_2).f(defaultLang)) 0x4 else 0x2
                }
                val shouldCompose = flags and 0x13 != 0x12
                val composerImpl = composer as androidx.compose.runtime.r_2
                // S receives the low bit and shouldCompose. The picker runs, with flags and 0xe
                // passed on, only when S returns true, and V() runs otherwise.
                if (composerImpl.S(flags and 1, shouldCompose)) {
                    com.joelkanyi.jcomposecountrycodepicker.component.a_2.b(defaultLang, null, composerImpl, flags and 0xe)
                } else {
                    composerImpl.V()
                }
                Unit
            }

            2 -> {
                p1 as io.a_2
                val composer = p2 as androidx.compose.runtime.m_2
                val flags = p3 as Int
                // p1 adds no bits here and nothing is composed; V() runs only when S returns
                // false. For example, flags 0x10 gives 0x10 and 0x11 equal to 0x10, so
                // shouldCompose is false.
                val shouldCompose = flags and 0x11 != 0x10
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (!composerImpl.S(flags and 1, shouldCompose)) {
                    composerImpl.V()
                }
                Unit
            }

            3 -> {
                val colors = p1 as j1.c_2
                val composer = p2 as androidx.compose.runtime.m_2
                var flags = p3 as Int
                // Same flag handling as branch 1, keyed on colors.
                if (flags and 0x6 == 0) {
                    flags = flags or if ((composer as androidx.compose.runtime.r_2).f(colors)) 0x4 else 0x2
                }
                val shouldCompose = flags and 0x13 != 0x12
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.S(flags and 1, shouldCompose)) {
                    // Builds the modifier from the inside out: m_2.a through l1.e_2.A, then e2_2.c
                    // with 1f, e2_2.d with j1.g_2.k, and i_2.f with colors.c and e0_2.b. The
                    // result goes to q_2.a with the composer and 0.
                    l1.q_2.a(
                        androidx.compose.foundation.i_2.f(
                            l1.e2_2.d(
                                l1.e2_2.c(
                                    l1.e_2.A(androidx.compose.ui.m_2.a, 0f, j1.g_2.l, 1),
                                    1f
                                ),
                                j1.g_2.k
                            ),
                            colors.c, androidx.compose.ui.graphics.e0_2.b
                        ),
                        composerImpl, 0
                    )
                } else {
                    composerImpl.V()
                }
                Unit
            }

            // Branches 4 to 15 return the handler's own result. Branches 7 and 9 pass p3 uncast,
            // so any payload is accepted there. The others require at.v0_2, Unit, Int, User or
            // Error.
            4 ->
                RequestManager.handleResponseBody(
                    p1 as StatusCode,
                    p2 as at.z_2,
                    p3 as at.v0_2
                )

            5 ->
                RequestManager.handleEmptyResponse(p1 as StatusCode, p2 as at.z_2, p3 as Unit)

            // A boxed Long payload fails the Int cast here.
            6 ->
                RequestManager.handleIntResponse(p1 as StatusCode, p2 as at.z_2, p3 as Int)

            7 ->
                DataSourceExtensionsKt.handleData(p1 as StatusCode, p2 as at.z_2, p3)

            8 ->
                DataSourceExtensionsKt.handleError(
                    p1 as StatusCode,
                    p2 as at.z_2,
                    p3 as Error
                )

            9 ->
                ResponseDataSourceExtensionsKt.handleData(p1 as StatusCode, p2 as at.z_2, p3)

            10 ->
                ResponseDataSourceExtensionsKt.handleError(
                    p1 as StatusCode,
                    p2 as at.z_2,
                    p3 as Error
                )

            11 ->
                `BillingManager$subscriptionServiceListener$1`.handleEmptyResponse(
                    p1 as StatusCode, p2 as at.z_2, p3 as Unit
                )

            12 ->
                LocationTrackingManager.handleUserResponse(
                    p1 as StatusCode,
                    p2 as at.z_2,
                    p3 as User
                )

            13 ->
                LocationTrackingManager.handleError(
                    p1 as StatusCode,
                    p2 as at.z_2,
                    p3 as Error
                )

            14 ->
                MainActivity.handleUserResponse(
                    p1 as StatusCode,
                    p2 as at.z_2,
                    p3 as User
                )

            15 ->
                MainActivity.handleError(p1 as StatusCode, p2 as at.z_2, p3 as Error)

            // Branches 16 to 28 and else cast p1 to l1.b2_2, except 25, 27 and else, which need
            // l1.c0_2. Every a above 28 or below 0 reaches fifthContent through else.
            16 ->
                `ComposableSingletons$ActivitiesViewKt`.firstContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            17 ->
                `ComposableSingletons$ActivitiesViewKt`.secondContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            18 ->
                `ComposableSingletons$ActivitiesViewKt`.thirdContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            19 ->
                // ActivityItemView
                `ComposableSingletons$ActivityItemViewKt`.firstContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            20 ->
                // ActivityItemView
                `ComposableSingletons$ActivityItemViewKt`.secondContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            21 ->
                // ActivityItemView
                `ComposableSingletons$ActivityItemViewKt`.thirdContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            22 ->
                // ActivityItemView
                `ComposableSingletons$ActivityItemViewKt`.fourthContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            23 ->
                // CRMView
                `ComposableSingletons$CRMViewKt`.firstContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            24 ->
                // CRMView
                `ComposableSingletons$CRMViewKt`.secondContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            25 ->
                // MyProfileLinkView
                `ComposableSingletons$MyProfileLinkViewKt`.firstContent(
                    p1 as l1.c0_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            26 ->
                // MyProfileLinkView
                `ComposableSingletons$MyProfileLinkViewKt`.secondContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            27 ->
                // MyProfileLinkView
                `ComposableSingletons$MyProfileLinkViewKt`.thirdContent(
                    p1 as l1.c0_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            28 ->
                // MyProfileLinkView
                `ComposableSingletons$MyProfileLinkViewKt`.fourthContent(
                    p1 as l1.b2_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )

            else ->
                // MyProfileLinkView
                `ComposableSingletons$MyProfileLinkViewKt`.fifthContent(
                    p1 as l1.c0_2,
                    p2 as androidx.compose.runtime.m_2,
                    p3 as Int
                )
        }
    }
}

/*
 * Builds, once at object initialization, a factory whose only registered class is
 * NavControllerViewModel, created through LambdaDispatcher case 0.
 */
package app.navigation

import androidx.glance.appwidget.m0

/**
 * Factory that creates [app.navigation.NavControllerViewModel].
 */
object NavViewModelFactories {

    @JvmField
    val factory: viewmodel.ViewModelFactory

    init {
        val builder = m0(1)
        builder.a(NavControllerViewModel::class, LambdaDispatcher(0))
        factory = builder.b()
    }
}

package net.evvoro.evvoro.start

import org.junit.runner.JUnitCore
import org.junit.runner.Request
import kotlin.system.exitProcess

/**
 * The start command (README): runs the app under Robolectric through [AppSession], which surefire's
 * name patterns skip; [AppHost] starts the local server and points the app's RequestManager at it.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore().run(Request.method(AppSession::class.java, "run"))
        result.failures.forEach { System.err.println(it.trace) }
        println("[app] ok=${result.wasSuccessful()} in ${result.runTime} ms")
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

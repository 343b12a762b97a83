package net.evvoro.evvoro.start

import localserver.LocalServer
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import kotlin.system.exitProcess

/**
 * The start command (README): starts the local server, points the app's RequestManager at it and
 * runs the app under Robolectric through [AppSession], which surefire's name patterns skip.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val server = LocalServer.start()
        System.setProperty("evvoro.baseUrl", server.baseUrl())
        val result = JUnitCore().run(Request.method(AppSession::class.java, "run"))
        result.failures.forEach { System.err.println(it.trace) }
        println("[app] ok=${result.wasSuccessful()} in ${result.runTime} ms")
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

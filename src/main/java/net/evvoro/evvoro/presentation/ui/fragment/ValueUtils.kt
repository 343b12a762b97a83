/*
 * Standalone top-level helpers with no shared state. They include string builders that join their
 * arguments in a fixed order and hash mixers that add a hash to an offset and then multiply. There
 * are also small map and list setters and wrappers that pass several values in turn to
 * Requirements, Verifier and Reporter. closeQuietly releases a resource according to its runtime
 * type. Argument order matters throughout, because several helpers put a later parameter before an
 * earlier one in the result.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import checks.Requirements
import diagnostics.Reporter
import diagnostics.Verifier
import scaffold.ScaffoldSlot
import text.Description
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Scales the gap between value and v, then shifts it by fieldOfView; for example value 5, v 2,
 * scale 3, fieldOfView 1 gives 1 + 3 * 3 = 10.
 */
fun scaleOffset(value: Float, v: Float, imageScaleFactor: Float, fieldOfView: Float): Float =
    fieldOfView + (value - v) * imageScaleFactor

/**
 * Int arithmetic wraps on overflow; for example index 1 and "a" (hash 97) with prime 31 give (1 +
 * 97) * 31 = 3038.
 */
fun hashWithString(index: Int, prime: Int, string: String): Int =
    (index + string.hashCode()) * prime

fun hashWithObject(index: Int, prime: Int, value: ScaffoldSlot): Int =
    (index + value.hashCode()) * prime

/**
 * Unlike the two functions above, the second argument is the one added and the third is the
 * multiplier.
 */
fun hashWithInstant(index: Instant, prime: Int, i: Int): Int =
    (prime + index.hashCode()) * i

/**
 * Counts from the end, so index 1 returns the last element; only 1..size is in bounds.
 */
fun getFromEnd(index: Int, list: ArrayList<Any?>): Any? =
    list[list.size - index]

/**
 * The char goes last, after s and current: ('!', "a", "b") gives "ab!".
 */
fun concatWithChar(c: Char, s: String, current: String): String =
    "$s$current$c"

fun concatIntString(number: Int, s: String): String =
    "$number$s"

/**
 * Appends to the caller's buffer, so the buffer keeps the change, and the result is the whole
 * buffer content, not just the appended part.
 */
fun appendStringInt(number: Int, text: String, buffer: StringBuilder): String =
    buffer
        .append(text)
        .append(number)
        .toString()

fun concatLong(value: Long, s: String): String =
    "$s$value"

fun concatStringInt(s: String, d: Int): String =
    "$s$d"

fun concatFour(first: String, second: String, n: String, left: String): String =
    "$first$second$n$left"

fun concatFive(m: String, first: String, second: String, n: String, left: String): String =
    "$m$first$second$n$left"

/**
 * n comes before the builder's current content.
 */
fun concatBuilder(builder: StringBuilder, n: String): String =
    "$n$builder"

/**
 * The Description is appended through its string form.
 */
fun appendObjectChar(buffer: StringBuilder, describe: Description, c: Char): String =
    buffer
        .append(describe)
        .append(c)
        .toString()

fun newBuilderFive(first: String, second: String, n: String, left: String, end: String): StringBuilder =
    StringBuilder("$first$second$n$left$end")

fun putAndCreateList(
    gradient: Int,
    outputs: HashMap<Int, ArrayList<Any?>>,
    listOf: ArrayList<Any?>,
    computedOperations: Int,
    key: String
): ArrayList<String> {
    // Replaces any list already stored under gradient.
    outputs[gradient] = listOf
    // computedOperations is only the initial capacity; a negative value makes the ArrayList
    // constructor throw.
    val list = ArrayList<String>(computedOperations)
    list.add(key)
    return list
}

fun requireFive(
    nodesCount: Int,
    algorithm: Int,
    length: Int,
    index: Int,
    time: Int
) {
    Requirements.require(nodesCount)
    Requirements.require(algorithm)
    Requirements.require(length)
    Requirements.require(index)
    Requirements.require(time)
}

/**
 * message is used as the log tag, and t followed by d is the text: t "n=" with d 3 logs "n=3".
 */
fun logDebugInt(d: Int, t: String, message: String) {
    Log.d(message, t + d)
}

fun putTwo(typedArray: Int, map: HashMap<String, Int>, editor: String, message: Int, secondKey: String) {
    // If editor and secondKey are equal, message overwrites typedArray.
    map[editor] = typedArray
    map[secondKey] = message
}

fun clearMenu(menu: Menu, inflate: String, inflater: MenuInflater, menuId: String) {
    menu.clear()
}

/**
 * A null argument matches none of the typed branches and ends in the IllegalArgumentException.
 */
fun closeQuietly(closeable: AutoCloseable?) {
    when (closeable) {
        is AutoCloseable -> closeable.close()
        is ExecutorService -> run {
            // The common pool is left running.
            if (closeable == ForkJoinPool.commonPool()) return@run
            var shutdown = false
            if (!closeable.isTerminated) {
                closeable.shutdown()
                var interrupted = false
                while (!shutdown) {
                    try {
                        // Waits in day-long steps until termination is confirmed; the first
                        // interrupt triggers shutdownNow and later interrupts are ignored.
                        shutdown = closeable.awaitTermination(1, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            closeable.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt flag that the catch block swallowed.
                    Thread.currentThread().interrupt()
                }
            }
        }

        is TypedArray -> closeable.recycle()
        is MediaMetadataRetriever -> closeable.release()
        is MediaDrm -> closeable.release()
        else -> {
            throw IllegalArgumentException()
        }
    }
}

fun reportMessage(
    view: String,
    uri: String,
    previousView: String
) {
    // previousView is passed first, and view joined with uri is passed second.
    Reporter.report(previousView, view + uri)
}

fun appendFour(buffer: StringBuilder, left: String, right: String, middle: String, chapter: String) {
    // Changes only the caller's buffer, appending in the order left, right, middle, chapter.
    buffer
        .append(left)
        .append(right)
        .append(middle)
        .append(chapter)
}

/**
 * Gives the same result as concatFour, built with + instead of a template.
 */
fun concatPlainFour(first: String, second: String, n: String, left: String): String =
    first + second + n + left

fun verifyFive(sourceKey: Int, publicKey: Int, message: Int, sign: Int, last: Int) {
    // The values are checked one by one in parameter order.
    Verifier.verify(sourceKey)
    Verifier.verify(publicKey)
    Verifier.verify(message)
    Verifier.verify(sign)
    Verifier.verify(last)
}

fun reportInt(status: Int, message: String, sign: String) {
    // sign is passed first, and message followed by status is passed second.
    Reporter.report(sign, message + status)
}

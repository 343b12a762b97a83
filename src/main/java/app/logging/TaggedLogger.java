/*
 * Gates each Android log priority on the shared LogHelper.level, and formats the message only when
 * the call passes that gate.
 */
package app.logging;

import android.util.Log;

import params.LogHelper;

public final class TaggedLogger {
    public String tag;

    public final void logDebug(String fmt, Object... args) {
        // Thresholds 2 to 6 mirror Log.VERBOSE to Log.ERROR. With level 4, debug and verbose are
        // skipped while info, warn and error print.
        if (LogHelper.level <= 3)
            Log.d(tag, LogHelper.format(fmt, args));
    }

    public final void logError(String fmt, Object... args) {
        if (LogHelper.level <= 6)
            Log.e(tag, LogHelper.format(fmt, args));
    }

    public final void logInfo(String fmt, Object... args) {
        if (LogHelper.level <= 4)
            Log.i(tag, LogHelper.format(fmt, args));
    }

    public final void logVerbose(String fmt, Object... args) {
        if (LogHelper.level <= 2)
            Log.v(tag, LogHelper.format(fmt, args));
    }

    public final void logWarn(String fmt, Object... args) {
        if (LogHelper.level <= 5)
            Log.w(tag, LogHelper.format(fmt, args));
    }
}

/*
 * Routes log messages to Android's Log at five priority levels and passes the same tag and message
 * on to writeToFile. Each level has one form that uses the shared TAG and another that takes an
 * explicit tag. log(tag, msg, priority) dispatches by the LEVEL_ constants, and the Throwable
 * overloads first turn an exception into its full stack trace text with getStackTrace. ENABLE_LOG
 * is checked on every output path, so setting it to false silences everything.
 */
package sdk.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    public static final boolean ENABLE_LOG = true;
    public static final boolean LOG_TO_FILE = true;
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Larger numbers are more detailed levels, from error at 1 up to verbose at 5.
     */
    public static final int LEVEL_VERBOSE   = 5;
    public static final int LEVEL_DEBUG     = 4;
    public static final int LEVEL_INFO      = 3;
    public static final int LEVEL_WARN      = 2;
    public static final int LEVEL_ERROR     = 1;

    /**
     * Default tag used by the single-argument overloads.
     */
    public static String TAG = "zalrerex_sdk";

    /**
     * Called after each Log call with the same tag and message; it returns at once when either
     * ENABLE_LOG or LOG_TO_FILE is false.
     */
    public static void writeToFile(String tag, String msg){
        if(!ENABLE_LOG || !LOG_TO_FILE) {
            return;
        }
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String msg) {
        if(!ENABLE_LOG) {
            return;
        }

        Log.d(tag, msg);
        writeToFile(tag, msg);
    }

    public static void log(String tag, String msg, int priority) {
        if(!ENABLE_LOG) {
            return;
        }

        // A priority outside 1 to 5 matches no case, and the message is dropped.
        switch (priority) {
            case LEVEL_VERBOSE:
                verbose(tag, msg);
                break;
            case LEVEL_DEBUG:
                debug(tag, msg);
                break;
            case LEVEL_WARN:
                warn(tag, msg);
                break;
            case LEVEL_INFO:
                info(tag, msg);
                break;
            case LEVEL_ERROR:
                error(tag, msg);
                break;
        }
    }

    public static void log(String tag, Throwable e, int priority) {
        if(!ENABLE_LOG) {
            return;
        }

        // The stack trace text includes the exception's message and its causes, so the resulting
        // entry spans several lines.
        String msg = getStackTrace(e);
        log(tag, msg, priority);
    }

    public static void error(String msg) {
       error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        if(!ENABLE_LOG) {
            return;
        }

        Log.e(tag, msg);
        writeToFile(tag, msg);
    }

    /**
     * Sends the trace only to writeToFile, with an empty tag; nothing reaches Android's Log from
     * this overload.
     */
    public static void error(Throwable e) {
        writeToFile("", getStackTrace(e));
    }

    /**
     * 信息日志
     */
    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if(!ENABLE_LOG) {
            return;
        }

        Log.i(tag, msg);
        writeToFile(tag, msg);
    }

    /**
     * 详细日志
     */
    public static void verbose(String msg) {
        verbose(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        if(!ENABLE_LOG) {
            return;
        }

        Log.v(tag, msg);
        writeToFile(tag, msg);
    }

    /**
     * 警告日志
     */
    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        if(!ENABLE_LOG) {
            return;
        }

        Log.w(tag, msg);
        writeToFile(tag, msg);
    }

    /**
     * printStackTrace writes into an in-memory StringWriter, and closing the PrintWriter flushes
     * it before the text is read.
     */
    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.close();

        return writer.toString();
    }
}

package unnamed;

import android.util.Log;

/**
 * A {@link LogSink} implementation that uses Android's builtin logging facilities.
 */
public class AndroidLogger implements LogSink {

    /**
     * This is the minimum level that is always logged, using android.util.Log priorities.
     */
    private int level;

    /**
     * Instantiate with the minimum level required to log.
     */
    public AndroidLogger(int level) {
        this.level = level;
    }

    /**
     * Sets the minimum level to {@link android.util.Log#INFO}. Lower values
     * ({@link android.util.Log#DEBUG} and {@link android.util.Log#VERBOSE}) will only be
     * logged if {@link Log#isLoggable(String, int)} is true for
     * the specified tag.
     */
    public AndroidLogger() {
        this(Log.INFO);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLoggable(String tag, int level) {
        // With level INFO (4), WARN (5) passes directly. DEBUG (3) passes only if
        // Log.isLoggable(tag, DEBUG) is true.
        return this.level <= level || Log.isLoggable(tag, level);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, tr);
        }
    }


    public void verbose(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg, tr);
        }
    }


    public void info(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, msg, tr);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void warn(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg, tr);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void error(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, tr);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(String tag, String msg) {
        // Delegates with a null Throwable, so only the message is written.
        debug(tag, msg, null);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void verbose(String tag, String msg) {
        verbose(tag, msg, null);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void info(String tag, String msg) {
        info(tag, msg, null);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void warn(String tag, String msg) {
        warn(tag, msg, null);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void error(String tag, String msg) {
        error(tag, msg, null);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void printLog(int logLevel, String tag, String msg) {
        printLog(logLevel, tag, msg, false);
    }


    /**
     * Writes a log message.
     *
     * @param logLevel Specifies the log level for the log.
     * @param tag Denotes the tag connected with the log message.
     * @param msg Holds the log message which should be logged.
     * @param forceOutput If set to <code>true</code> the
     *     <code>logLevel</code> is ignored and the log message
     *     <code>msg</code> is printed anyway.
     */
    public void printLog(int logLevel, String tag, String msg, boolean forceOutput) {
        // forceOutput bypasses both the level and Log.isLoggable. No Throwable can be attached on
        // this path.
        if (forceOutput || isLoggable(tag, logLevel)) Log.println(logLevel, tag, msg);
    }

}

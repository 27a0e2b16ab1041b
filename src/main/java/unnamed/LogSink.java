/*
 * Declares a logging target with one method per level, with and without a throwable, plus a level
 * check and a catch-all that takes a numeric level.
 */
package unnamed;

/**
 * A destination for log lines, by level.
 */
public interface LogSink {

    boolean isLoggable(String tag, int level);

    void debug(String tag, String msg, Throwable tr);

    void warn(String tag, String msg, Throwable tr);

    void error(String tag, String msg, Throwable tr);

    void debug(String tag, String msg);

    void verbose(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void printLog(int logLevel, String tag, String msg);
}

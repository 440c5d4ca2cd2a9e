/*
 * Static logging facade. Each level method prefixes the message with a level marker and the
 * current tag, then passes the message and its format arguments to the installed printer. Until
 * setPrinter receives a non-null printer, every call is dropped. log adds no level marker, and d
 * and debug are identical.
 */
package logging.core;

/** The app's one logger: every level goes to the printer that ThisApp sets, under its tag. */
public final class AppLogger {

    private static LogPrinter printer;
    /**
     * Starts empty, so before setTag a debug line reads "D/: msg".
     */
    private static String tag = "";

    private AppLogger() {
    }

    public static void setPrinter(LogPrinter p) {
        printer = p;
    }

    public static void setTag(String t) {
        tag = t;
    }

    public static void log(String msg, Object... args) {
        print("", msg, args);
    }

    public static void d(String msg, Object... args) {
        print("D/", msg, args);
    }

    public static void debug(String msg, Object... args) {
        print("D/", msg, args);
    }

    public static void info(String msg, Object... args) {
        print("I/", msg, args);
    }

    public static void warn(String msg, Object... args) {
        print("W/", msg, args);
    }

    public static void error(String msg, Object... args) {
        print("E/", msg, args);
    }

    private static void print(String level, String msg, Object... args) {
        if (printer != null) {
            // Example: with tag "App", warn("x=%d", 3) hands the printer "W/App: x=%d" with args
            // [3]. Formatting is left to the printer.
            printer.print(level + tag + ": " + msg, args);
        }
    }
}

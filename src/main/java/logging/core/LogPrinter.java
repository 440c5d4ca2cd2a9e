/*
 * The output sink AppLogger writes through; each subclass decides where the text goes.
 */
package logging.core;

/** Where AppLogger sends each message: msg is a format string for args. */
public abstract class LogPrinter {
    public abstract void print(String msg, Object... args);
}

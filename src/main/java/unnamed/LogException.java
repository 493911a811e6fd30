package unnamed;

/**
 * Thrown when a log message cannot be written.
 */
public final class LogException extends Exception {
}

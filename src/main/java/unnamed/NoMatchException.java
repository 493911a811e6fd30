package unnamed;

/**
 * Thrown when no item passes a filter.
 */
public final class NoMatchException extends Exception {
}

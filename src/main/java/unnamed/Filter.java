package unnamed;

/**
 * A marker type for filters over lists of items.
 */
public interface Filter {
}

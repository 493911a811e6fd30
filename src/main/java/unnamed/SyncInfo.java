package unnamed;

/**
 * One sync entry of a {@link SanMessage}.
 */
public final class SyncInfo {
}

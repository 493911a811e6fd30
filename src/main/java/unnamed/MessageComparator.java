package unnamed;

import javax.microedition.rms.RecordComparator;

/**
 * Record comparator type used for ordering stored records.
 */
public interface MessageComparator extends RecordComparator {
}

/*
 * Marks a kind of RMS record filter and adds no methods.
 */
package unnamed;

import javax.microedition.rms.RecordFilter;

public interface KeyedRecordFilter extends RecordFilter {
    
}

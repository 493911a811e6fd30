package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Filters records based on a tag or on their first field.
 */
public final class TaggedRecordFilter implements KeyedRecordFilter {
    private char tag;
    private String value;
    
    /**
     * Creates a new record filter.
     * @param store Not used.
     * @param prefix The value the first field must equal when no tag is set.
     * @param tag The tag to filter on, or ' ' to compare the first field.
     */
    public TaggedRecordFilter(DataStore store, String prefix, char tag) {
        this.tag = tag;
        this.value = prefix;
    }

    /**
     * Check if the given record matches the tag or value passed to the constructor.
     * @param record The record to compare to.
     * @return True if the record matches.
     */
    public final boolean matches(byte[] record) {
        ByteArrayInputStream bais = new ByteArrayInputStream(record);
        DataInputStream dis = new DataInputStream(bais);
        
        boolean result = false;
        
        // When a tag is set, skip the first field and compare the character
        // that follows it with the tag.
        // Otherwise compare the first field with the value.
        if (tag != ' ') {
            // Record layout assumed: a UTF string first, then a char tag right after it.
            try {
                dis.readUTF();
                result = dis.readChar() == tag;
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        } else {
            try {
                String addr = dis.readUTF();
                // A null prefix never matches, because equals(null) is false.
                result = addr.equals(value);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        
        return result;
    }

}

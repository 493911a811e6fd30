package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;

/**
 * Enumerates the records that pass a filter, in the order of a comparator. Each element is a new
 * object of the class of the given record, read from the bytes of its record.
 */
public final class RecordEnumerator implements Enumeration {

    private RecordEnumeration records;
    private Persistable record;

    public RecordEnumerator(RecordStoreWrapper store, RecordFilter filter,
        RecordComparator comparator, Persistable record) {
        // false: the enumeration does not follow later changes to the store.
        this.records = store.enumerateRecords(filter, comparator, false);
        this.record = record;
    }

    public boolean hasMoreElements() {
        return records.hasNextElement();
    }

    public Object nextElement() {
        try {
            // The given record only supplies the class, which needs a public no-argument
            // constructor. Each element is a new object.
            Persistable element = (Persistable) record.getClass().newInstance();
            element.read(new DataInputStream(new ByteArrayInputStream(records.nextRecord())));
            return element;
        } catch (Exception e) {
            // Any failure to read a record ends as NoSuchElementException.
            throw new NoSuchElementException(e.toString());
        }
    }
}

package unnamed;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Wraps a record store. The record store exceptions are logged here, but for a store that is not
 * open when its records are counted.
 */
public final class RecordStoreWrapper {

    private RecordStore store;

    /**
     * Only open makes wrappers, so store is always set.
     */
    private RecordStoreWrapper(RecordStore store) {
        this.store = store;
    }

    /**
     * Opens a record store.
     * @param name The name of the record store.
     * @param autoCreate Create the record store if it does not exist.
     * @return The opened record store, null if it could not be opened.
     */
    public static RecordStoreWrapper open(String name, boolean autoCreate) {
        // Callers get null on failure and must check it before use.
        try {
            return new RecordStoreWrapper(RecordStore.openRecordStore(name, autoCreate));
        } catch (RecordStoreException e) {
            Log.error(e, "Can not open " + name);
            return null;
        }
    }

    /**
     * Returns null, after logging, when the name cannot be read.
     */
    public String getName() {
        try {
            return store.getName();
        } catch (RecordStoreException e) {
            Log.error(this, e.toString());
            return null;
        }
    }

    public void close() {
        try {
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            Log.error(this, e.toString());
        }
    }

    /**
     * Unlike the other methods, this one lets the exception reach the caller.
     */
    public int getNumRecords() throws RecordStoreNotOpenException {
        return store.getNumRecords();
    }

    public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator,
        boolean keepUpdated) {
        try {
            // Returns null on failure, and that result must then not be used.
            return store.enumerateRecords(filter, comparator, keepUpdated);
        } catch (RecordStoreException e) {
            Log.error(this, e.toString());
            return null;
        }
    }

    /**
     * @return The id of the new record, -1 if it could not be added.
     */
    public int addRecord(byte[] data, int offset, int length) {
        try {
            // Record ids start at 1, so -1 marks a failed add.
            return store.addRecord(data, offset, length);
        } catch (RecordStoreException e) {
            Log.error(this, e.toString());
            return -1;
        }
    }

    public void setRecord(int id, byte[] data, int offset, int length) {
        try {
            store.setRecord(id, data, offset, length);
        } catch (RecordStoreException e) {
            Log.error(this, e.toString());
        }
    }

    /**
     * @return The data of the record, null if the record is empty or can not be read.
     */
    public byte[] getRecord(int id) {
        // A record with no data also gives null, as RecordStore.getRecord returns.
        try {
            return store.getRecord(id);
        } catch (RecordStoreException e) {
            Log.error(this, e.toString());
            return null;
        }
    }

    /**
     * Failures are only logged. The caller cannot tell whether the record was deleted.
     */
    public void deleteRecord(int id) {
        try {
            store.deleteRecord(id);
        } catch (RecordStoreException e) {
            Log.error(this, e.toString());
        }
    }
}

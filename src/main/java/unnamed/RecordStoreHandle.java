package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStoreNotOpenException;

/** Handle to a record store. This record store handle will only allow one RMS to be open at any time. */
public final class RecordStoreHandle {

    /** The record store. */
    public RecordStoreWrapper store = null;
    /** Current record enumerator. */
    private RecordEnumeration enumeration = null;
    /** The filter for this handle. */
    public TaggedRecordFilter filter;
    /** The comparator for this handle. */
    public MessageComparator comparator;
    
    /**
     * Get an enumerator for this record store.
     * @param record The record.
     * @return Enumeration whose elements represent records.
     */
    public final Enumeration enumerate(Persistable record) {
        // A new enumerator is built on each call, so callers may hold several at once.
        return new RecordEnumerator(store, filter, comparator, record);
    }
    
    /**
     * Initialize. This handle will only allow one RMS to be open at any time.
     * Can use this method to both close the current RMS and open a new one.
     * @param name The name of the record store to open.
     * @param autoCreate If there isn't a record store with the given name it should be created.
     * @return <code>true</code> if a new record store was opened, 
     * <code>false</code> if RMS with given name was already open.
     */
    public boolean open(String name, boolean autoCreate) {
        // First close previous open RMS (if any).
        if (store != null) {
            // If the RMS with given name is open just return.
            if (store.getName().equals(name)) {
                // Reopening the name already open keeps the same store and its current
                // enumeration.
                return false;
            }
            // Closing first keeps the rule of one open store per handle.
            close();
        }

        // Open or create the given RMS.
        store = RecordStoreWrapper.open(name, autoCreate);
        return true;
    }
    
    /**
     * Close the record store.
     */
    public final void close() {
        if (enumeration != null) {
            enumeration.destroy();
        }
        if (store != null) {
            store.close();
        }
        // Cleared even when nothing was open, so calling close twice does nothing more.
        store = null;
        enumeration = null;
    }
    
    /**
     * Get the number of records in the record store.
     * @return The number of records in this record store, -1 if none is open.
     */
    public final int getNumRecords() {
        // The catch covers a store closed from elsewhere while this handle still refers to it.
        try {
            if (store == null) {
                return -1;
            } else {
                return store.getNumRecords();
            }
        } catch (RecordStoreNotOpenException rsnoe) {
            return -1;
        }
    }
    
    /**
     * Get the first record id in this handles record store.
     * @return The record id of the first record, -1 if no more records.
     */
    public final int startEnumeration() {
        // With no filter and no comparator the order is the platform's own; the enumeration stays
        // updated as records change. The one before is destroyed, so its record listener goes.
        if (enumeration != null) {
            enumeration.destroy();
        }
        enumeration = store.enumerateRecords(null, null, true);
        return nextRecordId();
    }
    
    /**
     * Get the next record id in this handles record store. Always call
     * {@link #startEnumeration()} first.
     * @return The record id of the next record, -1 if no more records.
     */
    public final int nextRecordId() {
        // Throws NullPointerException if startEnumeration was not called, or after close.
        if (enumeration.hasNextElement()) {
            try {
                return enumeration.nextRecordId();
            } catch (InvalidRecordIDException e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Add a record to the current record store.
     * @param e The record to add.
     * @return The id of the newly added record.
     * @throws java.io.IOException
     */
    public final int addRecord(Persistable e) throws java.io.IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        // The serialized bytes become the record; write and read on the Persistable must agree on
        // the layout.
        e.write(dos);
        byte[] data = baos.toByteArray();
        return store.addRecord(data, 0, data.length);
    }
    
    /**
     * Add an empty record to the current record store.
     * @return The id of the newly added record.
     */
    public final int addEmptyRecord() {
        // Reserves an id for an empty record, so it can be filled in later with updateRecord.
        return store.addRecord(null, 0, 0);
    }
    
    /**
     * Update the record with given id in the record store managed by this handle.
     * @param id The id of the record to update.
     * @param e The record to update.
     * @return The id of the updated record.
     * @throws java.io.IOException
     */
    public final int updateRecord(int id, Persistable e) throws java.io.IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        e.write(dos);
        byte[] data = baos.toByteArray();
        // The whole record is replaced; the id stays the same.
        store.setRecord(id, data, 0, data.length);
        return id;
    }
    
    /**
     * Read a record from the record store managed by this handle.
     * @param id The id of the record to read.
     * @param e The record to fill with information.
     * @return A record containing data read from the record store.
     * @throws java.io.IOException
     */
    public final Persistable readRecord(int id, Persistable e) throws java.io.IOException {
        byte[] data;
        // An empty record comes back as null here, and this method then returns null without
        // touching e.
        if ((data = store.getRecord(id)) != null) {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            e.read(dis);
            return e;
        } else {
            return null;
        }
    }
    
    /**
     * Delete a record from the record store managed by this handle.
     * @param id The id of the record to delete.
     */
    public final void deleteRecord(int id) {
        store.deleteRecord(id);
    }

}

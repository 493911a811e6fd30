package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The messages, kept in the record store "Messages".
 */
public final class DataStore {

    private RecordStoreHandle handle = new RecordStoreHandle();

    public DataStore() {
        handle.open("Messages", true);
    }

    /**
     * @param folder The folder.
     * @return The messages of the folder.
     */
    public Vector getMessages(int folder) {
        // The filter stays set on the handle after this call. The folder is cast to char, as
        // SmsMessage writes it.
        handle.filter = new TaggedRecordFilter(this, null, (char) folder);
        Vector messages = new Vector();
        for (Enumeration e = handle.enumerate(new SmsMessage()); e.hasMoreElements();) {
            messages.addElement(e.nextElement());
        }
        return messages;
    }

    /**
     * @param id The record id of the message to delete.
     */
    public void deleteMessage(int id) {
        handle.deleteRecord(id);
    }

    /**
     * @param folder The folder whose messages are deleted.
     */
    public void deleteAll(int folder) {
        // All messages are read before any is deleted, so the deletions do not disturb the
        // enumeration.
        Vector messages = getMessages(folder);
        for (int i = 0; i < messages.size(); i++) {
            deleteMessage(((SmsMessage) messages.elementAt(i)).id);
        }
    }

    public void close() {
        handle.close();
    }
}

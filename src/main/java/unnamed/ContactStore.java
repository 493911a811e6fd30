package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The contacts, kept in a record store.
 */
public final class ContactStore {

    private RecordStoreHandle handle = new RecordStoreHandle();

    /**
     * @param name The name of the record store.
     */
    public ContactStore(String name) {
        handle.open(name, true);
    }

    /**
     * @return The contacts, in the order of their records.
     */
    public Vector getContacts() {
        // Each call reads the records afresh into a new Vector, which the caller may change.
        Vector contacts = new Vector();
        for (Enumeration e = handle.enumerate(new Contact()); e.hasMoreElements();) {
            contacts.addElement(e.nextElement());
        }
        return contacts;
    }
}

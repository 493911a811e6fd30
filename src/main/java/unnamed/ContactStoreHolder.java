package unnamed;

/** This class holds and gives access to the contact store for the application. */
public final class ContactStoreHolder {
    /** The contact store for the application. */
    private static ContactStore contactStore;

    /**
     * Do not allow making instances of this class.
     */
    private ContactStoreHolder() {
    }
    
    /**
     * Get the contact store for the application.
     * @param maxRecords Not used.
     * @return The <code>ContactStore</code>.
     */
    public static ContactStore getContactStore(int maxRecords) {
        // Lazily creates one shared store; the argument has no effect, and calls are not
        // synchronized.
        if (contactStore == null) {
            contactStore = new ContactStore("ContactStore");
        }
        return contactStore;
    }
}

package unnamed;

import java.util.Vector;

public final class MessageFilter implements Filter {
    
    /** Cached value of the current filter string. */
    String filterText = null;

    /**
     * Creates a new instance of MessageFilter.
     * @param address Not used.
     */
    private MessageFilter(String address) {
    }
    
    /**
     * Creates a new instance of MessageFilter with no address.
     */
    public MessageFilter() {
        this(null);
    }
    
    /**
     * An empty or null value never matches, whatever the filter; the comparison ignores case.
     */
    private static boolean matchesPrefix(String value, String filter) {
        if (TextUtil.isEmpty(value)) {
            return false;
        } else {
            return value.toLowerCase().startsWith(filter.toLowerCase());
        }
    }
    
    /**
     * Sets the filter text value.
     * @param filterText The filter text, case insensitive.
     */
    public final void setFilterText(String filterText) {
        // Compares references, not contents, so only a different String object is stored.
        if (this.filterText != filterText) {
            this.filterText = filterText;
        }
    }

    /**
     * Apply the filter on the list of SMS messages.
     * @param messages List of SMS messages.
     * @param recipients List of recipients.
     * @return The new list of SMS messages.
     * @throws NoMatchException Thrown when no message passes the filter.
     */
    public final Vector applyFilter(Vector messages, Vector recipients) throws NoMatchException {
        // Messages other than type 14 always pass; type 14 passes when its contact name, number or
        // nickname starts with the filter text.
        Vector filteredMessages = new Vector(messages.size());
        for (int i = 0; i < messages.size(); ++i) {
            SmsMessage message = (SmsMessage) messages.elementAt(i);
            boolean add = true;
            if (filterText != null) {
                // Only messages of type 14 are matched against the filter text
                if (message.type != 14) {
                    add = true;
                } else if (!matchesPrefix(message.contact.getName(), filterText)) {
                    if (!matchesPrefix(message.contact.number, filterText)) {
                        if (!matchesPrefix(message.contact.nickname, filterText)) {
                            add = false;
                        } else {
                            add = true;
                        }
                    } else {
                        add = true;
                    }
                } else {
                    add = true;
                }
            }

            if (add) {
                filteredMessages.addElement(messages.elementAt(i));
            }
        }
        
        // Trim size
        filteredMessages.trimToSize();
        // An empty result is signalled with NoMatchException, not an empty vector, so callers must
        // catch it.
        if (filteredMessages.size() == 0) {
            throw new NoMatchException();
        } else {
            return filteredMessages;
        }
    }

    /**
     * Resets the filter.
     */
    public final void clearFilter() {
        filterText = null;
    }
}

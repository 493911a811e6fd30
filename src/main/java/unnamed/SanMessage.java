/*
 * Holds the fields of a message that carries sync entries and renders them as a multi-line text
 * dump for diagnostics. Only the syncInfo array is public; the other fields are package-visible.
 */
package unnamed;

public final class SanMessage {

    String digest;
    String version;
    char uiMode;
    char initiator;
    int sessionId;
    String serverId;
    int numberOfSync;
    public SyncInfo syncInfo[];

    // gets the message contents for diagnostic 
    // purposes
    public final String toString() {
        StringBuffer messageDump = new StringBuffer();
        messageDump.append("SANMessage:\n Digest:" + digest + "\n");
        messageDump.append("version: " + version + "\n");
        messageDump.append("uiMode: " + uiMode + "\n");
        messageDump.append("initiator: " + initiator + "\n");
        messageDump.append("sessionId: " + sessionId + "\n");
        messageDump.append("serverId: " + serverId + "\n");
        messageDump.append("numberOfSync: " + numberOfSync + "\n");
        // Appending the array itself prints its default object string, not the individual entries.
        messageDump.append("syncInfo; " + syncInfo + "\n");

        return messageDump.toString();
    }
}

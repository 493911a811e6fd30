/*
 * Builds the user-facing text for a mail-style client from two mutable static strings and static
 * helpers that splice counts, versions or subjects into fixed English phrases. Each helper keeps
 * no state and returns a new string, so callers may use them in any order.
 */
package unnamed;

public final class MessageStrings {

    /**
     * Public and not final, so any code may replace these texts at run time.
     */
    public static String attachmentsTitle = "Attachments List";
    public static String connectionHelpText = "Please confirm that you " +
            "have a working data connection, sufficient " +
            "signal strength, and the correct server " +
            "location in your Account settings.   ";

    /**
     * Builds the version label
     */
    public static String versionLabel(String version) {
        return "Version " + version;
    }

    /**
     * Builds the label showing the number of new messages
     */
    public static String newMessagesLabel(int number) {
        // Zero and negative counts share one phrase: 0 or -2 give "No New Messages", 1 gives "1
        // New Message" and 5 gives "5 New Messages".
        if (number <= 0) {
            return "No New Messages";
        } else {
            if (number == 1) {
                return number + " " +
                        "New Message";
            } else {
                return number + " " +
                        "New Messages";
            }
        }
    }

    /**
     * Builds the message for "Unable To Delete Message"
     * alert
     */
    public static String unableToDeleteMessageText(String subject) {
        // The subject is concatenated as given, so a null subject yields the word "null" inside
        // the quotes.
        return "Unable to delete message '" +
                subject + "'";
    }

    /**
     * Builds the message for "Receiving" labels
     */
    public static String receivingLabel(int numberOfRecords) {
        return "Receiving " + numberOfRecords;
    }

    /**
     * Builds the message for "Receiving" progress notifications
     */
    public static String receivingProgress(int currentRecord, int numberOfRecords) {
        // For example, (3, 10) gives "Receiving 3/10"; nothing checks that the current record
        // stays within the total.
        return "Receiving " + currentRecord + "/" + numberOfRecords;
    }

    public static String sendingLabel(int count) {
        return "Sending" + " " + count;
    }

    public static String sendingProgress(int current, int count) {
        return "Sending" + " " + current + "/" + count;
    }

    public static String messageCounter(int current, int total) {
        return "Message " + current + " of " + total;
    }
}

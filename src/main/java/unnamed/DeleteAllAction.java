package unnamed;

/**
 * Deletes all messages of a folder once the user confirms it.
 */
public final class DeleteAllAction implements ConfirmListener {

    private int folder;

    /**
     * @param folder The folder whose messages are deleted.
     */
    public DeleteAllAction(int folder) {
        this.folder = folder;
    }

    /**
     * Deletes the messages and shows the folder afresh.
     */
    public void onConfirm() {
        MainMidlet.dataStore.deleteAll(folder);
        // The folder is read again after the deletion, so the new screen shows what remains.
        MainMidlet.showScreen(new MessageFolderScreen(MainMidlet.dataStore.getMessages(folder)), folder);
    }

    /**
     * Returns to the screen the dialog was shown from.
     */
    public void onCancel() {
        // owner is the screen last passed to MainMidlet.showDialog.
        MainMidlet.showScreen(MainMidlet.owner, folder);
    }
}

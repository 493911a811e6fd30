package unnamed;

/**
 * Receives the choice made in a {@link ConfirmDialog}.
 */
public interface ConfirmListener {

    /** Called when the user answers yes. */
    void onConfirm();

    /** Called when the user answers no. */
    void onCancel();
}

package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Instances of class <code>ConfirmDialog</code> can be used to ask for confirmation. The
 * dialog contains simply two buttons, the yes and the no button. The user input is captured and the
 * user is directed to either {@link ConfirmListener#onConfirm()} or {@link ConfirmListener#onCancel()}
 * depending on the choice made.
 */
public final class ConfirmDialog extends Form implements CommandListener {
    /** The yes command. */
    private Command yesCommand;

    /** Command type of the No command. */
    private static int noCommandType = Command.BACK;
    
    /** The no command. */
    private Command noCommand;

    /** The callback handler. */
    private ConfirmListener callback;    
    
    /**
     * Creates a new dialog with two buttons.
     * @param title The title of the dialog.
     * @param text The text for the dialog.
     * @param cb The callback handler.
     */
    public ConfirmDialog(String title, String text, ConfirmListener cb) {
        this(title, text, cb, null, null);
    }
    
    /**
     * Creates a new dialog with two buttons.
     * @param title The title of the dialog.
     * @param text The text for the dialog.
     * @param cb The callback handler.
     * @param yes Not used.
     * @param no Not used.
     */
    private ConfirmDialog(String title, String text, ConfirmListener cb, String yes, 
        String no) {
        super(title);
        Texts.ensureLoaded();
        yesCommand = new Command("Yes", Command.OK, 0);
        Texts.ensureLoaded();
        noCommand = new Command("No", noCommandType, 0);
        callback = cb;
        addCommand(noCommand);
        addCommand(yesCommand);
        append(text);
        
        setCommandListener(this);
    }

    /**
     * Handles the given event.
     * 
     * @param c The command.
     * @param d The screen which the command was received from.
     */
    public final void commandAction(Command c, Displayable d) {
        // Any command other than Yes, the dialog's own No included, goes to onCancel.
        if (c == yesCommand) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
        
        // Both commands are removed after the first choice, so the dialog cannot fire a second
        // callback.
        removeCommand(yesCommand);
        removeCommand(noCommand);
    }

}

/*
 * Lists the messages of the sent folder, adding view, delete and delete-all commands to the list
 * behaviour of MessageListScreen. The commands are built in createCommands and must exist before
 * addSelectionCommands adds them. removeSelectionCommands takes the same three off again.
 * commandAction handles these, plus the shared back and menu commands, and hands anything else to
 * the superclass.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

public final class MessageFolderScreen extends MessageListScreen {

    private Command deleteAllCommand;
    private Command deleteCommand;
    private Command viewCommand;
    
    public MessageFolderScreen(Vector list) {
        super(list);
    }
    
    public final String getFolderTitle() {
        Texts.ensureLoaded();
        return "Sent";
    }
    
    protected final void addMenuCommands() {
        super.addMenuCommands();
        addCommand(MainMidlet.backCommand);
        addCommand(MainMidlet.menuCommand);
    }
    
    /**
     * Making view the select command lets the select key open the chosen message; removal sets it
     * back to null.
     */
    protected final void addSelectionCommands() {
        addCommand(viewCommand);
        addCommand(deleteAllCommand);
        addCommand(deleteCommand);
        setSelectCommand(viewCommand);
    }
    
    protected final void removeSelectionCommands() {
        removeCommand(viewCommand);
        removeCommand(deleteAllCommand);
        removeCommand(deleteCommand);
        setSelectCommand(null);
    }
    
    protected final void handleKeyPress(int keyCode) {
        if (MainMidlet.isDeleteKey(keyCode)) {
            deleteSelected();
        }
        // After a delete, the key still goes to the superclass handler.
        super.handleKeyPress(keyCode);
    }
    
    public final void commandAction(Command c, Displayable d) {
        if (c == MainMidlet.menuCommand) {
            MainMidlet.showMenu();
        } else if (c == MainMidlet.backCommand) {
            MainMidlet.showScreen(MainMidlet.getFolderList(), MainMidlet.SENT_FOLDER);
        } else if (c == deleteAllCommand) {
            Texts.ensureLoaded();
            Texts.ensureLoaded();
            // The DeleteAllAction for the sent folder only runs its confirm step when the user
            // answers yes.
            MainMidlet.showDialog(new ConfirmDialog("Delete all messages",
                "All messages in this folder will be deleted. Are you sure?",
                new DeleteAllAction(MainMidlet.SENT_FOLDER)), this);
        } else if (c == viewCommand) {
            Texts.ensureLoaded();
            // serviceRepaints paints the new title before openMessage runs, so it stays on screen
            // while the message opens.
            setTitle("Opening Message...");
            repaint();
            serviceRepaints();
            MainMidlet.openMessage(this, getSelectedMessage());
            onMessageOpened();
        } else if (c == deleteCommand) {
            deleteSelected();
        } else {
            super.commandAction(c, d);
        }
    }
    
    protected final void createCommands() {
        Texts.ensureLoaded();
        deleteAllCommand = new Command("Delete All", Command.OK, 4);
        Texts.ensureLoaded();
        viewCommand = new Command("View", Command.OK, 1);
        Texts.ensureLoaded();
        deleteCommand = new Command("Delete", Command.OK, 2);
    }
    
}

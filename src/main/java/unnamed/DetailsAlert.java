/*
 * Shows an alert and, when it closes, brings back the screen that was current while it was built.
 * The four-argument form also offers a Details command that opens a form holding the details text.
 * The Ok command, the alert's dismiss command and that form's shared back command all pass through
 * commandAction, which clears the static alertVisible flag and shows the stored screen.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class DetailsAlert
    extends Alert
    implements CommandListener {

    /**
     * Taken from the display at construction; commandAction returns to it.
     */
    public Displayable previousScreen;
    public static boolean alertVisible = false;
    private Command okCommand;
    private Form detailsForm;
    private Command detailsCommand;

    /**
     * Creates an alert without details.
     * 
     * @param title The title
     * @param text The alert text
     * @param type Alert image type
     */
    public DetailsAlert(String title, String text, AlertType type) {
        super(title, text, Images.getAlertImage(), type);
        if (previousScreen == null) {
            previousScreen = MainMidlet.display.getCurrent();
        }
        if (isDetailsEnabled()) {
            Texts.ensureLoaded();
            okCommand = new Command("Ok", Command.BACK, 1);
            addCommand(okCommand);
        }
        // Once a listener is set, the alert no longer goes away by itself, so every way out must
        // come through commandAction.
        setCommandListener(this);
    }

    public DetailsAlert(String title, String text, String details, AlertType type) {
        super(title, text, Images.getAlertImage(), type);
        previousScreen = MainMidlet.display.getCurrent();
        setCommandListener(this);
        if (!isDetailsEnabled()) {
            setString(details);
            return;
        }
        Texts.ensureLoaded();
        detailsCommand = new Command("Details", Command.OK, 10);
        Texts.ensureLoaded();
        okCommand = new Command("Ok", Command.BACK, 1);
        addCommand(detailsCommand);
        addCommand(okCommand);
        setCommandListener(this);
        Texts.ensureLoaded();
        detailsForm = new Form("Details");
        detailsForm.append(details);
        // Back from the details form goes straight to the stored screen, not to the alert.
        detailsForm.addCommand(MainMidlet.backCommand);
        detailsForm.setCommandListener(this);
    }

    /**
     * {@inheritDoc}
     */
    public final void commandAction(Command command, Displayable screen) {
        if (command == detailsCommand) {
            MainMidlet.display.setCurrent(detailsForm);
        } else if (command == MainMidlet.backCommand
            || command == Alert.DISMISS_COMMAND) {
            alertVisible = false;
            MainMidlet.display.setCurrent(previousScreen);
        } else if (command == okCommand) {
            alertVisible = false;
            MainMidlet.display.setCurrent(previousScreen);
        }
    }

    private static boolean isDetailsEnabled() {
        // Compares fixed platform values, so details are always enabled
        if ("Unknown".equals("9500") && "Unknown".equals("BlackBerry")) {
            return false;
        }
        return true;
    }

}

/*
 * Starts the application and routes the commands of the folder list, the menu and the pages it
 * builds to one commandAction. startApp must run first, because the static show methods use the
 * display, settings and data store it sets. Screens find their way back through two shared fields:
 * showMenu keeps the screen the menu came from in menuOwner, and showDialog keeps the screen a
 * page came from in owner. A later dialog or page overwrites owner.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: the folder list, the menu, the message view and the settings pages.
 */
public final class MainMidlet extends MIDlet implements CommandListener {

    /** The folder of sent messages. */
    static final int SENT_FOLDER = 3;
    /** The log levels of the choices on the General page: Error, Debug, Trace. */
    private static final int[] LOG_LEVELS = { 0, 2, 3 };

    public static MainMidlet instance;
    public static Display display;
    public static Command backCommand = new Command("Back", Command.BACK, 1);
    public static Command selectCommand = new Command("Select", Command.ITEM, 1);
    public static Command menuCommand = new Command("Menu", Command.SCREEN, 5);
    public static Command exitCommand = new Command("Exit", Command.EXIT, 6);
    private static Command saveCommand = new Command("Save", Command.OK, 1);

    static DataStore dataStore;
    static List menu;
    /** The screen that the open dialog, message or settings page returns to. */
    static Displayable owner;
    private static Settings settings;
    private static List folderList;
    /** The screen that the menu returns to. */
    private static Displayable menuOwner;
    /** The field of the open settings page. */
    private static Item settingsItem;

    /**
     * The order matters: instance and display are set before any list or page uses them, and the
     * settings are loaded before their log level is passed to Log.
     */
    protected void startApp() {
        instance = this;
        display = Display.getDisplay(this);
        settings = new Settings();
        settings.load();
        Log.setLevel(settings.logLevel);
        dataStore = new DataStore();
        folderList = newList("Folders", new String[] { "Sent" });
        folderList.addCommand(menuCommand);
        folderList.addCommand(exitCommand);
        menu = newList("Menu", new String[] { "Contacts", "Settings" });
        menu.addCommand(backCommand);
        display.setCurrent(folderList);
    }

    /**
     * Each list is IMPLICIT with selectCommand as its select command, so choosing an item reaches
     * commandAction as selectCommand on that list.
     */
    private List newList(String title, String[] items) {
        List list = new List(title, List.IMPLICIT, items, null);
        list.setSelectCommand(selectCommand);
        list.setCommandListener(this);
        return list;
    }

    protected void pauseApp() {
    }

    /**
     * The Exit command on any screen ends here. Both stores are closed before the platform is
     * notified.
     */
    public void destroyApp(boolean unconditional) {
        dataStore.close();
        settings.close();
        notifyDestroyed();
    }

    public static Settings getSettings() {
        return settings;
    }

    public static List getFolderList() {
        return folderList;
    }

    /**
     * Shows the menu; its Back returns to the screen it is opened from.
     */
    public static void showMenu() {
        // This is read before the menu replaces it, so Back on the menu returns to whichever
        // screen opened it.
        menuOwner = display.getCurrent();
        display.setCurrent(menu);
    }

    /**
     * @param screen The screen to show.
     * @param folder Not used.
     */
    public static void showScreen(Displayable screen, int folder) {
        display.setCurrent(screen);
    }

    public static void showDialog(Displayable dialog, Displayable owner) {
        MainMidlet.owner = owner;
        display.setCurrent(dialog);
    }

    /**
     * Shows the recipient and the text of a message; Back returns to the owner.
     */
    public static void openMessage(Displayable owner, SmsMessage message) {
        Form view = new Form("Message");
        view.append(new StringItem("To", message.contact.getName() + " " + message.contact.number));
        view.append(new StringItem(null, message.text));
        view.addCommand(backCommand);
        showPage(view, owner);
    }

    /**
     * @return <code>true</code> for the clear key of phones and the delete key of the emulator.
     */
    public static boolean isDeleteKey(int keyCode) {
        return keyCode == -8 || keyCode == 127;
    }

    public static void showAccountSettings(Displayable owner) {
        showSettings("Account", new TextField("Server location", settings.server.getValue(), 256,
            TextField.URL), owner);
    }

    public static void showGeneralSettings(Displayable owner) {
        ChoiceGroup levels = new ChoiceGroup("Log level", Choice.EXCLUSIVE,
            new String[] { "Error", "Debug", "Trace" }, null);
        // A level maps to its choice index by subtracting one, floored at zero: level 3 gives
        // index 2 (Trace), level 2 gives 1 (Debug), and level 0 gives 0 (Error).
        levels.setSelectedIndex(Math.max(settings.logLevel - 1, 0), true);
        showSettings("General", levels, owner);
    }

    private static void showSettings(String title, Item item, Displayable owner) {
        Form page = new Form(title);
        // This is kept so that saveSettings, on Save, knows which page's field to read.
        settingsItem = item;
        page.append(item);
        page.addCommand(saveCommand);
        page.addCommand(backCommand);
        showPage(page, owner);
    }

    private static void showPage(Displayable page, Displayable owner) {
        page.setCommandListener(instance);
        showDialog(page, owner);
    }

    public static void closeSettings() {
        display.setCurrent(menu);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == exitCommand) {
            destroyApp(false);
        } else if (d == folderList) {
            if (c == selectCommand) {
                display.setCurrent(new MessageFolderScreen(dataStore.getMessages(SENT_FOLDER)));
            } else if (c == menuCommand) {
                showMenu();
            }
        } else if (d == menu) {
            if (c == backCommand) {
                display.setCurrent(menuOwner);
            } else if (menu.getSelectedIndex() == 0) {
                display.setCurrent(new ContactListScreen());
            } else {
                display.setCurrent(new SettingsList());
            }
        } else {
            // Any other screen with this listener is a message view or a settings page. Save
            // stores the settings first, and both Save and Back then return to the shared owner.
            if (c == saveCommand) {
                saveSettings();
            }
            display.setCurrent(owner);
        }
    }

    private static void saveSettings() {
        // The field's type tells the pages apart: a TextField comes from the Account page, and
        // anything else is taken as the General page's ChoiceGroup.
        if (settingsItem instanceof TextField) {
            settings.server.setValue(((TextField) settingsItem).getString());
        } else {
            // The choice index picks the level from LOG_LEVELS; for example, Debug at index 1
            // gives level 2, which Log receives before the settings are saved.
            settings.logLevel = LOG_LEVELS[((ChoiceGroup) settingsItem).getSelectedIndex()];
            Log.setLevel(settings.logLevel);
        }
        settings.save();
    }
}

package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * The settings screen.
 */
public final class SettingsList extends List implements CommandListener {

    private Command backCommand = MainMidlet.backCommand;

    /**
     * Creates the settings screen.
     */
    public SettingsList() {
        super(
            "Settings", 
            List.IMPLICIT,
            settingsItems(),
            new Image[] { Images.getAccountIcon(), Images.getGeneralIcon()}
        );
        addCommand(backCommand);
        setSelectCommand(MainMidlet.selectCommand);
        addCommand(MainMidlet.selectCommand);
        setCommandListener(this);
        // Every entry uses the theme's plain font, so the theme must already be available when
        // this runs.
        for (int i = 0; i < size(); i++) {
            setFont(i, MainMidlet.getSettings().getColorTheme().getPlainFont());
        }
    }

    /**
     * Returns the strings for the settings list.
     *
     * @return The strings in the settings list.
     */
    private static String[] settingsItems() {
        Texts.ensureLoaded();
        String[] items = new String[2];
        Texts.ensureLoaded();
        items[0] = "Account";
        Texts.ensureLoaded();
        items[1] = "General";
        return items;
    }

    /**
     * Called when a command is selected.
     * @param c The command.
     * @param d The displayable.
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == MainMidlet.selectCommand) {
            // Open the selected settings page
            switch (this.getSelectedIndex()) {
                // Cases follow the item order in settingsItems: 0 is Account, 1 is General.
                case 1:
                    MainMidlet.showGeneralSettings(this);
                    return;
                case 0:
                    MainMidlet.showAccountSettings(this);
                    return;
                default:
                    return;
            }
        } else if (c == backCommand) {
            MainMidlet.closeSettings();
        } else if (c == MainMidlet.exitCommand) {
            // Handled here although this screen never adds the exit command itself.
            MainMidlet.instance.destroyApp(false);
        }
    }
}

/*
 * Shows a search screen with a text field and a hint, then hands the typed text to the contact
 * list screen and switches the display back to it. The same ContactListScreen is both the search
 * target and the screen shown again after Ok or Back.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class SearchForm extends Form implements CommandListener {

    private ContactListScreen searchListener = null;
    private Command okCommand;
    private TextField searchField;

    public SearchForm(ContactListScreen searchListener) {
        super("Search");
        Texts.ensureLoaded();
        this.searchListener = searchListener;

        // The field has no label, starts empty and accepts at most 10 characters of any kind.
        searchField = new TextField(null, "", 10, TextField.ANY);
        append(searchField);
        Texts.ensureLoaded();
        append("Note: You may also find a " +
                "contact while viewing the contacts " +
                "list. Use your keypad to enter the name " +
                "you're looking for (e.g.  2639 for " +
                "\\Andy\\).");
        Texts.ensureLoaded();
        okCommand = new Command("Ok", Command.OK, 0);
        addCommand(okCommand);
        addCommand(MainMidlet.backCommand);
        setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            // The search call runs before the screen switch, so the list has the query before it
            // is shown again.
            searchListener.search(searchField.getString());
            MainMidlet.display.setCurrent(searchListener);
        } else if (command == MainMidlet.backCommand) {
            MainMidlet.display.setCurrent(searchListener);
        } else if (command == MainMidlet.exitCommand) {
            // Exit goes only through destroyApp(false) and does not change the current display.
            MainMidlet.instance.destroyApp(false);
        }
    }
}

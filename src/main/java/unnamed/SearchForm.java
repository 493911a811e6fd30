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
        Localizer.getInstance();
        this.searchListener = searchListener;

        // Search text is capped at 10 characters; the empty initial value makes Ok search with an
        // empty string.
        searchField = new TextField(null, "", 10, TextField.ANY);
        append(searchField);
        Localizer.getInstance();
        append("Note: You may also find a " +
                "contact while viewing the contacts " +
                "list. Use your keypad to enter the name " +
                "you're looking for (e.g.  2639 for " +
                "\\Andy\\).");
        Localizer.getInstance();
        okCommand = new Command("Ok", Command.OK, 0);
        addCommand(okCommand);
        addCommand(AppContext.backCommand);
        setCommandListener(this);
    }

    /**
     * Both Ok and Back return to the contact list; only Ok runs the search first, using the
     * current field text.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            searchListener.search(searchField.getString());
            AppContext.display.setCurrent(searchListener);
        } else if (command == AppContext.backCommand) {
            AppContext.display.setCurrent(searchListener);
        } else if (command == AppContext.exitCommand) {
            AppContext.midlet.destroyApp(false);
        }
    }
}

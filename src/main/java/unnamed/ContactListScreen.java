package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * The contacts, one row each. Digits typed on the keypad select the first contact whose name,
 * spelled on the keypad, starts with them.
 */
public final class ContactListScreen extends Canvas implements CommandListener {

    /** The keypad digit of each letter from a to z. */
    private static final String KEYPAD = "22233344455566677778889999";

    /**
     * The contacts are read once, when the screen is made. Later changes to the store do not show
     * here.
     */
    Vector contacts = ContactStoreHolder.getContactStore(0).getContacts();
    /** The index of the selected contact. */
    int selected;
    /**
     * The digits typed so far on the keypad. Each new digit is appended, so "2" then "6" searches
     * "26".
     */
    private String digits = "";
    private Command searchCommand = new Command("Search", Command.SCREEN, 1);

    public ContactListScreen() {
        setTitle("Contacts");
        addCommand(searchCommand);
        addCommand(MainMidlet.backCommand);
        setCommandListener(this);
    }

    /**
     * Selects the first contact whose name starts with the text, ignoring case.
     * @param text The text to search for.
     */
    public void search(String text) {
        selectFirst(text.toLowerCase(), false);
    }

    /**
     * Stops at the first match, so earlier contacts win. With no match the selection stays. An
     * empty prefix matches the first contact.
     */
    private void selectFirst(String prefix, boolean keypad) {
        for (int i = 0; i < contacts.size(); i++) {
            String name = ((Contact) contacts.elementAt(i)).getName().toLowerCase();
            if (keypad) {
                // Spells the name on the keypad, e.g. "andy" becomes "2639". Characters other than
                // a to z stay as they are.
                char[] keys = name.toCharArray();
                for (int k = 0; k < keys.length; k++) {
                    if (keys[k] >= 'a' && keys[k] <= 'z') {
                        keys[k] = KEYPAD.charAt(keys[k] - 'a');
                    }
                }
                name = new String(keys);
            }
            if (name.startsWith(prefix)) {
                selected = i;
                repaint();
                return;
            }
        }
    }

    protected void keyPressed(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            // The MIDP key codes for 0 to 9 equal their characters, so the cast gives the digit.
            digits += (char) keyCode;
            selectFirst(digits, true);
        } else {
            selected = MessageListScreen.moveSelection(this, keyCode, selected, contacts.size());
        }
    }

    protected void paint(Graphics g) {
        String[] rows = new String[contacts.size()];
        for (int i = 0; i < rows.length; i++) {
            Contact contact = (Contact) contacts.elementAt(i);
            rows[i] = contact.getName() + "  " + contact.number;
        }
        MessageListScreen.paintRows(this, g, rows, selected);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == searchCommand) {
            MainMidlet.display.setCurrent(new SearchForm(this));
        } else if (c == MainMidlet.backCommand) {
            MainMidlet.display.setCurrent(MainMidlet.menu);
        }
    }
}

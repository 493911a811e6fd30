/*
 * Drives the contact list through the phone: it moves the selection with UP and DOWN, searches by
 * typed text, and selects by keypad digits. It works against three stored contacts: Anne, Bob and
 * Andy, at indexes 0 to 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

public class ContactsTest {

    private static boolean stored;
    private ContactListScreen contacts;

    @Before
    public void storeContactsAndOpenThem() throws Exception {
        Phone.start();
        // The static flag adds the contacts only on the first setup, so later tests in the same
        // run do not add them again.
        if (!stored) {
            stored = true;
            RecordStoreHandle store = new RecordStoreHandle();
            store.open("ContactStore", true);
            String[] names = { "Anne", "Bob", "Andy" };
            for (int i = 0; i < names.length; i++) {
                Contact contact = new Contact();
                contact.name = names[i];
                contact.number = "555000" + i;
                store.addRecord(contact);
            }
        }
        contacts = (ContactListScreen) Phone.openFromMenu(0, "Contacts");
    }

    private String selected() {
        return ((Contact) contacts.contacts.elementAt(contacts.selected)).getName();
    }

    @Test
    public void job1ListsTheContactsAndMovesTheSelection() throws Exception {
        assertEquals(3, contacts.contacts.size());
        Phone.keys(contacts.getKeyCode(Canvas.DOWN), contacts.getKeyCode(Canvas.DOWN));
        assertEquals(2, contacts.selected);
        Phone.keys(contacts.getKeyCode(Canvas.UP));
        assertEquals(1, contacts.selected);
        Phone.command("Back");
        Phone.shows("Menu");
    }

    @Test
    public void job2SearchSelectsTheFirstNameThatStartsWithTheText() throws Exception {
        Phone.command("Search");
        ((TextField) ((SearchForm) Phone.shows("Search")).get(0)).setString("bO");
        Phone.command("Ok");
        assertSame(contacts, Phone.shows("Contacts"));
        assertEquals("Bob", selected());
        Phone.command("Search");
        ((TextField) ((SearchForm) Phone.shows("Search")).get(0)).setString("an");
        // Back leaves the form without searching, so "an" never runs and Bob stays selected. Ok
        // with nothing typed then matches every name and selects the first.
        Phone.command("Back");
        assertSame(contacts, Phone.shows("Contacts"));
        assertEquals("Bob", selected());
        Phone.command("Search");
        Phone.shows("Search");
        Phone.command("Ok");
        assertEquals(0, contacts.selected);
    }

    @Test
    public void job3KeypadDigitsSpellTheName() throws Exception {
        // On the keypad, Anne spells 2663 and Andy spells 2639. Digits "26" match Anne first.
        // Adding 3 and 9 gives "2639", which Anne (2663) and Bob (262) fail and Andy matches.
        Phone.keys('2', '6');
        assertEquals("An", selected().substring(0, 2));
        Phone.keys('3', '9');
        assertEquals("Andy", selected());
    }
}

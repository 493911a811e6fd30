/*
 * Drives the running MIDlet's Sent folder screen through key presses and commands, and checks what
 * it lists, paints, selects, opens, deletes and filters, and where Back, Menu and Exit lead.
 * Before each job, the setup empties the shared "Messages" record store and writes the same four
 * messages: three in folder 3 and a draft in folder 1. It then opens Sent from the folder list.
 * Each job's screen actions change that store, so record counts are checked in the store as well
 * as in the screen's shown list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The Sent folder; the jobs run in their order, the last one ends the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FolderTest {

    /**
     * JUnit builds a new test object for each job, so each setup opens its own handle on the same
     * store.
     */
    private RecordStoreHandle messages = new RecordStoreHandle();
    /**
     * Kept so that job3 can look up the record id of the Hello message after the screen deletes
     * it.
     */
    private SmsMessage andy;

    @Before
    public void storeMessagesAndOpenSent() throws Exception {
        Phone.start();
        messages.open("Messages", true);
        // Ids are gathered first and deleted in a second loop, so no record is removed while the
        // enumeration is still walking them.
        int[] ids = new int[messages.getNumRecords()];
        for (int i = 0, id = messages.startEnumeration(); id != -1; id = messages.nextRecordId()) {
            ids[i++] = id;
        }
        for (int i = 0; i < ids.length; i++) {
            messages.deleteRecord(ids[i]);
        }
        // Folder 1 is not Sent, so this draft never shows in the list but stays in the store; that
        // is why emptying Sent leaves one record.
        store(14, 1, "Andy", "5551234", "Draft");
        store(2, 3, "Carl", "5550000", "Notice");
        store(14, 3, "Bob", "5559876", "Hi Bob");
        andy = store(14, 3, "Andy", "5551234", "Hello");
        // The folder list is made current and awaited before the key press, so the press lands on
        // it and opens Sent, which each job then waits for.
        MainMidlet.display.setCurrent(MainMidlet.getFolderList());
        Phone.shows("Folders");
        Phone.keys(-5);
    }

    /**
     * addEmptyRecord reserves the id first, so the id field is already set on the object when
     * updateRecord writes it, and on the object returned.
     */
    private SmsMessage store(int type, int folder, String name, String number, String text) throws Exception {
        SmsMessage message = new SmsMessage();
        message.type = type;
        message.folder = folder;
        message.contact.name = name;
        message.contact.number = number;
        message.text = text;
        message.id = messages.addEmptyRecord();
        messages.updateRecord(message.id, message);
        return message;
    }

    /** The texts of the messages shown, in no particular order: the store keeps none. */
    private static Set texts(MessageListScreen screen) {
        // A set drops duplicates, so two shown messages with the same text would count once.
        Set texts = new HashSet();
        for (int i = 0; i < screen.shown.size(); i++) {
            texts.add(((SmsMessage) screen.shown.elementAt(i)).text);
        }
        return texts;
    }

    private static void select(MessageListScreen sent, String text) throws Exception {
        // Presses DOWN at most three times, once per message in Sent; the assert fails if the text
        // is still not selected.
        for (int i = 0; i < 3 && !sent.getSelectedMessage().text.equals(text); i++) {
            Phone.keys(sent.getKeyCode(Canvas.DOWN));
        }
        assertEquals(text, sent.getSelectedMessage().text);
    }

    @Test
    public void job1SentListsItsMessagesAndMovesTheSelection() throws Exception {
        MessageListScreen sent = (MessageListScreen) Phone.shows("Sent");
        assertEquals(new HashSet(Arrays.asList("Hello", "Hi Bob", "Notice")), texts(sent));
        Image image = Image.createImage(sent.getWidth(), sent.getHeight());
        sent.paint(image.getGraphics());
        ColorTheme theme = MainMidlet.getSettings().getColorTheme();
        int row = theme.getPlainFont().getHeight();
        int[] pixel = new int[1];
        // Rows are one plain-font height tall, so at the right edge y 1 falls in the first row and
        // y row+1 in the second. With a 12-pixel font the second sample is at y 13. The mask drops
        // the alpha byte that getRGB returns.
        image.getRGB(pixel, 0, 1, sent.getWidth() - 1, 1, 1, 1);
        assertEquals(theme.getAltBackgroundColor(), pixel[0] & 0xFFFFFF);
        image.getRGB(pixel, 0, 1, sent.getWidth() - 1, row + 1, 1, 1);
        assertEquals(theme.getBackgroundColor(), pixel[0] & 0xFFFFFF);
        // The asserts expect three DOWN presses to end on shown index 2, the last of the three,
        // and one UP to move back to index 1.
        Phone.keys(sent.getKeyCode(Canvas.DOWN), sent.getKeyCode(Canvas.DOWN), sent.getKeyCode(Canvas.DOWN));
        assertSame(sent.shown.elementAt(2), sent.getSelectedMessage());
        Phone.keys(sent.getKeyCode(Canvas.UP));
        assertSame(sent.shown.elementAt(1), sent.getSelectedMessage());
    }

    @Test
    public void job2ViewAndFireOpenTheMessage() throws Exception {
        MessageListScreen sent = (MessageListScreen) Phone.shows("Sent");
        select(sent, "Hello");
        // View opens a "Message" form whose first item joins the contact name and number with a
        // space and whose second item is the text; Back returns the same Sent object.
        Phone.command("View");
        Form view = (Form) Phone.shows("Message");
        assertEquals("Andy 5551234", ((StringItem) view.get(0)).getText());
        assertEquals("Hello", ((StringItem) view.get(1)).getText());
        Phone.command("Back");
        assertSame(sent, Phone.shows("Sent"));
        select(sent, "Hi Bob");
        Phone.keys(sent.getKeyCode(Canvas.FIRE));
        view = (Form) Phone.shows("Message");
        assertEquals("Hi Bob", ((StringItem) view.get(1)).getText());
    }

    @Test
    public void job3DeleteAndTheDeleteKeyRemoveTheMessage() throws Exception {
        MessageListScreen sent = (MessageListScreen) Phone.shows("Sent");
        select(sent, "Hello");
        // Delete removes the selected message from the list and the store, taking four records
        // down to three, and its id then reads back as null.
        Phone.command("Delete");
        assertEquals(new HashSet(Arrays.asList("Hi Bob", "Notice")), texts(sent));
        assertEquals(3, messages.getNumRecords());
        assertEquals(null, messages.readRecord(andy.id, new SmsMessage()));
        // Key codes 127 and then -8 each delete one more, leaving only the folder 1 draft in the
        // store.
        Phone.keys(127);
        assertEquals(1, sent.shown.size());
        Phone.keys(-8);
        assertEquals(0, sent.shown.size());
        assertEquals(1, messages.getNumRecords());
    }

    @Test
    public void job4DeleteAllAsksFirst() throws Exception {
        MessageListScreen sent = (MessageListScreen) Phone.shows("Sent");
        Phone.command("Delete All");
        Phone.shows("Delete all messages");
        Phone.command("No");
        assertSame(sent, Phone.shows("Sent"));
        assertEquals(4, messages.getNumRecords());
        Phone.command("Delete All");
        Phone.shows("Delete all messages");
        // Yes brings a new Sent object with nothing shown and no View or Delete command. FIRE and
        // key 127 on the empty list then stay on Sent.
        Phone.command("Yes");
        MessageListScreen empty = (MessageListScreen) Phone.shows("Sent");
        assertNotSame(sent, empty);
        assertEquals(0, empty.shown.size());
        assertEquals(1, messages.getNumRecords());
        assertNull(Phone.find("View"));
        assertNull(Phone.find("Delete"));
        Phone.keys(empty.getKeyCode(Canvas.FIRE), 127);
        assertSame(empty, Phone.shows("Sent"));
    }

    @Test
    public void job5TypingNarrowsTheList() throws Exception {
        MessageListScreen sent = (MessageListScreen) Phone.shows("Sent");
        // Other types always pass: delete the one there is, so that a text can empty the list.
        select(sent, "Notice");
        // Key 127 deletes Notice first, because other types pass every filter. Then 'b' keeps only
        // the message whose contact name starts with b, and after 'x' nothing is left.
        Phone.keys(127, 'b');
        assertEquals(Collections.singleton("Hi Bob"), texts(sent));
        Phone.keys('x');
        assertEquals(0, sent.shown.size());
    }

    @Test
    public void job6BackMenuAndExit() throws Exception {
        MessageListScreen sent = (MessageListScreen) Phone.shows("Sent");
        // Back from the menu returns to Sent, and Back from Sent returns to the folder list
        // object. Key -5 reopens Sent, and Exit leaves MainMidlet no longer the current MIDlet.
        Phone.command("Menu");
        Phone.shows("Menu");
        Phone.command("Back");
        assertSame(sent, Phone.shows("Sent"));
        Phone.command("Back");
        assertSame(MainMidlet.getFolderList(), Phone.shows("Folders"));
        Phone.keys(-5);
        Phone.shows("Sent");
        Phone.command("Exit");
        assertFalse(MIDletBridge.getCurrentMIDlet() == MainMidlet.instance);
    }
}

/*
 * Checks the program's helper classes one at a time, outside any screen flow: logging, labels,
 * record storage and filtering, alerts, colors, stream parsing and sound. The emulator is started
 * once for the class because the alert and theme checks read MainMidlet.display. The record checks
 * use their own store names, apart from the "Messages" store that the folder jobs clear.
 * System.out and the log level are put back after use, since other test classes share the JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;

/** The parts that the screens and the rest of the program call. */
public class PartsTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    private static SmsMessage message(int type, String name, String number, String nickname, int folder) {
        SmsMessage message = new SmsMessage();
        message.type = type;
        message.folder = folder;
        message.contact.name = name;
        message.contact.number = number;
        message.contact.nickname = nickname;
        return message;
    }

    @Test
    public void logWritesWhatTheLevelAllows() {
        PrintStream out = System.out;
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Output goes through an autoflushing stream. The finally block restores System.out and
        // level 1 even if a log call throws.
        System.setOut(new PrintStream(written, true));
        try {
            // At level 1 the error is written and the debug line dropped. Level 2 adds debug but
            // not trace, and level 3 adds trace, which gives three lines: e1, d2 and t3.
            Log.error(this, "e1");
            Log.debug("d1");
            Log.setLevel(2);
            Log.debug("d2");
            Log.trace("t2");
            Log.setLevel(3);
            Log.trace("t3");
        } finally {
            System.setOut(out);
            Log.setLevel(1);
        }
        String[] lines = written.toString().split("\n");
        assertEquals(3, lines.length);
        // Each line starts with a date and time in yyyy-MM-dd HH:mm:ss form, then the bracketed
        // level. An error also carries the class name of the object it was passed.
        assertTrue(lines[0], lines[0].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\[ERROR\\] \\[unnamed.PartsTest\\] e1"));
        assertTrue(lines[1].endsWith(" [DEBUG] d2"));
        assertTrue(lines[2].endsWith(" [TRACE] t3"));
    }

    @Test
    public void newMessagesLabelHasNoOneAndMany() {
        // Zero gets its own wording, and only 1 takes the singular.
        assertEquals("No New Messages", MessageStrings.newMessagesLabel(0));
        assertEquals("1 New Message", MessageStrings.newMessagesLabel(1));
        assertEquals("2 New Messages", MessageStrings.newMessagesLabel(2));
    }

    @Test
    public void recordStoreHandleKeepsRecords() throws IOException {
        RecordStoreHandle handle = new RecordStoreHandle();
        // A handle reports -1 records while closed, both before open and after close.
        assertEquals(-1, handle.getNumRecords());
        assertTrue(handle.open("Parts", true));
        assertFalse(handle.open("Parts", true));
        Contact contact = new Contact();
        int added = handle.addRecord(contact);
        int empty = handle.addEmptyRecord();
        // A record reserved by addEmptyRecord reads back as null until updateRecord fills it;
        // updateRecord returns the same id.
        assertNull(handle.readRecord(empty, new Contact()));
        contact.name = "Eve";
        assertEquals(empty, handle.updateRecord(empty, contact));
        assertEquals("Eve", ((Contact) handle.readRecord(empty, new Contact())).getName());
        Set ids = new HashSet();
        // startEnumeration gives the first id and nextRecordId the next, with -1 ending the walk.
        // The ids come back in no fixed order, hence the set.
        for (int id = handle.startEnumeration(); id != -1; id = handle.nextRecordId()) {
            ids.add(new Integer(id));
        }
        assertEquals(new HashSet(Arrays.asList(new Integer[] { new Integer(added), new Integer(empty) })), ids);
        handle.deleteRecord(added);
        assertEquals(1, handle.getNumRecords());
        handle.close();
        assertEquals(-1, handle.getNumRecords());
    }

    @Test
    public void enumerateFiltersOnTheFirstField() throws IOException {
        RecordStoreHandle handle = new RecordStoreHandle();
        handle.open("PartsMessages", true);
        SmsMessage record = message(14, "Ann", "111", "", 3);
        handle.addRecord(record);
        handle.addRecord(message(14, "Bob", "222", "", 3));
        handle.addRecord(message(14, "Ann", "111", "", 1));
        // Both records with number 111 pass whatever their folder, and the one with 222 is
        // dropped. Each element handed back is a new object, not the record passed to enumerate.
        handle.filter = new TaggedRecordFilter(null, "111", ' ');
        Set folders = new HashSet();
        for (Enumeration e = handle.enumerate(record); e.hasMoreElements();) {
            SmsMessage message = (SmsMessage) e.nextElement();
            assertNotSame(record, message);
            assertEquals("111", message.contact.number);
            folders.add(new Integer(message.folder));
        }
        assertEquals(new HashSet(Arrays.asList(new Integer[] { new Integer(3), new Integer(1) })), folders);
    }

    @Test
    public void messageFilterMatchesNameNumberOrNicknamePrefix() throws NoMatchException {
        SmsMessage byNumber = message(14, "", "5551", "", 3);
        SmsMessage byNickname = message(14, "Zed", "777", "Buddy", 3);
        SmsMessage blank = message(14, "", "", "", 3);
        SmsMessage other = message(2, "", "", "", 3);
        Vector messages = new Vector(Arrays.asList(new Object[] { byNumber, byNickname, blank, other }));
        MessageFilter filter = new MessageFilter();
        // Matching is a case-insensitive prefix test: "bU" hits the nickname Buddy, and "555" hits
        // the number 5551. The type 2 message passes every text.
        filter.setFilterText("bU");
        assertEquals(Arrays.asList(new Object[] { byNickname, other }), filter.applyFilter(messages, null));
        filter.setFilterText("555");
        assertEquals(Arrays.asList(new Object[] { byNumber, other }), filter.applyFilter(messages, null));
        // An empty text still drops the message whose name, number and nickname are all empty, yet
        // clearFilter keeps that message.
        filter.setFilterText("");
        assertFalse(filter.applyFilter(messages, null).contains(blank));
        messages.removeElement(other);
        filter.setFilterText("x");
        // Once the type 2 message is gone nothing matches "x", so applyFilter throws
        // NoMatchException instead of returning an empty list.
        try {
            filter.applyFilter(messages, null);
            fail();
        } catch (NoMatchException expected) {
            filter.clearFilter();
        }
        assertEquals(messages, filter.applyFilter(messages, null));
    }

    @Test
    public void detailsAlertReturnsToTheScreenItWasMadeOn() throws Exception {
        MainMidlet.display.setCurrent(MainMidlet.getFolderList());
        Displayable folders = Phone.shows("Folders");
        // The alert is made while Folders is current. Leaving it by Details then Back, by Ok, or
        // by the dismiss command each comes back to that same screen object.
        DetailsAlert alert = new DetailsAlert("Failed", "Can not send", "Server timeout", AlertType.ERROR);
        String[] ways = { "Details", "Ok", null };
        for (int i = 0; i < ways.length; i++) {
            MainMidlet.display.setCurrent(alert);
            Phone.shows("Failed");
            if (ways[i] == null) {
                Phone.host().commandAction(Alert.DISMISS_COMMAND, alert);
            } else {
                Phone.command(ways[i]);
            }
            if (i == 0) {
                Phone.shows("Details");
                Phone.command("Back");
            }
            assertSame(folders, Phone.shows("Folders"));
        }
    }

    @Test
    public void colorThemeFallsBackWhenAPairIsEqual() {
        ColorTheme theme = new ColorTheme();
        // The defaults come from the display's colors: index 0 for the background and index 5 for
        // the separator.
        assertEquals(MainMidlet.display.getColor(0), theme.backgroundColor);
        assertEquals(MainMidlet.display.getColor(5), theme.getSeparatorColor());
        theme.backgroundColor = 0x112233;
        theme.altBackgroundColor = 0x445566;
        theme.foregroundColor = 0x778899;
        // When the foreground and its alternate are equal, the getters give 0x000000 and 0xFFFFFF
        // instead, while the distinct background pair comes back as set.
        theme.altForegroundColor = 0x778899;
        assertEquals(0x112233, theme.getBackgroundColor());
        assertEquals(0x445566, theme.getAltBackgroundColor());
        assertEquals(0x000000, theme.getForegroundColor());
        assertEquals(0xFFFFFF, theme.getAltForegroundColor());
        // Now the background pair is equal, so the backgrounds fall back to 0xFFFFFF and 0x000000
        // and the now distinct foreground pair is returned.
        theme.altBackgroundColor = 0x112233;
        theme.altForegroundColor = 0xAABBCC;
        assertEquals(0xFFFFFF, theme.getBackgroundColor());
        assertEquals(0x000000, theme.getAltBackgroundColor());
        assertEquals(0x778899, theme.getForegroundColor());
        assertEquals(0xAABBCC, theme.getAltForegroundColor());
    }

    @Test
    public void syncStreamReaderRunsTheParserItIsHanded() throws IOException {
        SanMessage message = new SanMessage();
        message.digest = "d1";
        message.sessionId = 7;
        assertTrue(message.toString().startsWith("SANMessage:\n Digest:d1\nversion: null\n"));
        assertTrue(message.toString().contains("\nsessionId: 7\n"));
        final StringBuffer parsed = new StringBuffer();
        // The reader runs the parser in its constructor: readUTF takes the two-byte length 2 and
        // then the two characters, giving "hi".
        StreamParser parser = in -> parsed.append(in.readUTF());
        SyncStreamReader reader = new SyncStreamReader(new DataInputStream(
            new ByteArrayInputStream(new byte[] { 0, 2, 'h', 'i' })), parser, 4);
        assertEquals("hi", parsed.toString());
        assertEquals(4, reader.index);
        try {
            // An empty stream makes readUTF throw, and the constructor passes the IOException on.
            new SyncStreamReader(new DataInputStream(new ByteArrayInputStream(new byte[0])), parser, 1);
            fail();
        } catch (IOException expected) {
            // the parse failed
        }
    }

    @Test
    public void soundManagerPlaysOnAThreadOfItsOwn() throws InterruptedException {
        long start = System.currentTimeMillis();
        // play must return within a second, so the sound runs on another thread.
        new SoundManager().play("/tone.mid");
        assertTrue(System.currentTimeMillis() - start < 1000);
        Thread player = null;
        // Polls every 10 ms, up to 100 times, for a thread whose stack holds MidiPlayer.run.
        for (int i = 0; player == null && i < 100; i++) {
            Thread.sleep(10);
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (Arrays.toString(thread.getStackTrace()).contains("MidiPlayer.run")) {
                    player = thread;
                }
            }
        }
        // Waits up to 10 seconds for that thread to end. The tune must take at least 3 seconds
        // from the call.
        player.join(10000);
        assertFalse(player.isAlive());
        assertTrue(System.currentTimeMillis() - start >= 3000);
    }
}

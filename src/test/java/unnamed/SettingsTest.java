/*
 * Opens Settings through menu entry 1 before each job and checks its two pages. The Account page
 * stores the server text on Save and ignores edits left by Back. The General page's choice sets
 * the log level at once, and again when startApp runs. The saved values outlive the screen, since
 * a freshly loaded Settings reads them back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

public class SettingsTest {

    private SettingsList settings;

    @Before
    public void openSettings() throws Exception {
        Phone.start();
        settings = (SettingsList) Phone.openFromMenu(1, "Settings");
    }

    /**
     * Selects the page by index, runs Select, then waits for that page's form.
     */
    private Form open(int page, String title) throws Exception {
        settings.setSelectedIndex(page, true);
        Phone.command("Select");
        return (Form) Phone.shows(title);
    }

    @Test
    public void job1ListsAccountAndGeneral() throws Exception {
        assertEquals(2, settings.size());
        assertEquals("Account", settings.getString(0));
        assertEquals("General", settings.getString(1));
        Phone.command("Back");
        Phone.shows("Menu");
    }

    @Test
    public void job2AccountSavesTheServerLocation() throws Exception {
        ((TextField) open(0, "Account").get(0)).setString("sms.example.org");
        Phone.command("Save");
        assertSame(settings, Phone.shows("Settings"));
        assertEquals("sms.example.org", MainMidlet.getSettings().server.getValue());
        ((TextField) open(0, "Account").get(0)).setString("other");
        Phone.command("Back");
        Phone.shows("Settings");
        assertEquals("sms.example.org", MainMidlet.getSettings().server.getValue());
    }

    @Test
    public void job3GeneralSetsTheLogLevelNowAndAtTheNextStart() throws Exception {
        ((ChoiceGroup) open(1, "General").get(0)).setSelectedIndex(2, true);
        Phone.command("Save");
        Phone.shows("Settings");
        assertEquals(3, Log.getLevel());
        // The level is reset so that a 3 after startApp can only come from the saved setting.
        Log.setLevel(1);
        MainMidlet.instance.startApp();
        assertEquals(3, Log.getLevel());
        Log.setLevel(1);
    }

    @Test
    public void job4SavedValuesAreReadBack() throws Exception {
        ((TextField) open(0, "Account").get(0)).setString("kept.example.org");
        Phone.command("Save");
        Phone.shows("Settings");
        ((ChoiceGroup) open(1, "General").get(0)).setSelectedIndex(1, true);
        Phone.command("Save");
        Phone.shows("Settings");
        // A new Settings object, not MainMidlet's, is loaded so that the values come from the
        // store.
        Log.setLevel(1);
        Settings loaded = new Settings();
        loaded.load();
        assertEquals("kept.example.org", loaded.server.getValue());
        assertEquals(2, loaded.logLevel);
    }
}

/*
 * Checks that after start the folder list titled Folders is shown, holding a single entry, Sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class StartTest {

    @Test
    public void startShowsTheFolderList() throws Exception {
        Phone.start();
        List folders = (List) Phone.shows("Folders");
        assertEquals(1, folders.size());
        assertEquals("Sent", folders.getString(0));
    }
}

package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts MainMidlet headless once per test JVM and drives its screens as the host does. */
final class Phone {

    private static boolean started;

    private Phone() {
    }

    static void start() {
        if (!started) {
            started = true;
            // Record stores are kept in memory, so nothing stored survives the JVM.
            Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "unnamed.MainMidlet"});
        }
    }

    static DisplayAccess host() {
        return MIDletBridge.getMIDletAccess(MainMidlet.instance).getDisplayAccess();
    }

    /** Waits until the current screen has the title, and returns it. */
    static Displayable shows(String title) throws InterruptedException {
        // The screen is polled every 50 ms, for up to about 5 s in all.
        for (int i = 0; i < 100; i++) {
            Displayable current = MainMidlet.display.getCurrent();
            if (current != null && title.equals(current.getTitle())) {
                return current;
            }
            Thread.sleep(50);
        }
        fail("not shown: " + title + ", current: " + MainMidlet.display.getCurrent());
        return null;
    }

    /** The command with the label on the current screen, null if it has none. */
    static Command find(String label) throws Exception {
        // getCommands is not public on Displayable, so it is reached by reflection.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Vector list = (Vector) commands.invoke(MainMidlet.display.getCurrent());
        for (int i = 0; i < list.size(); i++) {
            Command c = (Command) list.elementAt(i);
            // Labels are compared exactly.
            if (c.getLabel().equals(label)) {
                return c;
            }
        }
        return null;
    }

    /** Runs the command with the label on the current screen, as its soft key does. */
    static void command(String label) throws Exception {
        Command c = find(label);
        assertNotNull("no command " + label, c);
        host().commandAction(c, MainMidlet.display.getCurrent());
    }

    /** Opens the menu from the folder list and fires on its entry. */
    static Displayable openFromMenu(int entry, String title) throws Exception {
        MainMidlet.display.setCurrent(MainMidlet.getFolderList());
        shows("Folders");
        command("Menu");
        ((List) shows("Menu")).setSelectedIndex(entry, true);
        keys(-5);
        return shows(title);
    }

    /** Presses the keys one by one, and waits until the screen has handled them. */
    static void keys(int... codes) throws InterruptedException {
        for (int code : codes) {
            host().keyPressed(code);
            host().keyReleased(code);
        }
        // A runnable is queued behind the key events, and the test waits until it has run. That
        // only happens once the keys have been handled.
        final Object done = new Object();
        // The lock is taken before the runnable is queued. It cannot notify before wait has
        // released the lock, so the signal is never lost. The wait is capped at 5 s.
        synchronized (done) {
            MainMidlet.display.callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            done.wait(5000);
        }
    }
}

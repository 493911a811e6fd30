package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The settings of the application, kept in the record store "Settings".
 */
public final class Settings implements Persistable {

    /** The server location. */
    public TextSlot server = new TextSlot();
    /** The log level, see {@link Log#setLevel(int)}. */
    public int logLevel = 1;

    private ColorTheme colorTheme;
    private RecordStoreHandle handle = new RecordStoreHandle();
    /**
     * -1 means no record has been saved yet. The first save adds one, and later saves overwrite
     * it.
     */
    private int recordId = -1;

    /**
     * @return The color theme; it is made on the first call, once the display is set.
     */
    public ColorTheme getColorTheme() {
        if (colorTheme == null) {
            colorTheme = new ColorTheme();
        }
        return colorTheme;
    }

    /**
     * Reads the settings from their record store, if they were saved before.
     */
    public void load() {
        handle.open("Settings", true);
        // -1 leaves the default values in place.
        recordId = handle.startEnumeration();
        try {
            if (recordId != -1) {
                handle.readRecord(recordId, this);
            }
        } catch (IOException e) {
            Log.error(this, e.toString());
        }
    }

    /**
     * Writes the settings to their record store.
     */
    public void save() {
        try {
            if (recordId == -1) {
                recordId = handle.addRecord(this);
            } else {
                handle.updateRecord(recordId, this);
            }
        } catch (IOException e) {
            Log.error(this, e.toString());
        }
    }

    public void close() {
        handle.close();
    }

    public void write(DataOutputStream out) throws IOException {
        // writeUTF does not take null, so an unset server is written as an empty string and read
        // back as "".
        out.writeUTF(server.getValue() == null ? "" : server.getValue());
        out.writeInt(logLevel);
    }

    /**
     * Reads the string, then the int, in the order write wrote them.
     */
    public void read(DataInputStream in) throws IOException {
        server.setValue(in.readUTF());
        logLevel = in.readInt();
    }
}

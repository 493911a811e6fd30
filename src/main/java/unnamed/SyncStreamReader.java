/*
 * Pairs a stream parser with an index and runs the parse as soon as it is constructed.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class SyncStreamReader {

    public StreamParser parser = null;
    public int index = 0;

    public SyncStreamReader(DataInputStream dataInputStream, StreamParser streamParser, int index) throws IOException {
        parser = streamParser;
        // The parse happens before index is set, and an IOException aborts construction.
        parser.parse(dataInputStream);
        this.index = index;
    }

}

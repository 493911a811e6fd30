package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Parses a sync stream; the caller of {@link SyncStreamReader} hands one in.
 */
public interface StreamParser {

    /**
     * Read failures pass to the caller as IOException.
     */
    void parse(DataInputStream in) throws IOException;
}

package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object that is kept in a record store: it writes itself to a record and reads itself back.
 */
public interface Persistable {

    /**
     * read must consume the fields in the order write produces them.
     */
    void write(DataOutputStream out) throws IOException;

    void read(DataInputStream in) throws IOException;
}

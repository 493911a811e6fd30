package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A contact: name, number and nickname. Its record holds the three as UTF strings, in that order.
 */
public final class Contact implements Persistable {

    String name = "";
    public String number = "";
    public String nickname = "";

    public String getName() {
        return name;
    }

    /**
     * Fields are written in the order read expects. A change to one side must be made to the
     * other, or older records read wrongly.
     */
    public void write(DataOutputStream out) throws IOException {
        out.writeUTF(name);
        out.writeUTF(number);
        out.writeUTF(nickname);
    }

    public void read(DataInputStream in) throws IOException {
        name = in.readUTF();
        number = in.readUTF();
        nickname = in.readUTF();
    }
}

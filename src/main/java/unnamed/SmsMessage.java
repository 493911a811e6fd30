package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A text message. Its record begins with the address (the number of the contact) and the folder,
 * the layout {@link TaggedRecordFilter} reads; then come the record id, the type, the contact and
 * the text.
 */
public final class SmsMessage implements Persistable {

    /** The id of the record that holds this message. */
    public int id;
    public int type;
    public int folder;
    public Contact contact = new Contact();
    public String text = "";

    public void write(DataOutputStream out) throws IOException {
        // The address and folder come first, where TaggedRecordFilter reads them. folder is
        // written as a 16-bit char.
        out.writeUTF(contact.number);
        out.writeChar(folder);
        out.writeInt(id);
        out.writeInt(type);
        contact.write(out);
        out.writeUTF(text);
    }

    public void read(DataInputStream in) throws IOException {
        // The address is skipped. contact.read restores the number from the contact's own fields.
        in.readUTF();
        folder = in.readChar();
        id = in.readInt();
        type = in.readInt();
        contact.read(in);
        text = in.readUTF();
    }
}

package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A list of messages, one row each. Letters and digits typed narrow the list with a
 * {@link MessageFilter}.
 */
public abstract class MessageListScreen extends Canvas implements CommandListener {

    /** All messages of the list. */
    private Vector messages;
    /** The messages shown, those that pass the filter. */
    Vector shown;
    private int selected;
    private Command selectCommand;
    private MessageFilter filter = new MessageFilter();
    private String filterText = "";

    public MessageListScreen(Vector list) {
        messages = list;
        // createCommands must come before show, which adds or removes the selection commands it
        // makes. These abstract calls run before the subclass's field initializers.
        createCommands();
        setTitle(getFolderTitle());
        addMenuCommands();
        // At first shown and messages are the same Vector.
        show(list);
        setCommandListener(this);
    }

    public abstract String getFolderTitle();

    protected abstract void createCommands();

    protected abstract void addSelectionCommands();

    protected abstract void removeSelectionCommands();

    protected void addMenuCommands() {
        addCommand(MainMidlet.exitCommand);
    }

    /**
     * @param c The command run when FIRE is pressed, null for none.
     */
    protected void setSelectCommand(Command c) {
        selectCommand = c;
    }

    public void commandAction(Command c, Displayable d) {
        if (c == MainMidlet.exitCommand) {
            MainMidlet.instance.destroyApp(false);
        }
    }

    private void show(Vector list) {
        shown = list;
        // Keeps the selection in the list: selected 5 in a list of 3 gives 2; an empty list gives
        // 0.
        selected = Math.max(0, Math.min(selected, list.size() - 1));
        if (list.isEmpty()) {
            removeSelectionCommands();
        } else {
            addSelectionCommands();
        }
        repaint();
    }

    /**
     * @return The selected message, null if the list is empty.
     */
    public SmsMessage getSelectedMessage() {
        return shown.isEmpty() ? null : (SmsMessage) shown.elementAt(selected);
    }

    /**
     * Deletes the selected message from the store and from the list.
     */
    public void deleteSelected() {
        SmsMessage message = getSelectedMessage();
        if (message == null) {
            return;
        }
        MainMidlet.dataStore.deleteMessage(message.id);
        // shown may be the same Vector as messages; the second removal then does nothing. show
        // clamps the selection afterwards.
        messages.removeElement(message);
        shown.removeElement(message);
        show(shown);
    }

    /**
     * Puts the folder title back once a message is opened.
     */
    public void onMessageOpened() {
        setTitle(getFolderTitle());
    }

    protected void keyPressed(int keyCode) {
        handleKeyPress(keyCode);
    }

    protected void handleKeyPress(int keyCode) {
        char c = (char) keyCode;
        // Negative codes have no character. Letters and digits are tested before FIRE, so a key
        // that is both filters rather than selects.
        if (keyCode > 0 && (Character.isDigit(c) || Character.isLowerCase(c) || Character.isUpperCase(c))) {
            filterText += c;
            filter.setFilterText(filterText);
            try {
                // Each key filters the full list again with all the text typed so far.
                show(filter.applyFilter(messages, null));
            } catch (NoMatchException e) {
                // With no match the list is emptied and the selection commands removed.
                show(new Vector());
            }
        } else if (getGameAction(keyCode) == FIRE) {
            if (selectCommand != null) {
                commandAction(selectCommand, this);
            }
        } else {
            selected = moveSelection(this, keyCode, selected, shown.size());
        }
    }

    /**
     * Moves a selection up or down for the UP and DOWN keys, and repaints the canvas.
     * @return The new selection.
     */
    static int moveSelection(Canvas canvas, int keyCode, int selected, int size) {
        int action = canvas.getGameAction(keyCode);
        // The selection stops at the ends and does not wrap. With size 0 neither key moves it.
        if (action == UP && selected > 0) {
            selected--;
        } else if (action == DOWN && selected < size - 1) {
            selected++;
        }
        canvas.repaint();
        return selected;
    }

    protected void paint(Graphics g) {
        String[] rows = new String[shown.size()];
        for (int i = 0; i < rows.length; i++) {
            SmsMessage message = (SmsMessage) shown.elementAt(i);
            String who = message.contact.getName();
            // A contact without a name is shown by its number.
            rows[i] = (TextUtil.isEmpty(who) ? message.contact.number : who) + ": " + message.text;
        }
        paintRows(this, g, rows, selected);
    }

    /**
     * Paints one row each, in the colors and plain font of the color theme; the selected row in the
     * alternate colors. The rows scroll so that the selected one is seen.
     */
    static void paintRows(Canvas canvas, Graphics g, String[] rows, int selected) {
        ColorTheme theme = MainMidlet.getSettings().getColorTheme();
        Font font = theme.getPlainFont();
        int height = font.getHeight();
        // Scrolls so the selected row ends at the bottom edge: rows 12 high, canvas 100, selected
        // 9 gives top 20.
        int top = Math.max(0, (selected + 1) * height - canvas.getHeight());
        g.setFont(font);
        g.setColor(theme.getBackgroundColor());
        g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        for (int i = 0; i < rows.length; i++) {
            int y = i * height - top;
            if (i == selected) {
                g.setColor(theme.getAltBackgroundColor());
                g.fillRect(0, y, canvas.getWidth(), height);
                g.setColor(theme.getAltForegroundColor());
            } else {
                g.setColor(theme.getForegroundColor());
            }
            g.drawString(rows[i], 2, y, Graphics.TOP | Graphics.LEFT);
        }
    }
}

package unnamed;

/**
 * This slot is used for <b>single-line</b> string values.
 */
public final class TextSlot extends StringSlot {

    /**
     * Creates a new TextSlot with a not set value.
     */
    public TextSlot() {
        // Single-line behaviour is not enforced here; both constructors only delegate.
        super();
    }

    /**
     * Creates a new TextSlot with a given value.
     * 
     * @param value The value to set.
     */
    public TextSlot(String value) {
        super(value);
    }
    
}

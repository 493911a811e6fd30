package unnamed;

/**
 * A slot that holds one string value, which is either not set (null) or set.
 */
public class StringSlot {

    /**
     * null means not set, and getValue returns it as is.
     */
    private String value;

    /**
     * Creates a new slot with a not set value.
     */
    public StringSlot() {
    }

    /**
     * Creates a new slot with a given value.
     * 
     * @param value The value to set.
     */
    public StringSlot(String value) {
        this.value = value;
    }

    /**
     * Final, so subclasses cannot change how the value is kept.
     */
    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}

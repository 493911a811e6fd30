package unnamed;

/**
 * The texts of the application. They are the literals in the code, so there is nothing to load.
 */
public final class Texts {

    /**
     * Not instantiable. ensureLoaded does nothing, so it may be called any number of times.
     */
    private Texts() {
    }

    /**
     * Makes sure the texts are loaded before one is used.
     */
    public static void ensureLoaded() {
    }
}

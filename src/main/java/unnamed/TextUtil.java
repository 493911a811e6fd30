package unnamed;

/**
 * Helpers for strings.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * @param s The string to check.
     * @return <code>true</code> if the string is null or has no characters.
     */
    public static boolean isEmpty(String s) {
        // Only the length counts: a string of spaces is not empty.
        return s == null || s.length() == 0;
    }
}

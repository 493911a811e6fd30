package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The images of the application. No art exists for them: each is a blank placeholder.
 */
public final class Images {

    private Images() {
    }

    /**
     * Each call makes a new blank mutable 16 by 16 image.
     */
    public static Image getAlertImage() {
        return Image.createImage(16, 16);
    }

    public static Image getAccountIcon() {
        return Image.createImage(16, 16);
    }

    public static Image getGeneralIcon() {
        return Image.createImage(16, 16);
    }
}

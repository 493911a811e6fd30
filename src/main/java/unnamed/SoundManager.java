package unnamed;

/**
 * Plays the sounds of the application.
 */
public final class SoundManager {

    /**
     * Plays a MIDI resource on its own thread and returns at once.
     * @param resourcePath The resource path to the MIDI file.
     */
    public void play(String resourcePath) {
        // Each call starts a new thread, and the calls do not wait for one another.
        new Thread(new MidiPlayer(this, resourcePath)).start();
    }
}

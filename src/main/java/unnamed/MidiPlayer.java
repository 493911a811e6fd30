package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Plays one MIDI resource on its own thread and releases the player and stream when done, whatever
 * fails along the way.
 */
final class MidiPlayer implements Runnable {

    private Player player;
    private String resourcePath;

    /**
     * Creates a new MidiPlayer.
     *
     * @param manager Not used.
     * @param path The resource path to the MIDI file to be played.
     */
    public MidiPlayer(SoundManager manager, String path) {
        resourcePath = path;
    }

    /**
     * Plays the MIDI clip.
     */
    public final void run() {
        InputStream inputStream = null;
        try {
            inputStream = MainMidlet.instance.getClass().getResourceAsStream(resourcePath);

            // If the resource is missing the stream is null, and the exception this throws is
            // swallowed by the outer catch.
            player = Manager.createPlayer(inputStream, "audio/midi");
            try {
                player.realize();
                player.start();
                // The clip is stopped and closed after three seconds, so longer clips are cut off
                // at that point.
                Thread.sleep(3000);
            } catch (MediaException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                if (player != null) {
                    // Errors while stopping are ignored so that the player is always closed.
                    try {
                        player.stop();
                    } catch (Exception e1) {
                        // Ignore this exception
                    }
                    // Closing and clearing the field lets a later run start from a fresh player.
                    player.close();
                    player = null;
                }
            }
        } catch (Exception e) {
            // Exceptions are ignored.
        } finally {
            // Errors while closing the stream are ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    // Ignore
                }
            }
        }

    }

}

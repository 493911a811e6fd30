package unnamed;

import java.util.Date;

public final class Log {
    /** Current log level. */
    private static int level = 1;   // log only error level by default

    /**
     * Prevent instantiation since all methods are static.
     */
    private Log() {
    }
    
    /**
     * Set the log level for the application.
     * @param logLevel Log level (0=Error, 2=Debug, 3=Trace).
     */
    public static void setLevel(int logLevel) {
        level = logLevel;
    }
    
    /**
     * Get the current log level.
     * @return The current log level.
     */
    public static int getLevel() {
        return level;
    }
    
    /**
     * Logs an error message.
     * @param o Object whose class name prefixes the message.
     * @param message The message to log.
     */
    public static void error(Object o, String message) {
        // A null o throws NullPointerException before anything is written.
        write(0, "ERROR", "[" + o.getClass().getName() + "] " + message);
    }
    
    /**
     * Logs a debug message.
     * @param message The message to log.
     */
    public static void debug(String message) {
        // Written only when the level is at least 2; the default level of 1 suppresses it.
        write(2, "DEBUG", message);
    }
    
    /**
     * Logs a trace message.
     * @param message The message to log.
     */
    public static void trace(String message) {
        // Written only when the level is 3 or higher.
        write(3, "TRACE", message);
    }
    
    /**
     * Writes a message, prefixed by the date and the tag, to the default output stream.
     * 
     * @param logLevel The log level.
     * @param tag The tag indicating the type of message.
     * @param message The message to be logged.
     */
    private static void write(int logLevel, String tag, String message) {
        // Check if we should log this message based on the log level
        if (level >= logLevel) {
            // A message is written when the current level is at least its own, so higher levels
            // include all lower ones.
            try {
                if (false) {
                    // This branch never runs and only lets the catch below compile.
                    throw (LogException) null;
                }
                // Log the date of this log message
                System.out.print(DateUtil.format(new Date()));
                // Log the tag of this log message
                System.out.print(" [" + tag + "] ");
                System.out.println(message);
            } catch (LogException ioe) {
                // Something went wrong with logging
                ioe.printStackTrace();
            }
        }
    }
    
}

/*
 * Static logger that sends each message to every registered sink once its level reaches minLevel.
 * The console sink, added when the class loads, maps levels 0 to 3 onto Android's verbose, info,
 * warn and error. Each instance only supplies its tag.
 */
package camera;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Logger2 {

    public static int minLevel;

    public static LogSink consoleSink;

    public static Set<LogSink> sinks;

    public String tag;

    public interface LogSink {

        void write(int level, String tag, String message, Throwable throwable);
    }

    static {
        sinks = new CopyOnWriteArraySet<>();
        consoleSink = (level, tag, message, throwable) -> {
            switch (level) {
                case 0:
                    Log.v(tag, message, throwable);
                    break;
                case 1:
                    Log.i(tag, message, throwable);
                    break;
                case 2:
                    Log.w(tag, message, throwable);
                    break;
                case 3:
                    Log.e(tag, message, throwable);
                    break;
            }
        };
        // With minLevel 3, only level 3 and above pass by default, and the console sink ignores
        // levels above 3.
        minLevel = 3;
        sinks.add(consoleSink);
    }

    public Logger2(String tag) {
        this.tag = tag;
    }

    public final String log(int level, Object... args) {
        if (minLevel > level || sinks.size() <= 0) return null;
        StringBuilder b1 = new StringBuilder();
        Throwable throwable = null;
        for (Object object : args) {
            if (object instanceof Throwable) {
                // If several Throwables are passed, the last one is kept, and each of them also
                // appears as text in the message.
                throwable = (Throwable) object;
            }
            b1.append(String.valueOf(object));
            b1.append(" ");
        }
        // Args are joined with spaces and the trailing space is trimmed, so log(3, "open", 42)
        // yields "open 42"; filtered calls return null.
        String message = b1.toString().trim();
        for (LogSink sink : sinks) sink.write(level, this.tag, message, throwable);
        return message;
    }
}

package c.b.a.e;

import android.content.Context;

/**
 * Stand-in for the analytics service's start-up builder: keeps the logging flag and the key it
 * is started with.
 */
public class a_2 {
    public static boolean logging;
    public static String apiKey;
    private boolean withLogging;

    /** Logging on or off. */
    public a_2 a(boolean withLogging) {
        this.withLogging = withLogging;
        return this;
    }

    /** Starts the analytics with the key. */
    public void a(Context context, String apiKey) {
        a_2.logging = withLogging;
        a_2.apiKey = apiKey;
    }
}

package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the analytics service: its start-up Builder keeps the logging flag and the key it
 * is started with.
 */
public class FlurryAgent {
    public static boolean logging;
    public static String apiKey;

    public static class Builder {
        private boolean withLogging;

        public Builder withLogEnabled(boolean withLogging) {
            this.withLogging = withLogging;
            return this;
        }

        /** Starts the analytics with the key. */
        public void build(Context context, String apiKey) {
            // Only stores the flag and key; the real Flurry agent starts its sessions.
            FlurryAgent.logging = withLogging;
            FlurryAgent.apiKey = apiKey;
        }
    }
}

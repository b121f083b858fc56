package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request, made by its builder a_2.
 */
public class d_2 {
    public static class a_2 {
        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}

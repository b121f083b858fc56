/*
 * Holds seven int constants with consecutive values. They are assigned in a static initializer, so
 * they are not compile-time constants and each reader loads them at runtime.
 */
package com.google.android.gms.ads.c;

public final class a_2 {
    public static final int s1;
    public static final int s2;
    public static final int s3;
    public static final int s4;
    public static final int s5;
    public static final int s6;
    public static final int s7;

    static {
        s1 = 2131623996;
        s2 = 2131623997;
        s3 = 2131623998;
        s4 = 2131623999;
        s5 = 2131624000;
        s6 = 2131624001;
        s7 = 2131624002;
    }

}

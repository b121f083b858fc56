/*
 * Process-wide mutable list of File objects, held in one static field for any code that refers to
 * it.
 */
package com.ixrovel.statusdownloader;

import java.io.File;
import java.util.ArrayList;

public class SharedFiles {
    public static ArrayList<File> files = new ArrayList<>();
}

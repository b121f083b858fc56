/*
 * Orders files newest first by last-modified time. The later file returns -1 and so sorts earlier,
 * and equal times compare as 0.
 */
package com.ixrovel.statusdownloader.gallery;

import java.io.File;
import java.util.Comparator;

class ModifiedDateComparator implements Comparator<File> {
    final PhotoFragment fragment;
    ModifiedDateComparator(PhotoFragment photoFragment) {
       fragment = photoFragment;
    }

    public int compare(File first, File second)
    {
        if (first.lastModified() > second.lastModified()) {
            return -1;
        }
        if (first.lastModified() < second.lastModified()) {
            return 1;
        }
        return 0;
    }
}

/*
 * Comparator that orders video files by last-modified time, ascending. It keeps the loading task
 * it was built for.
 */
package com.ixrovel.statusdownloader.gallery;

import java.io.File;
import java.util.Comparator;

class VideoFileComparator implements Comparator<File> {
    final VideoFragment.LoadVideosTask task;
    VideoFileComparator(VideoFragment.LoadVideosTask loadVideosTask) {
        task = loadVideosTask;
    }

    /**
     * Orders oldest first; LoadVideosTask reverses the result to newest first.
     */
    public int compare(File first, File second)
    {
        // Long.compare avoids the overflow that subtracting two millisecond timestamps could give.
        // Missing files report 0, so they sort first.
        return Long.compare(first.lastModified(), second.lastModified());
    }
}

/*
 * Accepts files whose name ends in .mp4, matched case-sensitively, so CLIP.MP4 is skipped.
 */
package com.ixrovel.statusdownloader.gallery;

import java.io.File;
import java.io.FileFilter;

class Mp4FileFilter implements FileFilter {
    final VideoFragment.LoadVideosTask task;
    Mp4FileFilter(VideoFragment.LoadVideosTask loadVideosTask) {
        task = loadVideosTask;
    }
    public boolean accept(File file)
    {
        return file.getName().endsWith(".mp4");
    }
}

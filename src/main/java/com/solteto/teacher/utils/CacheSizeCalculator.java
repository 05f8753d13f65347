/*
 * Lists the scan task's directory once, adds each entry's size through the task, records each
 * entry's last-modified time in the task's map, then publishes the size and entry count to the
 * task's shared counters.
 */
package com.solteto.teacher.utils;

import java.io.File;

class CacheSizeCalculator implements Runnable {
    final FileCache.CacheScanTask task;

    CacheSizeCalculator(FileCache.CacheScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        File[] files = task.directory.listFiles();
        // listFiles returns null when the path is not a readable directory, and the counters are
        // then left untouched.
        if (files == null) {
            return;
        }
        int totalSize = 0;
        int fileCount = 0;
        for (File file : files) {
            totalSize += task.getFileSize(file);
            fileCount += 1;
            task.fileTimes.put(file, file.lastModified());
        }
        task.totalSize.set(totalSize);
        task.fileCount.set(fileCount);
    }
}

package com.solteto.teacher.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The files of a disk cache folder, kept under a total size and a file count: when a write goes
 * over either limit, the least recently used files are deleted. ACache keeps its entries here.
 */
class FileCache {

    private FileCache() {
    }

    /**
     * One cache folder. Its totals start with a background scan of the folder
     * (CacheSizeCalculator) and then follow every write and delete.
     */
    static class CacheScanTask {
        final File directory;
        final AtomicLong totalSize = new AtomicLong();
        final AtomicInteger fileCount = new AtomicInteger();
        /** Last use of each file, in milliseconds. */
        final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        private final long sizeLimit;
        private final int countLimit;

        CacheScanTask(File directory, long sizeLimit, int countLimit) {
            this.directory = directory;
            this.sizeLimit = sizeLimit;
            this.countLimit = countLimit;
            // Failure is only logged; later writes into the folder then fail with IOException.
            if (!directory.exists() && !directory.mkdirs()) {
                LogUtils.e("FileCache", "cannot make cache folder " + directory);
            }
            // Started from the constructor, so the scan runs while the object is already in use.
            new Thread(new CacheSizeCalculator(this), "FileCacheScan").start();
        }

        long getFileSize(File file) {
            return file.length();
        }

        File fileFor(String name) {
            return new File(directory, name);
        }

        /**
         * Writes the bytes as the named file, replacing it, then trims the folder to its limits.
         */
        synchronized void write(String name, byte[] data) throws IOException {
            File file = fileFor(name);
            // -1 marks a new file. An existing empty file still counts as existing and does not
            // raise the count.
            long oldSize = file.exists() ? getFileSize(file) : -1;
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            if (oldSize >= 0) {
                // A replaced file changes only the size, by the difference: 100 bytes rewritten as
                // 40 subtracts 60.
                totalSize.addAndGet(getFileSize(file) - oldSize);
            } else {
                totalSize.addAndGet(getFileSize(file));
                fileCount.incrementAndGet();
            }
            touch(file);
            // Runs until both limits hold. The file just written is kept even if it alone exceeds
            // the size limit.
            while (fileCount.get() > countLimit || totalSize.get() > sizeLimit) {
                // Stops when there is no other file to delete or the delete fails, so the loop
                // cannot spin.
                if (!removeLeastUsed(file)) {
                    break;
                }
            }
        }

        /**
         * The named file's bytes, or null when there is no such file.
         */
        synchronized byte[] read(String name) throws IOException {
            File file = fileFor(name);
            if (!file.exists()) {
                return null;
            }
            // The length is cast to int, so a file of 2 GB or more is not read whole.
            byte[] data = new byte[(int) file.length()];
            InputStream in = new FileInputStream(file);
            try {
                int off = 0;
                int n;
                // read may return fewer bytes than asked, so the loop goes on until the buffer is
                // full or the file ends.
                while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                    off += n;
                }
            } finally {
                in.close();
            }
            // Reads count as use, so often-read files survive trimming.
            touch(file);
            return data;
        }

        synchronized boolean remove(String name) {
            return delete(fileFor(name));
        }

        /** The names of the files now in the folder. */
        synchronized String[] names() {
            String[] names = directory.list();
            return names == null ? new String[0] : names;
        }

        private void touch(File file) {
            long now = System.currentTimeMillis();
            file.setLastModified(now);
            fileTimes.put(file, now);
        }

        private boolean delete(File file) {
            // For a missing file only the stale time entry is dropped; the totals are not changed.
            if (!file.exists()) {
                fileTimes.remove(file);
                return false;
            }
            long size = getFileSize(file);
            // If the delete fails, the totals and the time entry stay as they were.
            if (!file.delete()) {
                return false;
            }
            totalSize.addAndGet(-size);
            fileCount.decrementAndGet();
            fileTimes.remove(file);
            return true;
        }

        /** Deletes the file used longest ago, never the one just written. */
        private boolean removeLeastUsed(File keep) {
            File oldest = null;
            long oldestTime = Long.MAX_VALUE;
            // Iterating a synchronizedMap requires holding its lock.
            synchronized (fileTimes) {
                for (Map.Entry<File, Long> entry : fileTimes.entrySet()) {
                    // Only files with a recorded time can be chosen, so files without one are
                    // never deleted here.
                    if (!entry.getKey().equals(keep) && entry.getValue() < oldestTime) {
                        oldest = entry.getKey();
                        oldestTime = entry.getValue();
                    }
                }
            }
            return oldest != null && delete(oldest);
        }
    }
}

/*
 * Packs a file, or the contents of a directory, into a zip archive, and extracts an archive into a
 * directory. zip walks directories recursively through addToZip, naming each entry by its path
 * under the source, without the source directory's own name. unzip creates parent folders before
 * writing each file and sends every output path through newOutFile, which rejects names that
 * resolve outside the output directory. IOExceptions are printed and rethrown, and unzip wraps
 * each one in a new IOException whose message carries the original text. Streams and the archive
 * are closed in finally blocks.
 */
package com.solteto.teacher.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * 压缩
     *
     * @param sourcePath
     *            待压缩的文件路径
     * @param zipPath
     *            生成的Zip路径
     * */
    public static void zip(String sourcePath, String zipPath)
            throws IOException {
        // Stays null until the stream opens, so the finally block closes only what was actually
        // opened.
        ZipOutputStream zos = null;
        try {
            File zipFile = new File(zipPath);
            File sourceFile = new File(sourcePath);
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            // A single file becomes one entry named by the file. For a directory only its children
            // are added, so a source docs holding a/b.txt yields the entry a/b.txt, not
            // docs/a/b.txt.
            if (sourceFile.isFile()) {
                addToZip(zos, sourceFile, "");
            } else {
                // When sourcePath does not exist, isFile is false and listFiles returns null, so
                // the loop throws a NullPointerException that the IOException catch does not
                // handle.
                File[] files = sourceFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    addToZip(zos, files[i], "");
                }
            }
        } catch (IOException e) {
            // IOExceptions are printed and passed on to the caller.
            e.printStackTrace();
            throw e;
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将文件或目录写入压缩包
     *
     * @param rootDir
     *            相对根目录
     * */
    private static void addToZip(ZipOutputStream zos, File file, String rootDir)
            throws IOException {
        FileInputStream fis = null;
        try {
            // Directories add no entry of their own; only files make entries, so an empty
            // directory does not appear in the archive.
            if (file.isDirectory()) {

                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // The prefix grows by one directory name and a slash per level: "" becomes
                    // "a/", then "a/b/".
                    addToZip(zos, files[i], rootDir + file.getName() + "/");
                }

            } else {
                byte[] buf = new byte[4096];
                fis = new FileInputStream(file);
                // Each entry is opened, filled with the file's bytes in 4096-byte chunks, and
                // closed before the next putNextEntry.
                zos.putNextEntry(new ZipEntry(rootDir + file.getName()));
                int len;
                while ((len = fis.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                }
                zos.closeEntry();
            }
        } catch (IOException e) {
            // A failure on one file is printed and passed on, which stops the zipping.
            e.printStackTrace();
            throw e;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 生成解压目录内的文件路径，路径不在解压目录内时抛出异常
     * */
    private static File newOutFile(String outDir, String name)
            throws IOException {
        // Canonical paths resolve .. segments, so an entry ../x under /out resolves outside /out
        // and fails the prefix test.
        File file = new File(outDir + File.separator + name);
        String basePath = new File(outDir).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator keeps a sibling such as /outdir2 from passing as inside /outdir,
        // while the equals check still accepts the directory itself.
        String prefix = basePath.endsWith(File.separator) ? basePath
                : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return file;
    }

    /**
     * 解压文件
     *
     * @param zipPath
     *            源压缩文件路径
     * @param outDir
     *            解压后要放到的目录
     * */
    public static void unzip(String zipPath, String outDir) throws IOException {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipPath);
            Enumeration<?> entries = zipFile.entries();
            ZipEntry entry = null;
            File tmpFile = new File(outDir);
            // The result of mkdirs is not checked; if the directory cannot be made, the failure
            // appears later when an output stream is opened.
            tmpFile.mkdirs();
            while (entries.hasMoreElements()) {
                entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    if (entry.isDirectory()) {
                        // 目录
                        String unzipFilePath = entry.getName();
                        // Removes the trailing slash that marks a directory entry, so img/sub/
                        // becomes img/sub.
                        unzipFilePath = unzipFilePath.substring(0,
                                unzipFilePath.length() - 1);
                        File unzipFile = newOutFile(outDir, unzipFilePath);
                        unzipFile.mkdirs();
                    } else {
                        // 文件

                        // 防dir被次序打乱 解压文件时先生成文件夹
                        int position = entryName.lastIndexOf("\\");
                        // Names may use backslashes or slashes, and everything before the last one
                        // found becomes a directory: a/b/c.txt creates a/b. This lets a file be
                        // written even when its directory entry comes later or is missing.
                        if (position != -1) {
                            File newFile = newOutFile(outDir,
                                    entryName.substring(0, position));
                            newFile.mkdirs(); // 生成内文件夹
                        }
                        position = entryName.lastIndexOf("/");
                        if (position != -1) {
                            File newFile = newOutFile(outDir,
                                    entryName.substring(0, position));
                            newFile.mkdirs(); // 生成内文件夹
                        }
                        // The full entry path goes through the same outside-the-directory check,
                        // and an existing file at that path is overwritten.
                        File unzipFile = newOutFile(outDir, entry.getName());
                        is = zipFile.getInputStream(entry);
                        fos = new FileOutputStream(unzipFile);
                        byte[] buff = new byte[1024];
                        int len = -1;
                        while ((len = is.read(buff)) != -1) {
                            fos.write(buff, 0, len);
                        }
                        fos.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                    // A failure on one entry stops extraction; the outer catch wraps it again, so
                    // the final message carries the 解压失败 prefix twice, and files already written
                    // stay on disk.
                    throw new IOException("解压失败：" + e.toString());

                } finally {
                    // Close errors are ignored, and both streams are closed before the next entry
                    // is read.
                    if (is != null) {

                        try {
                            is.close();

                        } catch (IOException e) {

                        }

                    }
                    if (fos != null) {

                        try {
                            fos.close();

                        } catch (IOException e) {

                        }

                    }
                }

            }

        } catch (IOException e) {
            e.printStackTrace();

            throw new IOException("解压失败：" + e.toString());

        } finally {
            // The archive is closed on success and on failure; an error while closing is ignored.
            if (zipFile != null) {

                try {
                    zipFile.close();

                } catch (IOException e) {

                }

            }
        }
    }
}

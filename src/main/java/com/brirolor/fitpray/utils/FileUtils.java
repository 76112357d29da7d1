/*
 * Whole-file byte helpers plus recursive delete and zip over java.io. Reads load the entire file
 * into memory; copyFile is simply readFile followed by saveFile, so an unreadable source produces
 * no target file. Read and write errors are printed and swallowed rather than thrown; only
 * ZipFolder lets exceptions out.
 */
package com.brirolor.fitpray.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件读写、复制、删除与打包
 */
public class FileUtils {

    /**
     * @return 文件内容, 读不到时为 null
     */
    public static byte[] readFile(String path) {
        File file = new File(path);
        // isFile is false for missing paths and directories, and both give null.
        if (!file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveFile(byte[] bytes, File file) {
        if (bytes == null) {
            return;
        }
        File parent = file.getParentFile();
        // Creates missing parent folders, so saving into a new folder works.
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file before writing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制文件, 目标目录不存在时先创建
     */
    public static void copyFile(String srcPath, String destPath) {
        saveFile(readFile(srcPath), new File(destPath));
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFileDir(File file) {
        // listFiles returns null for a plain file, which ends the recursion; children go first
        // because a directory must be empty before delete succeeds.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileDir(child);
            }
        }
        file.delete();
    }

    /**
     * 把目录 srcDir (连同目录名) 打包为 zipPath
     */
    public static void ZipFolder(String srcDir, String zipPath) throws Exception {
        File src = new File(srcDir);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // Entry names begin with the folder's own name, e.g. srcDir "/a/logs" yields "logs/"
            // and "logs/x.txt".
            addToZip(src, src.getName(), zip);
        }
    }

    private static void addToZip(File file, String name, ZipOutputStream zip) throws IOException {
        if (file.isDirectory()) {
            // The trailing slash marks a directory entry, so empty folders survive unzipping.
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToZip(child, name + "/" + child.getName(), zip);
                }
            }
        } else {
            zip.putNextEntry(new ZipEntry(name));
            try (FileInputStream in = new FileInputStream(file)) {
                // Copies in 8 KB chunks so large files never sit in memory whole.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    zip.write(buffer, 0, len);
                }
            }
            zip.closeEntry();
        }
    }
}

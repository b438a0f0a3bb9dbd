/*
 * Static helpers that list a directory's entries as FSFile wrappers, starting from a path, a File,
 * the root or external storage, and that read a file's extension, hidden status and human-readable
 * size.
 */
package com.fs.utils;

import android.os.Environment;

import com.fs.FSFile;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileUtils {
	public static String ROOT_PATH = "/";

	public static ArrayList<FSFile> getFileList() {
		return getFileList(ROOT_PATH);
	}

	public static ArrayList<FSFile> getStorageDirectoryFileList() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return getFileList(Environment.getExternalStorageDirectory());
		}
		// Null when external storage is not mounted, the same result getFileList gives for a
		// missing path.
		return null;
	}

	public static ArrayList<FSFile> getFileList(String path) {
		return getFileList(new File(path));
	}

	public static ArrayList<FSFile> getFileList(File dir) {
		// Stays null when dir is missing or not a directory, so callers must tell null apart from
		// an empty list, which means an empty or unreadable directory.
		ArrayList<FSFile> fileList = null;
		if (dir.exists() && dir.isDirectory()) {
			fileList = new ArrayList<FSFile>();
			// listFiles() returns null when the directory cannot be read
			File[] subFiles = dir.listFiles();
			if (subFiles != null) {
				for (File f : subFiles) {
					fileList.add(FSFile.wrap(f));
				}
			}
		}
		return fileList;
	}

	public static String getFileExtension(File file) {
		return getFileExtension(file.getName());
	}

	public static String getFileExtension(String name) {
		if (!name.contains(".")) {
			return null;
		}
		// Takes the text after the last dot, so "a.tar.gz" gives "gz" and ".bashrc" gives
		// "bashrc".
		return name.substring(name.lastIndexOf(".") + 1);
	}

	public static boolean isHideFile(File file) {
		return file.getName().startsWith(".");
	}

	public static String getFormatFileSizeString(File file) {
		String fileSizeString = "";
		// Directories get an empty string.
		if (!file.isDirectory()) {
			long fileSize = file.length();
			DecimalFormat df = new DecimalFormat("#0.00");
			if (fileSize < 1024) {
				fileSizeString = df.format((double) fileSize) + "B";
			} else if (fileSize < 1048576) {
				fileSizeString = df.format((double) fileSize / 1024) + "KB";
			} else if (fileSize < 1073741824) {
				fileSizeString = df.format((double) fileSize / 1048576) + "MB";
			} else {
				fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
			}
			// Whole values lose their decimals: 2048 bytes formats as "2.00KB" and becomes "2KB",
			// while 1536 stays "1.50KB".
			if (fileSizeString.contains(".00")) {
				fileSizeString = fileSizeString.replace(".00", "");
			}
		}
		return fileSizeString;
	}

}

/*
 * Produces a sorted copy of a file list: hidden files are dropped unless setShowHide(true) was
 * called first, and the rest are ordered with directories before files, then by name.
 */
package com.fs.utils;

import com.fs.FSFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FileFilter {
	private boolean showHide = false;

	public ArrayList<FSFile> getFilterList(ArrayList<FSFile> srcFiles) {
		ArrayList<FSFile> filterFiles = new ArrayList<FSFile>();
		// Empty input skips sorting and returns a new empty list.
		if (!srcFiles.isEmpty()) {
			for (FSFile file : srcFiles) {
				if (showHide == false && file.isHideFile()) {
					continue;
				}
				filterFiles.add(file);
			}
			Collections.sort(filterFiles, new FilterComparator());
		}
		return filterFiles;
	}

	public void setShowHide(boolean showHide) {
		this.showHide = showHide;
	}

	/**
	 * Directories sort ahead of files; two of the same kind compare by case-sensitive
	 * String.compareTo, so "B" sorts before "a".
	 */
	private class FilterComparator implements Comparator<FSFile> {
		@Override
		public int compare(FSFile lhs, FSFile rhs) {
			int comparison = 0;

			if (lhs.isDirectory() && rhs.isFile()) {
				comparison = -1;
			} else if (lhs.isFile() && rhs.isDirectory()) {
				comparison = 1;
			} else {
				comparison = lhs.getName().compareTo(rhs.getName());
			}
			return comparison;
		}
	}

}

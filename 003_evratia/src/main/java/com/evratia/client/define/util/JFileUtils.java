/*
 * Holds a folder and a file extension and makes Swing file choosers from them.
 */
package com.evratia.client.define.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Swing file choosers opened in one folder on files of one extension.
 */
public class JFileUtils {

	private final String dirPath;

	private final String extension;

	public JFileUtils(String dirPath, String extension) {
		this.dirPath = dirPath;
		this.extension = extension;
	}

	/** A chooser in the folder that shows folders and the files ending in ".extension". */
	public JFileChooser createFileChooser() {
		JFileChooser fc = new JFileChooser(new File(dirPath));
		// The extension is given without its dot, as in "xls"; FileNameExtensionFilter matches it
		// case-insensitively, and the filter's description reads "*.xls".
		fc.setFileFilter(new FileNameExtensionFilter("*." + extension, extension));
		return fc;
	}
}

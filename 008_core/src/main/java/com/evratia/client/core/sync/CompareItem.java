/*
 * Wraps a local File or a remote FTPFile with its modification time in milliseconds and its size,
 * so the two sides can be ordered by time.
 */
package com.evratia.client.core.sync;

import java.io.File;

import org.apache.commons.net.ftp.FTPFile;

public class CompareItem
implements Comparable {
	private FTPFile remoteFile;
	private File localFile;
	private long timestamp;
	private long size;

	public CompareItem(FTPFile f) {
		this.remoteFile = f;
		this.timestamp = f.getTimestamp().getTimeInMillis();
		this.size = f.getSize();
	}

	public CompareItem(File f) {
		this.localFile = f;
		this.timestamp = f.lastModified();
		this.size = f.length();
	}

	public long getSize() {
		return this.size;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public FTPFile getRemoteFile() {
		return this.remoteFile;
	}

	public File getLocalFile() {
		return this.localFile;
	}

	/**
	 * Returns 1 only when this item is strictly newer; equal times give -1, so 1000 against 1000
	 * yields -1.
	 */
	public int compareTo(Object o) {
		CompareItem c = (CompareItem)o;
		if (this.timestamp > c.getTimestamp()) {
			return 1;
		}
		return -1;
	}
}

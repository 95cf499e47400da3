/*
 * Plain bean with getters and setters; size and timestamp are longs, matching what java.io.File
 * length and lastModified return.
 */
package clt.oasis.server.common.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * A file of a server directory: its name, size in bytes and last-modified time in milliseconds.
 */
public class RemoteFile extends BaseObject {
	private String fileName;
	private long size;
	/**
	 * Milliseconds since the epoch, and 0 when never set.
	 */
	private long timestamp;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}

/*
 * Loads a profile file whole: init must run before getProfileBuffer; it sizes a heap buffer to the
 * channel's length, reads until the buffer is full or the stream ends, then flips it so reading
 * starts at 0 and stops at the bytes read. close releases only the file handle.
 */
package com.evratia.opus.cvp.functions.vesselopen.process;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads a whole profile (.cvp) file into a buffer: init opens and reads it, close releases the
 * file; the buffer stays readable after close.
 */
public class CVPFileReader {

	private RandomAccessFile file;

	private ByteBuffer profileBuffer;

	public void init(File cvpFile) throws IOException {
		file = new RandomAccessFile(cvpFile, "r");
		FileChannel channel = file.getChannel();
		profileBuffer = ByteBuffer.allocate((int) channel.size());
		// One read may return fewer bytes than asked, so the loop repeats; a negative count means
		// end of stream.
		while (profileBuffer.hasRemaining() && channel.read(profileBuffer) >= 0) {
		}
		profileBuffer.flip();
	}

	public void close() throws IOException {
		if (file != null) {
			file.close();
			file = null;
		}
	}

	public ByteBuffer getProfileBuffer() {
		return profileBuffer;
	}
}

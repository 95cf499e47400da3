/*
 * Copies files either byte for byte or as UTF-8 text with a literal substitution applied to each
 * line. Both methods log errors instead of throwing, so the caller gets no signal of failure, and
 * a failure partway through can leave a partial destination file.
 */
package com.evratia.client.core.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.apache.log4j.Logger;

public class StreamCopy {
	
	private static Logger log = Logger.getLogger(StreamCopy.class);

	public void copy(String aSrcFileName, String aDstFileName) {

		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(new File(aSrcFileName));
			// The destination is created or truncated before any reading starts.
			fos = new FileOutputStream(new File(aDstFileName));

			int bytesRead = 0;
			byte[] buffer = new byte[1024];

			// read may return fewer than 1024 bytes, so each pass writes only bytesRead bytes.
			while ((bytesRead = fis.read(buffer, 0, 1024)) != -1) {
				fos.write(buffer, 0, bytesRead);
			}
		} catch (FileNotFoundException e) {
			log.error(e);
		} catch (Exception e) {
			log.error(e);
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (FileNotFoundException e) {
				log.error(e);
			} catch (IOException e) {
				log.error(e);
			}
		}
	}

	/**
	 * Copies line by line, so every output line, including the last, ends with the platform line
	 * separator whatever the source used.
	 */
	public void copy(String aSrcFileName, String aDstFileName, String aFind,
			String aReplace) {
		BufferedReader reader = null;
		BufferedWriter writer = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(aSrcFileName)), "UTF8"));
			writer = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(new File(aDstFileName)), "UTF8"));
			
			String line = null;
			while((line = reader.readLine()) != null) {
				// String.replace is literal and replaces every occurrence. With aFind "${v}" and
				// aReplace "1", the line "x=${v}" becomes "x=1".
				writer.write(line.replace(aFind, aReplace));
				writer.newLine();			
			}
		} catch (FileNotFoundException e) {
			log.error(e);
		} catch (IOException e) {
			log.error(e);
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				log.error(e);
			}
		}
	}
}

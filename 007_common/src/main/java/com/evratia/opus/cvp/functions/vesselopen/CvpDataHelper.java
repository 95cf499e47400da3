/*
 * Holds one process-wide file version: CVPReqController.executeProfile writes it from a profile's
 * header and then reads it back to pick which fields each record carries.
 */
package com.evratia.opus.cvp.functions.vesselopen;

/**
 * What the last profile read says of itself: its file version, the header's major and minor
 * version joined ("10" for 1.0, "13" for 1.3, "20" for 2.0), as the profile writers join them.
 */
public class CvpDataHelper {

	private static CvpDataHelper instance;

	/**
	 * Stays empty until a header with at least three "^" fields has been read.
	 */
	private String fileVersion = "";

	public static CvpDataHelper getInstance() {
		if (instance == null) {
			instance = new CvpDataHelper();
		}
		return instance;
	}

	public String getFileVersion() {
		return fileVersion;
	}

	public void setFileVersion(String fileVersion) {
		this.fileVersion = fileVersion;
	}
}

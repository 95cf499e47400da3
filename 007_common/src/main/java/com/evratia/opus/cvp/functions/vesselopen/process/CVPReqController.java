package com.evratia.opus.cvp.functions.vesselopen.process;

import com.evratia.opus.cvp.model.Vessel;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Builds a vessel from profile text, or from a profile file of an older version.
 */
public class CVPReqController {

	private static CVPReqController instance;

	public static CVPReqController getInstance() {
		if (instance == null) {
			instance = new CVPReqController();
		}
		return instance;
	}

	/** The vessel of a profile file. */
	public Vessel executeMigration(File cvpFile) {
		CVPFileReader reader = new CVPFileReader();
		try {
			reader.init(cvpFile);
			reader.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return executeProfile(new String(reader.getProfileBuffer().array(), StandardCharsets.UTF_8));
	}

	/** The vessel of a profile text. */
	public Vessel executeProfile(String profileText) {
		// The reader of the profile text is not written yet.
		throw new UnsupportedOperationException("profile text reader not written");
	}
}

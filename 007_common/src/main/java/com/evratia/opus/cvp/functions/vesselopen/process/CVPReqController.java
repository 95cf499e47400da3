package com.evratia.opus.cvp.functions.vesselopen.process;

import com.evratia.opus.cvp.functions.vesselopen.CvpDataHelper;
import com.evratia.opus.cvp.functions.vesselopen.constants.CVPConstants;
import com.evratia.opus.cvp.model.Vessel;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Builds a vessel from profile text, or from a profile file of an older version.
 */
public class CVPReqController {

	private static final String LASHING_PATTERN = "Lashing Pattern=";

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
		// The header section is "Header=...^major^minor".
		String[] header = profileText.split(CVPConstants.SEPARATOR_PART, 2)[0].split("\\^");
		if (header.length >= 3) {
			CvpDataHelper.getInstance().setFileVersion(header[1].trim() + header[2].trim());
		}
		// The reader of the profile text is not written yet.
		throw new UnsupportedOperationException("profile text reader not written");
	}

	/**
	 * Writes a lashing pattern section ("Lashing Pattern=...+") into the profile file in place of
	 * the one it holds, or after its sections when it holds none.
	 */
	public static void replaceLashingPattern(File cvpFile, String lashingPattern) {
		try {
			String text = new String(Files.readAllBytes(cvpFile.toPath()), StandardCharsets.UTF_8);
			int start = text.indexOf(LASHING_PATTERN);
			int end = start < 0 ? -1 : text.indexOf('+', start);
			if (start < 0 || end < 0) {
				text = text + lashingPattern + CVPConstants.SEPARATOR_LINE;
			} else {
				text = text.substring(0, start) + lashingPattern + text.substring(end + 1);
			}
			Files.write(cvpFile.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

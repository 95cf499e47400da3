/*
 * Keeps one shared set of yes/no flags, one per table, and copies them to and from a tagged
 * section inside a profile file. getInstance gives every caller the same object.
 * readSavedInformation fills the flags from the file, the setters change them in memory, and
 * saveSavedInfoToCVP writes them back by replacing the old section or appending a new one. Reading
 * is lenient: a missing or unreadable file, an absent section or an absent key all count as saved,
 * and only an explicit N marks a table unsaved.
 */
package com.evratia.opus.cvp.model;

import com.evratia.opus.cvp.functions.vesselopen.constants.CVPConstants;
import com.evratia.opus.cvp.model.stability.Particular;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Which tables of the open profile have been saved. The flags are kept in the profile file, in its
 * "Saved Table=" section (name:Y/N fields), so that reopening the profile shows the same state.
 */
public class SavedTableInfo {

	/**
	 * Opens the section. Both reading and saving search for its first occurrence in the whole file
	 * text.
	 */
	private static final String SAVED_TABLE = "Saved Table=";

	/**
	 * Created on the first getInstance call and never replaced. State left by one profile
	 * therefore stays until initialize, setAll or readSavedInformation overwrites it.
	 */
	private static SavedTableInfo instance;

	/**
	 * Each flag pairs with a file key of the same name without the saved prefix, e.g. savedKNTable
	 * with KNTable. A new flag needs a line in setAll, readSavedInformation and
	 * saveSavedInfoToCVP, or it is neither reset, read nor stored.
	 */
	private boolean savedParticular;
	private boolean savedFrameTable;
	private boolean savedLightweight;
	private boolean savedConstants;
	private boolean savedBonjeanTable;
	private boolean savedTankArrangement;
	private boolean savedVolumeTable;
	private boolean savedAllowable;
	private boolean savedHydroTable;
	private boolean savedKNTable;
	private boolean savedDownFlooding;
	private boolean savedStowageSize;
	private boolean savedHatchCover;
	private boolean savedCellInformation;
	private boolean savedStackWeight;
	private boolean savedCellGuide;
	private boolean savedStowageLCG;
	private boolean savedStowageTCG;
	private boolean savedStowageVCG;
	private boolean savedAllowableTM;
	private boolean savedWindPressure;
	private boolean savedIMDGCert;
	private boolean savedCSMConfigure;
	private boolean savedLashingPattern;

	/**
	 * Lazily creates the single instance with every flag at the Java default, false.
	 */
	public static SavedTableInfo getInstance() {
		if (instance == null) {
			instance = new SavedTableInfo();
		}
		return instance;
	}

	/** No table saved, as for a new profile. */
	public void initialize() {
		// This is the opposite of the fallback in readSavedInformation, which marks every table
		// saved when there is nothing to read.
		setAll(false);
	}

	/**
	 * Writes one value into every flag. readSavedInformation calls it with true when the file is
	 * missing or cannot be read.
	 */
	public void setAll(boolean saved) {
		savedParticular = saved;
		savedFrameTable = saved;
		savedLightweight = saved;
		savedConstants = saved;
		savedBonjeanTable = saved;
		savedTankArrangement = saved;
		savedVolumeTable = saved;
		savedAllowable = saved;
		savedHydroTable = saved;
		savedKNTable = saved;
		savedDownFlooding = saved;
		savedStowageSize = saved;
		savedHatchCover = saved;
		savedCellInformation = saved;
		savedStackWeight = saved;
		savedCellGuide = saved;
		savedStowageLCG = saved;
		savedStowageTCG = saved;
		savedStowageVCG = saved;
		savedAllowableTM = saved;
		savedWindPressure = saved;
		savedIMDGCert = saved;
		savedCSMConfigure = saved;
		savedLashingPattern = saved;
	}

	/** Reads the flags kept for the profile; a profile without them has every table saved. */
	public void readSavedInformation(String cvpFileName) {
		// A path that is missing, or that names a directory, is treated as a profile with all
		// tables saved, and nothing is read.
		File file = new File(cvpFileName);
		if (!file.isFile()) {
			setAll(true);
			return;
		}
		Properties props = new Properties();
		try {
			// Reads the whole file as UTF-8 text, because the section can sit anywhere in it.
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			int start = text.indexOf(SAVED_TABLE);
			if (start >= 0) {
				// Takes the text after the marker up to the first SEPARATOR_PART match;
				// String.split treats that constant as a regular expression. Each ^ becomes a line
				// break, so every name:value field is its own line, and Properties.load splits
				// each line at the colon. For example, Particular:N^FrameTable:Y^ gives
				// Particular=N and FrameTable=Y. Without the marker, props stays empty.
				props.load(new StringReader(text.substring(start + SAVED_TABLE.length()).split(CVPConstants.SEPARATOR_PART)[0].replace('^', '\n')));
			}
		} catch (IOException e) {
			// No flag is assigned before the read succeeds, so a failure never leaves a mix of old
			// and new values. Every table is marked saved instead.
			setAll(true);
			return;
		}
		// Only the exact value N clears a flag. A missing key yields null, and anything else,
		// lower-case n included, counts as saved. In the example above, Particular becomes false,
		// while FrameTable and every absent table become true.
		savedParticular = !"N".equals(props.getProperty("Particular"));
		savedFrameTable = !"N".equals(props.getProperty("FrameTable"));
		savedLightweight = !"N".equals(props.getProperty("Lightweight"));
		savedConstants = !"N".equals(props.getProperty("Constants"));
		savedBonjeanTable = !"N".equals(props.getProperty("BonjeanTable"));
		savedTankArrangement = !"N".equals(props.getProperty("TankArrangement"));
		savedVolumeTable = !"N".equals(props.getProperty("VolumeTable"));
		savedAllowable = !"N".equals(props.getProperty("Allowable"));
		savedHydroTable = !"N".equals(props.getProperty("HydroTable"));
		savedKNTable = !"N".equals(props.getProperty("KNTable"));
		savedDownFlooding = !"N".equals(props.getProperty("DownFlooding"));
		savedStowageSize = !"N".equals(props.getProperty("StowageSize"));
		savedHatchCover = !"N".equals(props.getProperty("HatchCover"));
		savedCellInformation = !"N".equals(props.getProperty("CellInformation"));
		savedStackWeight = !"N".equals(props.getProperty("StackWeight"));
		savedCellGuide = !"N".equals(props.getProperty("CellGuide"));
		savedStowageLCG = !"N".equals(props.getProperty("StowageLCG"));
		savedStowageTCG = !"N".equals(props.getProperty("StowageTCG"));
		savedStowageVCG = !"N".equals(props.getProperty("StowageVCG"));
		savedAllowableTM = !"N".equals(props.getProperty("AllowableTM"));
		savedWindPressure = !"N".equals(props.getProperty("WindPressure"));
		savedIMDGCert = !"N".equals(props.getProperty("IMDGCert"));
		savedCSMConfigure = !"N".equals(props.getProperty("CSMConfigure"));
		savedLashingPattern = !"N".equals(props.getProperty("LashingPattern"));
	}

	/**
	 * Rewrites the profile file in place with the current flags. The file must already exist: a
	 * failed read prints the stack trace and writes nothing.
	 */
	public void saveSavedInfoToCVP(String cvpFileName) {
		Properties props = new Properties();
		// Every flag is written as Y or N, so a saved section always carries all keys and
		// readSavedInformation never has to fall back to the absent-key default for them.
		props.setProperty("Particular", savedParticular ? "Y" : "N");
		props.setProperty("FrameTable", savedFrameTable ? "Y" : "N");
		props.setProperty("Lightweight", savedLightweight ? "Y" : "N");
		props.setProperty("Constants", savedConstants ? "Y" : "N");
		props.setProperty("BonjeanTable", savedBonjeanTable ? "Y" : "N");
		props.setProperty("TankArrangement", savedTankArrangement ? "Y" : "N");
		props.setProperty("VolumeTable", savedVolumeTable ? "Y" : "N");
		props.setProperty("Allowable", savedAllowable ? "Y" : "N");
		props.setProperty("HydroTable", savedHydroTable ? "Y" : "N");
		props.setProperty("KNTable", savedKNTable ? "Y" : "N");
		props.setProperty("DownFlooding", savedDownFlooding ? "Y" : "N");
		props.setProperty("StowageSize", savedStowageSize ? "Y" : "N");
		props.setProperty("HatchCover", savedHatchCover ? "Y" : "N");
		props.setProperty("CellInformation", savedCellInformation ? "Y" : "N");
		props.setProperty("StackWeight", savedStackWeight ? "Y" : "N");
		props.setProperty("CellGuide", savedCellGuide ? "Y" : "N");
		props.setProperty("StowageLCG", savedStowageLCG ? "Y" : "N");
		props.setProperty("StowageTCG", savedStowageTCG ? "Y" : "N");
		props.setProperty("StowageVCG", savedStowageVCG ? "Y" : "N");
		props.setProperty("AllowableTM", savedAllowableTM ? "Y" : "N");
		props.setProperty("WindPressure", savedWindPressure ? "Y" : "N");
		props.setProperty("IMDGCert", savedIMDGCert ? "Y" : "N");
		props.setProperty("CSMConfigure", savedCSMConfigure ? "Y" : "N");
		props.setProperty("LashingPattern", savedLashingPattern ? "Y" : "N");
		StringBuilder section = new StringBuilder(SAVED_TABLE);
		// stringPropertyNames returns a set with no fixed order, so the field order can differ
		// between saves. Reading does not depend on that order.
		for (String name : props.stringPropertyNames()) {
			section.append(name + ":" + props.getProperty(name) + "^");
		}
		// The section is closed with SEPARATOR_PART2, which is the string the next save searches
		// for to find where this section stops.
		section.append(CVPConstants.SEPARATOR_PART2);
		try {
			File file = new File(cvpFileName);
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			int start = text.indexOf(SAVED_TABLE);
			// The closing separator is searched for only from the marker onward, so an earlier
			// SEPARATOR_PART2 in the file is ignored.
			int end = start < 0 ? -1 : text.indexOf(CVPConstants.SEPARATOR_PART2, start);
			// With no marker, or a marker without a closing separator after it, the new section is
			// appended at the end of the file and the old text stays where it was.
			if (start < 0 || end < 0) {
				text = text + section;
			} else {
				// Cuts out the old section together with its closing separator and splices in the
				// new one. For example, head + old section + separator + tail becomes head + new
				// section + tail, and the rest of the file is unchanged.
				text = text.substring(0, start) + section + text.substring(end + CVPConstants.SEPARATOR_PART2.length());
			}
			// Overwrites the whole file with the rebuilt text, encoded as UTF-8.
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isSavedParticular() {
		return savedParticular;
	}

	/**
	 * Setters change memory only. The file reflects them after saveSavedInfoToCVP runs.
	 */
	public void setSavedParticular(boolean savedParticular) {
		this.savedParticular = savedParticular;
	}

	public boolean isSavedFrameTable() {
		return savedFrameTable;
	}

	public void setSavedFrameTable(boolean savedFrameTable) {
		this.savedFrameTable = savedFrameTable;
	}

	public boolean isSavedLightweight() {
		return savedLightweight;
	}

	public void setSavedLightweight(boolean savedLightweight) {
		this.savedLightweight = savedLightweight;
	}

	public boolean isSavedConstants() {
		return savedConstants;
	}

	public void setSavedConstants(boolean savedConstants) {
		this.savedConstants = savedConstants;
	}

	public boolean isSavedBonjeanTable() {
		return savedBonjeanTable;
	}

	public void setSavedBonjeanTable(boolean savedBonjeanTable) {
		this.savedBonjeanTable = savedBonjeanTable;
	}

	public boolean isSavedTankArrangement() {
		return savedTankArrangement;
	}

	public void setSavedTankArrangement(boolean savedTankArrangement) {
		this.savedTankArrangement = savedTankArrangement;
	}

	public boolean isSavedVolumeTable() {
		return savedVolumeTable;
	}

	public void setSavedVolumeTable(boolean savedVolumeTable) {
		this.savedVolumeTable = savedVolumeTable;
	}

	public boolean isSavedAllowable() {
		return savedAllowable;
	}

	public void setSavedAllowable(boolean savedAllowable) {
		this.savedAllowable = savedAllowable;
	}

	public boolean isSavedHydroTable() {
		return savedHydroTable;
	}

	public void setSavedHydroTable(boolean savedHydroTable) {
		this.savedHydroTable = savedHydroTable;
	}

	public boolean isSavedKNTable() {
		return savedKNTable;
	}

	public void setSavedKNTable(boolean savedKNTable) {
		this.savedKNTable = savedKNTable;
	}

	public boolean isSavedDownFlooding() {
		return savedDownFlooding;
	}

	public void setSavedDownFlooding(boolean savedDownFlooding) {
		this.savedDownFlooding = savedDownFlooding;
	}

	public boolean isSavedStowageSize() {
		return savedStowageSize;
	}

	public void setSavedStowageSize(boolean savedStowageSize) {
		this.savedStowageSize = savedStowageSize;
	}

	public boolean isSavedHatchCover() {
		return savedHatchCover;
	}

	public void setSavedHatchCover(boolean savedHatchCover) {
		this.savedHatchCover = savedHatchCover;
	}

	public boolean isSavedCellInformation() {
		return savedCellInformation;
	}

	public void setSavedCellInformation(boolean savedCellInformation) {
		this.savedCellInformation = savedCellInformation;
	}

	public boolean isSavedStackWeight() {
		return savedStackWeight;
	}

	public void setSavedStackWeight(boolean savedStackWeight) {
		this.savedStackWeight = savedStackWeight;
	}

	public boolean isSavedCellGuide() {
		return savedCellGuide;
	}

	public void setSavedCellGuide(boolean savedCellGuide) {
		this.savedCellGuide = savedCellGuide;
	}

	public boolean isSavedStowageLCG() {
		return savedStowageLCG;
	}

	public void setSavedStowageLCG(boolean savedStowageLCG) {
		this.savedStowageLCG = savedStowageLCG;
	}

	public boolean isSavedStowageTCG() {
		return savedStowageTCG;
	}

	public void setSavedStowageTCG(boolean savedStowageTCG) {
		this.savedStowageTCG = savedStowageTCG;
	}

	public boolean isSavedStowageVCG() {
		return savedStowageVCG;
	}

	public void setSavedStowageVCG(boolean savedStowageVCG) {
		this.savedStowageVCG = savedStowageVCG;
	}

	public boolean isSavedAllowableTM() {
		return savedAllowableTM;
	}

	public void setSavedAllowableTM(boolean savedAllowableTM) {
		this.savedAllowableTM = savedAllowableTM;
	}

	public boolean isSavedWindPressure() {
		return savedWindPressure;
	}

	public void setSavedWindPressure(boolean savedWindPressure) {
		this.savedWindPressure = savedWindPressure;
	}

	public boolean isSavedIMDGCert() {
		return savedIMDGCert;
	}

	public void setSavedIMDGCert(boolean savedIMDGCert) {
		this.savedIMDGCert = savedIMDGCert;
	}

	public boolean isSavedCSMConfigure() {
		return savedCSMConfigure;
	}

	public void setSavedCSMConfigure(boolean savedCSMConfigure) {
		this.savedCSMConfigure = savedCSMConfigure;
	}

	public boolean isSavedLashingPattern() {
		return savedLashingPattern;
	}

	/**
	 * Like the other setters, this has no check or side effect, and the order of setter calls does
	 * not matter.
	 */
	public void setSavedLashingPattern(boolean savedLashingPattern) {
		this.savedLashingPattern = savedLashingPattern;
	}
}

/*
 * Builds a Vessel from profile text: executeMigration decodes a file as UTF-8 for executeProfile,
 * which splits it into named sections, stores the header's version in CvpDataHelper, rejects all
 * but "13" and "20", and fills the vessel section by section through CVPFieldReader. Order
 * matters: General Particular sets the counts that size each bay's grid, bays precede the hatches
 * and lashing patterns built over them, check frames precede the S-values, frame list and
 * deviations keyed to them, and the table basis precedes the S-value keys. replaceLashingPattern
 * rewrites one section of a file.
 */
package com.evratia.opus.cvp.functions.vesselopen.process;

import com.evratia.opus.cvp.functions.vesselopen.CvpDataHelper;
import com.evratia.opus.cvp.functions.vesselopen.constants.CVPConstants;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DataSEType;
import com.evratia.opus.cvp.model.stability.DeviationStrength;
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.MinGm;
import com.evratia.opus.cvp.model.stability.Particular;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.stability.WindPressAK;
import com.evratia.opus.cvp.model.stability.WindPressBD;
import com.evratia.opus.cvp.model.stability.WindPressCB;
import com.evratia.opus.cvp.model.stability.WindPressTS;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Builds a vessel from profile text, or from a profile file of an older version.
 */
public class CVPReqController {

	/**
	 * Start of the lashing pattern section in raw file text; replaceLashingPattern replaces from
	 * here up to and including the next "+".
	 */
	private static final String LASHING_PATTERN = "Lashing Pattern=";

	private static CVPReqController instance;

	/**
	 * The controller keeps no state in instance fields, so the one lazily made instance can serve
	 * every read.
	 */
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
			// The whole file is already in the buffer, so the handle is released before the text
			// is decoded.
			reader.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// array() is the entire backing array, which init sized to the file's length.
		return executeProfile(new String(reader.getProfileBuffer().array(), StandardCharsets.UTF_8));
	}

	/**
	 * The vessel of a profile text (version 1.3 or 2.0, as ExportProfile13Text and
	 * ExportProfile20Text write it): each "Name=" section is read into the part of the model it
	 * was written from; the hatches, the design counts and each bay's slot grid are rebuilt from
	 * the bays.
	 */
	public Vessel executeProfile(String profileText) {
		// Keyed by section name; a record list may be missing when the text has no such section.
		HashMap<String, List<String>> sections = readSections(profileText);
		// The header section is "Header=...^major^minor".
		String[] header = profileText.split(CVPConstants.SEPARATOR_PART, 2)[0].split("\\^");
		if (header.length >= 3) {
			// For example "Header=...^2^0" gives "20". With fewer than three header fields the
			// version is left as an earlier read set it, empty on the first read, and the check
			// below decides on that value.
			CvpDataHelper.getInstance().setFileVersion(header[1].trim() + header[2].trim());
		}
		String version = CvpDataHelper.getInstance().getFileVersion();
		// Version 1.0 ("10") or any other text stops here, before a vessel is built.
		if (!"13".equals(version) && !"20".equals(version)) {
			throw new UnsupportedOperationException("profile version " + version + " is not read");
		}
		boolean v20 = "20".equals(version);

		// The Vessel constructor takes the section's first field; readParticular continues with
		// the same reader from the second field.
		CVPFieldReader fields = new CVPFieldReader(first(sections, "General Particular"));
		Vessel vessel = new Vessel(fields.next());
		vessel.setVersion(version);
		// The S-values are keyed as the table basis says, so it is read first.
		readTableBasis(vessel.getTableBasis(), first(sections, "Table Basis"));
		// Must run before readBays: it sets the maximum deck and hold row and tier counts that
		// size every bay's record and slot grid.
		int bridgeEndBay = readParticular(vessel, fields, v20);
		readDataStartEnd(vessel.getDataSEDTO(), first(sections, "Data Start End"));
		readVisibility(vessel.getPVesselDTO(), first(sections, "Visibility"));
		// The whole list is passed because each bay has its own record; KN Curve and Bonjean
		// likewise keep one record per line.
		readBays(vessel, sections.get("Bay"), v20);
		// Hatches are grouped from the bays just read, so this must follow readBays.
		readHatches(vessel, first(sections, "Hatch"), bridgeEndBay);
		// Check frames must be in place before readSValue, readFrameList and readDeviation iterate
		// them.
		readCheckFrames(vessel, first(sections, "Frame"));
		readTanks(vessel, first(sections, "Tank"));
		readLightShip(vessel, first(sections, "Light Ship"));
		readDeadWeight(vessel, first(sections, "Deadweight"));
		readFlood(vessel, first(sections, "Flood"));
		readKnCurve(vessel, sections.get("KN Curve"));
		readHydro(vessel, first(sections, "Hydrodata"));
		readSValue(vessel, first(sections, "S-Value"));
		readLashing(vessel.getLashingDTO(), first(sections, "Lashing"));
		// Pattern entries are counted per bay, so bays must already be read.
		readLashingPattern(vessel, first(sections, "Lashing Pattern"));
		readWindPress(vessel, first(sections, "Wind Press"));
		readFrameList(vessel, first(sections, "Frame List"));
		readBonjean(vessel, sections.get("Bonjean"));
		readMinGm(vessel, first(sections, "MinGm"));
		readImdg(vessel, first(sections, "IMDGCert"));
		readDeviation(vessel, first(sections, "Factor"));
		readWindOthers(vessel, first(sections, "WindOthers"));
		return vessel;
	}

	/**
	 * The sections by name, each as its records: a section's records are its lines, each without
	 * the "Name=" that some sections (Bay, Bonjean) put before every line.
	 */
	private HashMap<String, List<String>> readSections(String profileText) {
		HashMap<String, List<String>> sections = new HashMap<String, List<String>>();
		// A section such as "Bay=a^...\r\nBay=b^..." arrives as one part here, its records split
		// below.
		for (String part : profileText.split(CVPConstants.SEPARATOR_PART)) {
			// Three or more CRLFs in a row leave leading CRLFs on the next part after the split;
			// removing them keeps the name at the start.
			part = part.replaceAll("^(\r\n)+", "");
			int eq = part.indexOf('=');
			// Parts with no "=", such as an empty tail after the last separator, are dropped.
			if (eq < 0) {
				continue;
			}
			// The name is everything before the first "=", so a name cannot itself contain "=".
			String name = part.substring(0, eq);
			List<String> records = new ArrayList<String>();
			for (String line : part.split(CVPConstants.SEPARATOR_LINE)) {
				// Only lines that start with the section's own "Name=" lose it; eq + 1 is that
				// prefix's length. The first line always has it, and other lines are kept whole.
				records.add(line.startsWith(name + "=") ? line.substring(eq + 1) : line);
			}
			// A section name that appears twice keeps only the later section's records.
			sections.put(name, records);
		}
		return sections;
	}

	private String first(HashMap<String, List<String>> sections, String name) {
		List<String> records = sections.get(name);
		// A missing or empty section gives "", which CVPFieldReader reads as no fields, so the
		// section's reader sees only zeros and empty text.
		return records == null || records.isEmpty() ? "" : records.get(0);
	}

	/**
	 * General Particular: the particulars, the design counts and the section counts. Returns the
	 * bay index one past the bridge hatch's end bay (0: no bridge).
	 */
	private int readParticular(Vessel vessel, CVPFieldReader fields, boolean v20) {
		Particular p = vessel.getPVesselDTO();
		Design d = vessel.getDVesselDTO();
		p.setVesselName(fields.nextString());
		p.setCallSign(fields.nextString());
		p.setNationality(fields.nextString());
		p.setOperator(fields.nextString());
		p.setSatelliteCode(fields.nextString());
		p.setLoydCode(fields.nextString());
		p.setWidth(fields.nextFloat());
		p.setDepth(fields.nextFloat());
		p.setLoa(fields.nextFloat());
		p.setLbp(fields.nextFloat());
		p.setMaxTeu(fields.nextFloat());
		p.setGrossTon(fields.nextFloat());
		p.setSummerDraftSea(fields.nextFloat());
		p.setNetTon(fields.nextFloat());
		p.setDisplacement(fields.nextFloat());
		p.setDeadWeight(fields.nextFloat());
		p.setShipClass(fields.nextString());
		d.setMaxDeckRow(fields.nextInt());
		d.setMaxHoldRow(fields.nextInt());
		d.setMaxDeckTier(fields.nextInt());
		d.setMaxHoldTier(fields.nextInt());
		d.setMaxBay(fields.nextInt());
		// The grid is as wide as the wider of deck and hold and stacks the tiers: for example deck
		// 13 and hold 11 rows give 13 rows, and 6 deck plus 9 hold tiers give 15 tiers.
		d.setMaxRow(Math.max(d.getMaxDeckRow(), d.getMaxHoldRow()));
		d.setMaxTier(d.getMaxDeckTier() + d.getMaxHoldTier());
		// One past the bridge hatch's end bay; the bridge hatch itself is found in readHatches.
		int bridgeEndBay = fields.nextInt();
		p.setMinDraft(fields.nextString());
		p.setMaxDraft(fields.nextString());
		// The hatch count is that of the hatches the bays make (readHatches).
		fields.skip(1);
		p.setTopHeight(fields.nextString());
		p.setAntennaHeight(fields.nextFloat());
		p.setShaftHeight(fields.nextString());
		p.setPropellorDp(fields.nextString());
		p.setAirDraftDistFromAP(fields.nextString());
		p.setMidDraftDist(fields.nextString());
		p.setFwdDraftDist(fields.nextString());
		p.setLightWgt(fields.nextFloat());
		p.setLightLcg(fields.nextFloat());
		p.setLightVcg(fields.nextFloat());
		p.setBeforeCalLightTcg(fields.nextString());
		// check frame, tank, 1, 1, flood counts: the sections' own records give them
		fields.skip(1);
		// The tank count is stored on both the vessel and the particulars.
		vessel.setMaxTank(fields.nextInt());
		p.setMaxTank(vessel.getMaxTank());
		fields.skip(3);
		// The KN curve count is kept on the particulars; the field that follows is skipped unread.
		p.setNoKncurve(fields.nextInt());
		fields.skip(1);
		p.setNoSValue(fields.nextString());
		p.setShipType(fields.nextString());
		p.setTropicalDraftHarbor(fields.nextFloat());
		p.setTropicalDraftSea(fields.nextFloat());
		p.setSummerDraftHarbor(fields.nextFloat());
		p.setWinterDraftHarbor(fields.nextFloat());
		p.setWinterDraftSea(fields.nextFloat());
		p.setHullNumber(fields.nextString());
		p.setShipBuilder(fields.nextString());
		p.setServiceSpeed(fields.nextFloat());
		p.setPpDiameter(fields.nextFloat());
		p.setPpCenterDist2Keel(fields.nextFloat());
		p.setPpDist2Ap(fields.nextFloat());
		p.setClassification(fields.nextString());
		p.setClassification2(fields.nextString());
		p.setKeelDepth(fields.nextFloat());
		// Only 2.0 records carry these four trailing fields; a 1.3 record ends at the keel depth.
		if (v20) {
			d.setEnginePos(fields.nextInt());
			p.setVesselRemark(fields.nextString());
			p.setBlockCoefficient(fields.nextFloat());
			p.setVesselLocalName(fields.nextString());
		}
		return bridgeEndBay;
	}

	private void readDataStartEnd(DataSEType data, String record) {
		// The start and interval pairs of the tables; readSValue takes its drafts from the S-value
		// pair.
		CVPFieldReader fields = new CVPFieldReader(record);
		data.setHydroStart(fields.nextFloat());
		data.setHydroIntervalt(fields.nextFloat());
		data.setKNStart(fields.nextFloat());
		data.setKNInterval(fields.nextFloat());
		data.setBonjeanStart(fields.nextFloat());
		data.setBonjeanInterval(fields.nextFloat());
		data.setSValueStart(fields.nextFloat());
		data.setSValueInterval(fields.nextFloat());
		data.setMaxDraft(fields.nextFloat());
		data.setMaxDZ(fields.nextFloat());
		data.setWinStart(fields.nextString());
		data.setWinInterval(fields.nextString());
	}

	private void readVisibility(Particular p, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		p.setVpDistance(fields.nextFloat());
		p.setVpHeight(fields.nextFloat());
		p.setFp2fe(fields.nextFloat());
		p.setVisbilityIMO(fields.nextFloat());
		p.setVisbilitySuez(fields.nextFloat());
		p.setVisbilityPanama(fields.nextFloat());
		// Replaces the value readParticular set for the same property.
		p.setAirDraftDistFromAP(fields.nextString());
	}

	/**
	 * One "Bay=" record per bay: its numbers, the design's count of deck and hold rows and tiers,
	 * the deck cells row by row (deck tiers from the top), then the hold cells, which sit under the
	 * middle deck rows and below the deck tiers in the bay's slot grid, then clearances and frames.
	 */
	private void readBays(Vessel vessel, List<String> records, boolean v20) {
		// With no Bay section there are no bays, so readHatches makes no hatches and
		// readLashingPattern returns at once.
		if (records == null) {
			return;
		}
		Design d = vessel.getDVesselDTO();
		// Offset of hold row 0 in the slot grid, centring the hold rows under the deck rows; for
		// example deck 13 and hold 11 give (13 - 11) / 2 = 1, and integer division makes deck 12
		// and hold 9 give 1.
		int holdGap = (d.getMaxDeckRow() - d.getMaxHoldRow()) / 2;
		for (int i = 0; i < records.size(); i++) {
			// Blank records, such as a trailing line, are skipped without using up a bay index.
			if (records.get(i).length() == 0) {
				continue;
			}
			CVPFieldReader fields = new CVPFieldReader(records.get(i));
			Bay bay = new Bay(vessel.getVesselCode());
			// The index is the bay's position in the bay list, so indices stay consecutive even
			// when blank records are skipped.
			bay.setBayIdx(vessel.getBayList().size());
			bay.setBayNo(fields.nextString());
			bay.setHatchNo(fields.nextString());
			bay.setHoldNo(fields.nextString());
			bay.setBaySize(fields.nextString());
			bay.setBaseTier(fields.nextString());
			bay.setLcgDeck(fields.nextString());
			bay.setLcgHold(fields.nextString());
			// Any bay size other than "20", including "40" or null, gives cell size 4.
			bay.setCellSize("20".equals(bay.getBaySize()) ? 2 : 4);

			// The record's field order is fixed: deck rows, hold rows, deck tiers, hold tiers,
			// deck cells, hold cells, hatch types and clearances, then frames, so these reads must
			// not be reordered.
			bay.setDeckRowList(readRows(vessel, fields, d.getMaxDeckRow(), "D"));
			bay.setHoldRowList(readRows(vessel, fields, d.getMaxHoldRow(), "H"));
			// The row numbers by the rows of the slot grid: the hold rows under the middle deck rows.
			bay.setDeckRows(rowNos(bay.getDeckRowList(), d.getMaxRow(), 0));
			bay.setHoldRows(rowNos(bay.getHoldRowList(), d.getMaxRow(), holdGap));
			bay.setMaxDeckStackWgt(rowWeights(bay.getDeckRowList(), d.getMaxRow(), 0));
			bay.setMaxHoldStackWgt(rowWeights(bay.getHoldRowList(), d.getMaxRow(), holdGap));
			// Deck tiers take grid indices 0 to maxDeckTier - 1 and hold tiers the indices after
			// them.
			bay.setDeckTierList(readTiers(bay, fields, d.getMaxDeckTier(), "D", 0));
			bay.setHoldTierList(readTiers(bay, fields, d.getMaxHoldTier(), "H", d.getMaxDeckTier()));
			String[] tiers = new String[d.getMaxTier()];
			for (int t = 0; t < tiers.length; t++) {
				// For example 6 deck and 9 hold tiers: tiers[0..5] hold deck tier numbers and
				// tiers[6..14] hold tier numbers; readTiers always returns as many tiers as asked,
				// so both get calls stay in range.
				tiers[t] = t < d.getMaxDeckTier() ? bay.getDeckTierList().get(t).getTierNo()
						: bay.getHoldTierList().get(t - d.getMaxDeckTier()).getTierNo();
			}
			bay.setTiers(tiers);
			// the top hold tier's index: deck tiers lie above it
			bay.setMaxHoldTier(d.getMaxDeckTier());

			// Both grids are [row][tier]; slots no row covers, such as the deck-only rows beside
			// the hold, stay null in slots and 0 in cells.
			bay.setSlots(new Cell[d.getMaxRow()][d.getMaxTier()]);
			bay.setCells(new int[d.getMaxRow()][d.getMaxTier()]);
			for (int r = 0; r < d.getMaxDeckRow(); r++) {
				for (int t = 0; t < d.getMaxDeckTier(); t++) {
					// Deck cells are written row by row, with each row's tiers innermost, so the
					// record lists a whole deck row before the next.
					bay.getDeckCellList().add(readCell(vessel, bay, fields, r, t, v20));
				}
			}
			for (int r = 0; r < d.getMaxHoldRow(); r++) {
				for (int t = 0; t < d.getMaxHoldTier(); t++) {
					// Hold cells shift right by holdGap and down by the deck tier count: with gap
					// 1 and 6 deck tiers, hold row 0 tier 0 lands in slots[1][6].
					bay.getHoldCellList().add(readCell(vessel, bay, fields, r + holdGap, t + d.getMaxDeckTier(), v20));
				}
			}
			bay.setStartRow(0);
			bay.setEndRow(d.getMaxRow() - 1);
			bay.setStartTier(0);
			bay.setEndTier(d.getMaxTier() - 1);

			// Four type fields per deck row, one per quarter cell; 13 deck rows read 52 fields.
			byte[] hatchTypes = new byte[d.getMaxDeckRow() * 4];
			for (int j = 0; j < hatchTypes.length; j++) {
				hatchTypes[j] = (byte) fields.nextInt();
			}
			bay.setGHatchType(hatchTypes);
			// The hatch cover clearances are written for the hold rows, from the middle of the deck
			// rows' array.
			int[] hatchClear = new int[d.getMaxHoldRow()];
			int[] hatchCoverClr = new int[d.getMaxDeckRow()];
			for (int j = 0; j < hatchClear.length; j++) {
				hatchClear[j] = fields.nextInt();
				// The bounds check keeps the shifted index inside the deck array; with gap 1,
				// hatchClear[0] goes to hatchCoverClr[1], and deck rows 0 and 12 stay 0.
				if (j + holdGap >= 0 && j + holdGap < hatchCoverClr.length) {
					hatchCoverClr[j + holdGap] = hatchClear[j];
				}
			}
			bay.setGHatchClearType(hatchClear);
			bay.setHatchCoverClr(hatchCoverClr);
			// One more field than there are hold rows: 11 hold rows read 12 clearances.
			int[] cellClear = new int[d.getMaxHoldRow() + 1];
			for (int j = 0; j < cellClear.length; j++) {
				cellClear[j] = fields.nextInt();
			}
			bay.setCellGuideClr(cellClear);
			// Both setters receive the same array object, so a change made through one is seen
			// through the other.
			bay.setGCellClearType(cellClear);
			// Eight fields are passed over unread.
			fields.skip(8);
			bay.setHoldAftframe(fields.nextString());
			bay.setHoldFwdframe(fields.nextString());
			bay.setDeckAftframe(fields.nextString());
			bay.setDeckFwdframe(fields.nextString());
			// 2.0 ends a record with the remark; its unmixed flag comes from the Hatch section in
			// readHatches, while 1.3 carries the flag here.
			if (v20) {
				bay.setBayRemark(fields.nextString());
			} else {
				bay.setUnMixedHatch(fields.nextInt());
			}

			// Both loaded-weight arrays are sized by deck rows and start at zero.
			bay.setLoadedDeckWgt(new int[d.getMaxDeckRow()]);
			bay.setLoadedHoldWgt(new int[d.getMaxDeckRow()]);
			// Where each hold row lies across the bay, in quarter cells: its index plus the hold
			// rows' move ("moved").
			int[] pos = new int[d.getMaxRow()];
			for (int j = 0; j < d.getMaxHoldRow(); j++) {
				// Moved is parsed as a float and truncated. Example: gap 1, hold row 2 with moved
				// "1" gives pos[3] = 2 * 4 + 1 = 9. Grid rows with no hold row keep 0, which
				// readHatchCovers tells apart through the null hold row numbers.
				pos[j + holdGap] = j * 4 + (int) Float.parseFloat(((Row) bay.getHoldRowList().get(j)).getMoved());
			}
			bay.setPos(pos);
			// Needs the hold row numbers and pos set above, so it runs last, before the bay is
			// listed.
			readHatchCovers(bay, hatchTypes, pos);
			vessel.getBayList().add(bay);
		}
	}

	/**
	 * The bay's hatch covers from its hatch types (one a quarter cell across the deck rows, 0: none): each run of
	 * covered quarters is a cover, at its first quarter and the quarter after its last (the pairs the bay and
	 * pattern views draw), over the deck rows of those quarters and the hold rows whose quarters (pos) meet them.
	 */
	private void readHatchCovers(Bay bay, byte[] hatchTypes, int[] pos) {
		// Pairs per cover: coverPos[2k] is its first quarter and coverPos[2k + 1] the quarter
		// after its last.
		int[] coverPos = new int[hatchTypes.length];
		// Runs need a zero between them, so at most half the quarters can start one, and half the
		// length is enough for every cover.
		int[][] rows = new int[4][hatchTypes.length / 2];
		int covers = 0;
		for (int j = 0; j < hatchTypes.length; j++) {
			if (hatchTypes[j] != 0) {
				// A run starts only after a zero or at index 0; adjacent non-zero types of
				// different values belong to one cover. Example: types 0,1,1,0,2,2,2,0 give two
				// covers and coverPos 1,3,4,7.
				if (j == 0 || hatchTypes[j - 1] == 0) {
					coverPos[covers++ * 2] = j;
				}
				// Every covered quarter moves the current cover's end one quarter on, so the end
				// is set by its last quarter.
				coverPos[covers * 2 - 1] = j + 1;
			}
		}
		for (int k = 0; k < covers; k++) {
			// Quarters map to deck rows by dividing by 4: cover 4 to 7 lies over deck row 1 alone,
			// cover 1 to 3 over deck row 0.
			rows[0][k] = coverPos[k * 2] / 4;
			rows[1][k] = (coverPos[k * 2 + 1] - 1) / 4;
			// -1 stays in the end hold row when no hold row meets the cover; the start hold row
			// then stays 0.
			rows[3][k] = -1;
			// Going from the highest grid row down leaves rows[2] at the lowest matching row,
			// while the max keeps rows[3] at the highest.
			for (int r = pos.length - 1; r >= 0; r--) {
				// A hold row at pos p spans quarters p to p + 3 and meets the cover [s, e) when p
				// < e and p + 4 > s; pos 4 meets cover 4 to 7 since 4 < 7 and 8 > 4.
				if (bay.getHoldRows()[r] != null && pos[r] < coverPos[k * 2 + 1] && pos[r] + 4 > coverPos[k * 2]) {
					rows[2][k] = r;
					rows[3][k] = Math.max(rows[3][k], r);
				}
			}
		}
		bay.setHatchCoverCnt(covers);
		bay.setHatchCoverPos(coverPos);
		bay.setShiftStartDeck(rows[0]);
		bay.setShiftEndDeck(rows[1]);
		bay.setShiftStartHold(rows[2]);
		bay.setShiftEndHold(rows[3]);
	}

	/**
	 * Each row takes four fields in this order; idx is the row's position in its own deck or hold
	 * list, not its grid row.
	 */
	private List<Row> readRows(Vessel vessel, CVPFieldReader fields, int count, String holdDeck) {
		List<Row> rows = new ArrayList<Row>();
		for (int j = 0; j < count; j++) {
			Row row = new Row(vessel.getVesselCode());
			row.setIdx(j);
			row.setHoldDeck(holdDeck);
			row.setRowNo(fields.nextString());
			row.setMoved(fields.nextString());
			row.setWeight(fields.nextString());
			row.setTcg(fields.nextString());
			rows.add(row);
		}
		return rows;
	}

	private String[] rowNos(List rows, int maxRow, int gap) {
		String[] rowNos = new String[maxRow];
		for (int j = 0; j < rows.size(); j++) {
			// With gap 1 and 11 hold rows this fills rowNos[1..11], leaving [0] and [12] null;
			// readHatchCovers relies on those nulls.
			rowNos[j + gap] = ((Row) rows.get(j)).getRowNo();
		}
		return rowNos;
	}

	/** The stack weights by the rows of the slot grid, placed as rowNos places the row numbers. */
	private int[] rowWeights(List rows, int maxRow, int gap) {
		int[] weights = new int[maxRow];
		for (int j = 0; j < rows.size(); j++) {
			// Each weight is parsed as a float and truncated; grid rows without a row keep 0.
			weights[j + gap] = (int) Float.parseFloat(((Row) rows.get(j)).getWeight());
		}
		return weights;
	}

	/** The tiers, each with its index in the slot grid (the hold tiers lie under the deck tiers: first). */
	private ArrayList<Tier> readTiers(Bay bay, CVPFieldReader fields, int count, String holdDeck, int first) {
		ArrayList<Tier> tiers = new ArrayList<Tier>();
		for (int j = 0; j < count; j++) {
			Tier tier = new Tier(bay.getVesselCode());
			tier.setIdx(first + j);
			tier.setHoldDeck(holdDeck);
			tier.setBayNo(bay.getBayNo());
			tier.setTierNo(fields.nextString());
			tier.setWeight(fields.nextString());
			tier.setVcg(fields.nextString());
			tiers.add(tier);
		}
		return tiers;
	}

	/** A cell record (stowage number, slot type, slot size, and in 2.0 the cone type) put at its slot. */
	private Cell readCell(Vessel vessel, Bay bay, CVPFieldReader fields, int rowIdx, int tierIdx, boolean v20) {
		// The cell carries its bay index and grid coordinates, the same ones it is stored at
		// below.
		Cell cell = new Cell(bay.getBayIdx(), rowIdx, tierIdx);
		cell.setVesselCode(vessel.getVesselCode());
		cell.setBayNo(bay.getBayNo());
		cell.setCellId(fields.nextString());
		// the file's slot codes (ExportProfileText.cvrtSlotType) as the model's letters: 1 V, 3 R, 4 L, 6 B
		String type = fields.nextString();
		// Only single-character codes are mapped; any other text, null included, is kept as
		// written.
		int code = type != null && type.length() == 1 ? "1346".indexOf(type) : -1;
		cell.setSlotType(code < 0 ? type : "VRLB".substring(code, code + 1));
		cell.setCellSlotSize(fields.nextString());
		if (v20) {
			cell.setConeType(fields.nextString());
		}
		bay.getSlots()[rowIdx][tierIdx] = cell;
		// Every slot whose type is not "0" is marked 1, a null type included.
		if (!"0".equals(cell.getSlotType())) {
			bay.getCells()[rowIdx][tierIdx] = 1;
		}
		return cell;
	}

	/**
	 * The hatches are the runs of bays with one hatch number, of the bays' size ("20", "40", or "B"
	 * when both); the Hatch section (2.0) gives each
	 * hatch its unmixed flag, reefer receptacles with door directions, and cranes. The bridge lies
	 * at the hatch whose end bay the General Particular names (one past it). Stowage Size makes a new
	 * vessel's hatches with it (no record, no bridge).
	 */
	public void readHatches(Vessel vessel, String record, int bridgeEndBay) {
		Hatch hatch = null;
		for (Bay bay : vessel.getBayList()) {
			// A new hatch starts at the first bay, at a bay with no hatch number, or where the
			// number differs from the run's first bay; numbers 01, 01, 02, 01 make three hatches.
			if (hatch == null || bay.getHatchNo() == null || !bay.getHatchNo().equals(vessel.getBay(hatch.getStartBay()).getHatchNo())) {
				hatch = new Hatch();
				hatch.setIndex(vessel.getHatchs().size());
				hatch.setStartBay(bay.getBayIdx());
				vessel.getHatchs().add(hatch);
			}
			// The end bay moves forward with every bay, so it ends at the run's last bay.
			hatch.setEndBay(bay.getBayIdx());
			hatch.getBays().put(Integer.valueOf(bay.getBayIdx()), bay);
			bay.setHatchIdx(hatch.getIndex());
		}
		// The Hatch record is one flat list of five fields per hatch, in hatch order.
		CVPFieldReader fields = new CVPFieldReader(record);
		for (Hatch each : vessel.getHatchs()) {
			// "20" or "40" when all its bays are of that size, else "B" (both)
			String type = null;
			for (Bay bay : each.getBays().values()) {
				// Once two sizes differ the type becomes TYPE_BOTH and stays so: sizes "20", "40",
				// "40" give "B".
				type = type == null || type.equals(bay.getBaySize()) ? bay.getBaySize() : each.getTYPE_BOTH();
			}
			each.setType(type);
			for (Bay bay : each.getBays().values()) {
				bay.setStartBay(each.getStartBay());
				bay.setEndBay(each.getEndBay());
				bay.setHatchType(type);
			}
			// A hatch beyond the record's fields, or every hatch when the section is missing,
			// keeps only what its bays gave.
			if (!fields.hasNext()) {
				continue;
			}
			String unMixed = fields.next();
			// An empty flag leaves the bays' own unmixed flags from readBays.
			if (unMixed.length() > 0) {
				each.setUnMixedHatch(unMixed);
				for (Bay bay : each.getBays().values()) {
					bay.setUnMixedHatch(Integer.parseInt(unMixed));
				}
			}
			String[] deck = fields.next().split(":", -1);
			// Each field is "receptacle:direction": "4:F" gives "4" and "F", while a field without
			// ":" gives a null direction.
			String[] hold = fields.next().split(":", -1);
			each.setRfReceptacleDeck(nullText(deck[0]));
			each.setDoorDirDeck(deck.length > 1 ? deck[1] : null);
			each.setRfReceptacleHold(nullText(hold[0]));
			each.setDoorDirHold(hold.length > 1 ? hold[1] : null);
			each.setShipCrane(nullText(fields.next()));
			each.setShipCraneAfter(nullText(fields.next()));
		}
		Design d = vessel.getDVesselDTO();
		d.setMaxHatch(vessel.getHatchs().size());
		// Stays -1 when bridgeEndBay is 0 or no hatch ends at bridgeEndBay - 1; bridgeEndBay 7
		// picks the hatch ending at bay index 6.
		d.setBridgePos(-1);
		for (Hatch each : vessel.getHatchs()) {
			if (bridgeEndBay > 0 && each.getEndBay() == bridgeEndBay - 1) {
				d.setBridgePos(each.getIndex());
			}
		}
	}

	private String nullText(String value) {
		return "null".equals(value) ? null : value;
	}

	/** Frame (1.3 on): the check frames, their count first; distance and light weight times 100. */
	private void readCheckFrames(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		// A missing section reads a count of 0, so no check frames are added.
		int count = fields.nextInt();
		for (int i = 0; i < count; i++) {
			CheckFrame frame = new CheckFrame(vessel.getVesselCode());
			frame.setCheckFrame(true);
			frame.setFrameNo(fields.nextString());
			// Read as an int and then divided, so 12345 gives 123.45 and any fraction in the field
			// is dropped first.
			frame.setDistance(fields.nextInt() / 100f);
			frame.setFactor(fields.nextInt());
			frame.setLightWeight(fields.nextInt() / 100f);
			frame.setShrfSeaPos(fields.nextFloat());
			frame.setShrfSeaNeg(fields.nextFloat());
			frame.setShrfHbrPos(fields.nextFloat());
			frame.setShrfHbrNeg(fields.nextFloat());
			frame.setBmSeaPos(fields.nextFloat());
			frame.setBmSeaNeg(fields.nextFloat());
			frame.setBmHbrPos(fields.nextFloat());
			frame.setBmHbrNeg(fields.nextFloat());
			frame.setTmSeaPos(fields.nextFloat());
			frame.setTmSeaNeg(fields.nextFloat());
			frame.setTmHbrPos(fields.nextFloat());
			frame.setTmHbrNeg(fields.nextFloat());
			vessel.getCheckFrameList().add(frame);
		}
	}

	/**
	 * Tank (1.3 on): each tank's data (capacity, distances and centres times 100, density times
	 * 1000), its volume count, then the volume table column by column.
	 */
	private void readTanks(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		// Stops when no field with text remains, so the empty field after the last "^" does not
		// start a tank.
		while (fields.hasNext()) {
			TankInfo tank = new TankInfo(vessel.getVesselCode());
			tank.setIdx(vessel.getTankList().size());
			tank.setTkName(fields.nextString());
			tank.setTkType(fields.nextString());
			// For example capacity 123456 gives 1234.56, and density 1025 gives 1.025.
			tank.setCapacity(fields.nextFloat() / 100f);
			tank.setDensity(fields.nextFloat() / 1000f);
			tank.setAftDist(fields.nextFloat() / 100f);
			tank.setFwdDist(fields.nextFloat() / 100f);
			tank.setTLCG(fields.nextFloat() / 100f);
			tank.setTVCG(fields.nextFloat() / 100f);
			tank.setTTCG(fields.nextFloat() / 100f);
			tank.setTkNo(fields.nextInt());
			tank.setTfsmMax(fields.nextInt());
			tank.setTfsmMin(fields.nextInt());
			// The volume count comes before the middle fields but is used after them, when the
			// table follows.
			int count = fields.nextInt();
			tank.setMidBtm(textList(fields.nextString()));
			tank.setMidTop(textList(fields.nextString()));
			tank.setMidPrt(fields.nextInt());
			tank.setMidStb(fields.nextInt());
			ArrayList<TankVolume> volumes = new ArrayList<TankVolume>();
			for (int i = 0; i < count; i++) {
				TankVolume volume = new TankVolume(vessel.getVesselCode());
				volume.setIdx(i);
				volume.setTkName(tank.getTkName());
				volume.setTkNo(String.valueOf(tank.getTkNo()));
				volumes.add(volume);
			}
			// The table comes one column at a time: all levels, then all volumes, and so on, 6 *
			// count fields; 3 volumes read 18.
			for (TankVolume volume : volumes) volume.setLevel(fields.nextFloat() / 100f);
			for (TankVolume volume : volumes) volume.setVolumn(fields.nextFloat() / 100f);
			for (TankVolume volume : volumes) volume.setTLCG(fields.nextFloat() / 100f);
			for (TankVolume volume : volumes) volume.setTVCG(fields.nextFloat() / 100f);
			for (TankVolume volume : volumes) volume.setTTCG(fields.nextFloat() / 100f);
			for (TankVolume volume : volumes) volume.setTFSM(fields.nextFloat());
			tank.setTankVolume(volumes);
			vessel.getTankList().add(tank);
		}
	}

	/** A list as the writer prints one ("[a, b]"); null for "null". */
	private ArrayList textList(String value) {
		if (value == null) {
			return null;
		}
		// Only one leading "[" and one trailing "]" are removed: "[a, b]" gives a and b, and "[]"
		// an empty list.
		value = value.replaceAll("^\\[|\\]$", "");
		return value.length() == 0 ? new ArrayList() : new ArrayList(Arrays.asList(value.split(", ")));
	}

	private void readLightShip(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		while (fields.hasNext()) {
			WeightDistribute weight = new WeightDistribute(vessel.getVesselCode());
			// Light ship rows take six plain values with no scaling; deadweight rows below take
			// eight in a different order, item and weight first.
			weight.setAftDist(fields.nextFloat());
			weight.setFwdDist(fields.nextFloat());
			weight.setLcg(fields.nextFloat());
			weight.setTcg(fields.nextFloat());
			weight.setVcg(fields.nextFloat());
			weight.setWeight(fields.nextFloat());
			vessel.getLgtWgtList().add(weight);
		}
	}

	private void readDeadWeight(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		while (fields.hasNext()) {
			WeightDistribute weight = new WeightDistribute(vessel.getVesselCode());
			weight.setAftDist(fields.nextFloat());
			weight.setFwdDist(fields.nextFloat());
			weight.setItem(fields.nextString());
			weight.setWeight(fields.nextFloat());
			weight.setLcg(fields.nextFloat());
			weight.setVcg(fields.nextFloat());
			weight.setTcg(fields.nextFloat());
			weight.setFsm(fields.nextFloat());
			vessel.getDeadWgtList().add(weight);
		}
	}

	/** Flood: basis and flooding angle (times 100). */
	private void readFlood(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		while (fields.hasNext()) {
			DownFloodingAngle angle = new DownFloodingAngle(vessel.getVesselCode());
			angle.setBasisValue(fields.nextFloat());
			// For example 4500 gives 45.0.
			angle.setFloodingAngel(fields.nextFloat() / 100f);
			vessel.getFloodAngles().add(angle);
		}
	}

	/** KN Curve (1.3 on): one line per trim, "Key^trim^", then basis, 0 and nine KN values (times 1000) per curve. */
	private void readKnCurve(Vessel vessel, List<String> records) {
		if (records == null) {
			return;
		}
		for (String record : records) {
			CVPFieldReader fields = new CVPFieldReader(record);
			// Lines that do not begin with "Key" are skipped.
			if (!"Key".equals(fields.next())) {
				continue;
			}
			float trim = fields.nextFloat();
			ArrayList<KnCurve> curves = new ArrayList<KnCurve>();
			// Each curve takes eleven fields: basis, the skipped 0, and nine KN values, such as
			// 2345 giving 2.345.
			while (fields.hasNext()) {
				KnCurve curve = new KnCurve(vessel.getVesselCode());
				curve.setIdx(curves.size());
				curve.setTrim(trim);
				curve.setBasisValue(fields.nextFloat());
				fields.skip(1);
				curve.setAngle5(fields.nextFloat() / 1000f);
				curve.setAngle10(fields.nextFloat() / 1000f);
				curve.setAngle20(fields.nextFloat() / 1000f);
				curve.setAngle30(fields.nextFloat() / 1000f);
				curve.setAngle40(fields.nextFloat() / 1000f);
				curve.setAngle50(fields.nextFloat() / 1000f);
				curve.setAngle60(fields.nextFloat() / 1000f);
				curve.setAngle70(fields.nextFloat() / 1000f);
				curve.setAngle80(fields.nextFloat() / 1000f);
				curve.addKnList();
				curves.add(curve);
			}
			// A trim that appears twice keeps only the later curves.
			vessel.getKnCurves().put(Float.valueOf(trim), curves);
		}
	}

	/**
	 * Hydrodata (1.3 on): "Key^trim^" before each trim's rows of nine values: draft, displacement,
	 * volume and TPC times 100, MTC times 10, LCB, LCF, KB and KMT times 100.
	 */
	private void readHydro(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		ArrayList<Hydrostatic> rows = null;
		float trim = 0f;
		// All trims come in one record, each "Key" opening the list the rows after it join.
		while (fields.hasNext()) {
			String value = fields.next();
			if ("Key".equals(value)) {
				trim = fields.nextFloat();
				rows = new ArrayList<Hydrostatic>();
				vessel.getHydros().put(Float.valueOf(trim), rows);
				continue;
			}
			Hydrostatic row = new Hydrostatic(vessel.getVesselCode());
			row.setIdx(rows.size());
			row.setTrim(trim);
			// The draft is the field already read as value, parsed as written with no scaling;
			// unlike nextFloat, an empty field here throws.
			row.setDraft(Float.parseFloat(value));
			row.setDisplacement(fields.nextFloat() / 100f);
			row.setVolume(fields.nextFloat() / 100f);
			row.setTpc(fields.nextFloat() / 100f);
			// MTC is divided by 10, so 2345 gives 234.5; the others by 100.
			row.setMtc(fields.nextFloat() / 10f);
			row.setLcb(fields.nextFloat() / 100f);
			row.setLcf(fields.nextFloat() / 100f);
			row.setKb(fields.nextFloat() / 100f);
			row.setKmt(fields.nextFloat() / 100f);
			rows.add(row);
		}
	}

	/**
	 * S-Value: fifty rows of four values per check frame, kept under the frame number or the
	 * distance ("0.000") as the table basis says; the drafts run from the S-value start by its
	 * interval. The zero rows that pad a frame's table to fifty are not kept.
	 */
	private void readSValue(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		DataSEType data = vessel.getDataSEDTO();
		DecimalFormat df3 = new DecimalFormat("0.000");
		for (CheckFrame frame : vessel.getCheckFrameList()) {
			ArrayList<SValue> values = new ArrayList<SValue>();
			int used = 0;
			// Two hundred fields are read per check frame, whether or not its rows are kept, so
			// the frames stay aligned with the record.
			for (int j = 0; j < 50; j++) {
				SValue value = new SValue(vessel.getVesselCode());
				value.setIdx(j);
				value.setFrameNo(frame.getFrameNo());
				// For example start 2.0 and interval 0.2 give row 10 a draft of 4.0.
				value.setDraft(data.getSValueStart() + j * data.getSValueInterval());
				value.setBuoyancy(fields.nextFloat());
				value.setBuoyancyTrim(fields.nextFloat());
				value.setBuoyancyMoment(fields.nextFloat());
				value.setBmtTrim(fields.nextFloat());
				values.add(value);
				if (value.getBuoyancy() != 0 || value.getBuoyancyTrim() != 0 || value.getBuoyancyMoment() != 0
						|| value.getBmtTrim() != 0) {
					// used ends one past the last non-zero row, so zero rows before it are kept:
					// non-zero rows up to 29 keep 30 rows.
					used = j + 1;
				}
			}
			// A frame whose rows are all zero gets no entry.
			if (used > 0) {
				String key = vessel.getTableBasis().isUseFrameNoInBonjean() ? frame.getFrameNo()
						: df3.format(frame.getDistance());
				vessel.getSValues().put(key, new ArrayList<SValue>(values.subList(0, used)));
			}
		}
	}

	/** Lashing (1.3 on): rod elasticity, diameters and lengths, and the wind speed. */
	private void readLashing(Lashing lashing, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		// Nine fields in fixed order; a missing section leaves all of them 0.
		lashing.setRodElasticLong(fields.nextFloat());
		lashing.setRodElasticShort(fields.nextFloat());
		lashing.setRodDiameterLong(fields.nextFloat());
		lashing.setRodDiameterShort(fields.nextFloat());
		lashing.setRodLengthL1(fields.nextFloat());
		lashing.setRodLengthS1(fields.nextFloat());
		lashing.setRodLengthL2(fields.nextFloat());
		lashing.setRodLengthS2(fields.nextFloat());
		lashing.setSpeedWind(fields.nextFloat());
	}

	/**
	 * Lashing Pattern: per bay 31 fore and 31 after pattern codes, then the fore and after
	 * bridges: 31 each as the profile writer writes them, one each as the plan's pattern editor
	 * writes them (its section ends with "+").
	 */
	private void readLashingPattern(Vessel vessel, String record) {
		if (record.endsWith("+")) {
			// The trailing "+" is cut so it is not read as a field.
			record = record.substring(0, record.length() - 1);
		}
		CVPFieldReader fields = new CVPFieldReader(record);
		int bays = vessel.getBayList().size();
		if (bays == 0) {
			return;
		}
		// Fields per bay minus the 62 pattern codes; the - 1 discounts the empty field after the
		// final "^". Ten bays written by the profile writer give (1241 - 1) / 10 - 62 = 62, by the
		// pattern editor (641 - 1) / 10 - 62 = 2.
		int bridges = (fields.remaining() - 1) / bays - 62;
		for (int i = 0; i < bays; i++) {
			LashPattern pattern = new LashPattern(vessel.getVesselCode());
			for (int j = 0; j < 31; j++) pattern.addLashingPatternFore(fields.next());
			for (int j = 0; j < 31; j++) pattern.addLashingPatternAfter(fields.next());
			// Any count other than 2, including the negative one an empty section gives, reads 31
			// bridge codes each.
			if (bridges == 2) {
				pattern.addLashingBridgeFore(fields.next());
				pattern.addLashingBridgeAfter(fields.next());
			} else {
				for (int j = 0; j < 31; j++) pattern.addLashingBridgeFore(fields.next());
				for (int j = 0; j < 31; j++) pattern.addLashingBridgeAfter(fields.next());
			}
			vessel.addLashPatternList(pattern);
		}
	}

	/** Wind Press: the trim, then draft, wind area, water line length and heel lever per row. */
	private void readWindPress(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		// A section with no fields adds no wind press table.
		if (!fields.hasNext()) {
			return;
		}
		float trim = fields.nextFloat();
		ArrayList<WindPress> rows = new ArrayList<WindPress>();
		// One trim per section; each row takes four fields.
		while (fields.hasNext()) {
			WindPress row = new WindPress(vessel.getVesselCode());
			row.setIdx(rows.size());
			row.setTrim(trim);
			row.setDraft(fields.nextFloat());
			row.setWindArea(fields.nextFloat());
			row.setWaterLineLength(fields.nextFloat());
			row.setHeelLever(fields.nextFloat());
			rows.add(row);
		}
		vessel.getWindPresses().put(Float.valueOf(trim), rows);
	}

	/** Frame List: frame number and distance; a frame with a check frame of its number is one. */
	private void readFrameList(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		while (fields.hasNext()) {
			Frame frame = new Frame(vessel.getVesselCode());
			frame.setIdx(vessel.getFrameList().size());
			frame.setFrameNo(fields.nextString());
			// The distance is taken as written, not divided by 100 as check frame distances are.
			frame.setDistance(fields.nextFloat());
			// Every frame scans all check frames, so the cost grows with the product of the two
			// counts.
			for (CheckFrame check : vessel.getCheckFrameList()) {
				if (check.getFrameNo() != null && check.getFrameNo().equals(frame.getFrameNo())) {
					frame.setCheckFrame(true);
				}
			}
			vessel.getFrameList().add(frame);
		}
	}

	/** Bonjean: one line per frame: the frame number, then draft and area pairs. */
	private void readBonjean(Vessel vessel, List<String> records) {
		if (records == null) {
			return;
		}
		for (String record : records) {
			CVPFieldReader fields = new CVPFieldReader(record);
			if (!fields.hasNext()) {
				continue;
			}
			// The frame number is taken raw, so "null" stays text; a frame that appears twice
			// keeps only its later rows.
			String frameNo = fields.next();
			ArrayList<Bonjean> rows = new ArrayList<Bonjean>();
			while (fields.hasNext()) {
				Bonjean row = new Bonjean(vessel.getVesselCode());
				row.setIdx(rows.size());
				row.setFrameNo(frameNo);
				row.setDraft(fields.nextFloat());
				row.setArea(fields.nextFloat());
				rows.add(row);
			}
			vessel.getBonjeans().put(frameNo, rows);
		}
	}

	private void readMinGm(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		while (fields.hasNext()) {
			MinGm row = new MinGm(vessel.getVesselCode());
			row.setIdx(vessel.getMinGmList().size());
			row.setDraft(fields.nextFloat());
			row.setGm(fields.nextFloat());
			vessel.getMinGmList().add(row);
		}
	}

	/** IMDGCert: seven fields per restriction; the lists were written with "," for "+". */
	private void readImdg(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		while (fields.hasNext()) {
			ImdgRestrict restrict = new ImdgRestrict(vessel.getVesselCode());
			restrict.setIdx(vessel.getImdgRestrictList().size());
			restrict.setArea(fields.nextString());
			restrict.setCargo(fields.nextString());
			restrict.setCntrType(fields.nextString());
			restrict.setFlashPoint(fields.nextString());
			// next keeps "null" as text here; commas become "+", so "1,3" gives "1+3".
			restrict.setImdgList(fields.next().replace(',', '+'));
			restrict.setImdgType(fields.nextString());
			restrict.setRestrictBays(fields.next().replace(',', '+'));
			vessel.getImdgRestrictList().add(restrict);
		}
	}

	private void readTableBasis(TableBasis tableBasis, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		// A missing or empty section leaves the table basis as the vessel made it.
		if (!fields.hasNext()) {
			return;
		}
		tableBasis.setUseMidShipinFrame(fields.nextBoolean());
		tableBasis.setFullFrameData(fields.nextBoolean());
		tableBasis.setUseFrameNoInLightweight(fields.nextBoolean());
		tableBasis.setUseMidShipInLgtwgt(fields.nextBoolean());
		tableBasis.setUseMidShipInLgtwgtLCG(fields.nextBoolean());
		tableBasis.setApStandardLCGInLgtwgt(fields.nextBoolean());
		tableBasis.setUseMidShipInDeadweight(fields.nextBoolean());
		tableBasis.setUseMidShipInVolume(fields.nextBoolean());
		tableBasis.setUseSvalueInBonjean(fields.nextBoolean());
		tableBasis.setUseFrameNoInBonjean(fields.nextBoolean());
		tableBasis.setUseMidShipInBonjean(fields.nextBoolean());
		tableBasis.setUseMidShipInHydro(fields.nextBoolean());
		tableBasis.setUseTrimmedHydro(fields.nextBoolean());
		tableBasis.setUseDraftInKN(fields.nextBoolean());
		tableBasis.setUseTrimmedKN(fields.nextBoolean());
		tableBasis.setUseDraftInDownFlooding(fields.nextBoolean());
		tableBasis.setUseFrameInTankArrange(fields.nextBoolean());
		tableBasis.setUseMidShipInTankArrange(fields.nextBoolean());
		tableBasis.setUseTonMeterUnitInAllow(fields.nextBoolean());
		tableBasis.setUseTrimmedInWind(fields.nextBoolean());
		tableBasis.setUseTonMeterUnitInAllowTM(fields.nextBoolean());
		tableBasis.setUseMidShipInStowageLCG(fields.nextBoolean());
		tableBasis.setUseGmInMinGM(fields.nextBoolean());
		tableBasis.setUseDispInMinGM(fields.nextBoolean());
	}

	/**
	 * Factor: the entry count, then per displacement its key and one entry (condition, shear force
	 * and bending moment: ship's book, calculated, deviation) per check frame, in their order.
	 */
	private void readDeviation(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		// count is the total number of entries, and each key uses one per check frame: a count of
		// 6 with 3 check frames reads two keys.
		int count = fields.nextInt();
		int frames = vessel.getCheckFrameList().size();
		while (count > 0 && frames > 0 && fields.hasNext()) {
			String key = fields.next();
			ArrayList<DeviationStrength> entries = new ArrayList<DeviationStrength>();
			for (int i = 0; i < frames; i++) {
				DeviationStrength entry = new DeviationStrength();
				entry.setCheckFrame(vessel.getCheckFrameList().get(i));
				// Seven fields per entry, in this order.
				entry.setConditionNo(fields.nextInt());
				entry.setSfShipBookValue(fields.nextFloat());
				entry.setSfOpusValue(fields.nextFloat());
				entry.setSfDeviation(fields.nextFloat());
				entry.setBmShipBookValue(fields.nextFloat());
				entry.setBmOpusValue(fields.nextFloat());
				entry.setBmDeviation(fields.nextFloat());
				entries.add(entry);
			}
			vessel.getDeviationMap().put(key, entries);
			// Stops once count reaches 0 or below, with no check frames, or with no fields left.
			count -= frames;
		}
	}

	/** WindOthers: the BD, CB, AK and TS counts, then two values per entry in that order. */
	private void readWindOthers(Vessel vessel, String record) {
		CVPFieldReader fields = new CVPFieldReader(record);
		// A missing section reads four zero counts, so nothing is added.
		int bd = fields.nextInt();
		int cb = fields.nextInt();
		int ak = fields.nextInt();
		int ts = fields.nextInt();
		for (int i = 0; i < bd; i++) {
			WindPressBD value = new WindPressBD();
			value.setBd(fields.nextFloat());
			// The BD entries' second value is passed over unread.
			fields.skip(1);
			vessel.getWindPressBD().add(value);
		}
		for (int i = 0; i < cb; i++) {
			WindPressCB value = new WindPressCB();
			value.setCb(fields.nextFloat());
			value.setX2(fields.nextFloat());
			vessel.getWindPressCB().add(value);
		}
		for (int i = 0; i < ak; i++) {
			WindPressAK value = new WindPressAK();
			value.setAk(fields.nextFloat());
			value.setK(fields.nextFloat());
			vessel.getWindPressAK().add(value);
		}
		for (int i = 0; i < ts; i++) {
			WindPressTS value = new WindPressTS();
			value.setT(fields.nextFloat());
			value.setS(fields.nextFloat());
			vessel.getWindPressTS().add(value);
		}
	}

	/**
	 * Writes a lashing pattern section ("Lashing Pattern=...+") into the profile file in place of
	 * the one it holds, or after its sections when it holds none.
	 */
	public static void replaceLashingPattern(File cvpFile, String lashingPattern) {
		try {
			String text = new String(Files.readAllBytes(cvpFile.toPath()), StandardCharsets.UTF_8);
			// Only the first lashing pattern section in the file is replaced.
			int start = text.indexOf(LASHING_PATTERN);
			int end = start < 0 ? -1 : text.indexOf('+', start);
			if (start < 0 || end < 0) {
				// With no section, or no "+" after its name, the new text is appended after the
				// file's text, ending with a line separator.
				text = text + lashingPattern + CVPConstants.SEPARATOR_LINE;
			} else {
				// Everything from the old section's name through its "+" is dropped, so the new
				// text must carry its own closing "+".
				text = text.substring(0, start) + lashingPattern + text.substring(end + 1);
			}
			// The whole file is rewritten as UTF-8, the encoding executeMigration reads it in.
			Files.write(cvpFile.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

/*
 * Round-trips a vessel laid out as a new profile's stowage size lays it out: newVessel builds it,
 * save turns it into 2.0 profile text with the code V1, and CVPReqController.executeProfile reads
 * it back. Each test checks one part of the result: the bay, row, tier, slot and hatch layout and
 * the hydrostatic and lashing tables, the hatch covers, the Wind Press section, and the external
 * .evp text. The helpers section and bayNos cut the saved text and the read bay list into strings
 * the assertions compare. Every save first makes the vessel DataManager's current vessel.
 */
package com.evratia.client.define.function.vesselopen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.action.SaveAsVesselAction;
import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPReqController;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * A vessel laid out as a new profile's stowage size lays it out (4 bays in 2 hatches, 4 deck and
 * 2 hold rows, 2 deck and 2 hold tiers), saved as Save As saves it (2.0 profile text) and read back
 * by the profile reader, gives the bays, rows, tiers, slots, hatches and tables it was saved with.
 */
class ProfileRoundTripTest {

	@Test
	void savedProfileReadsBackIntoTheSameVessel() throws Exception {
		Vessel vessel = newVessel();
		DataManager.setMyVessel(vessel);
		String text = save(vessel);

		Vessel read = CVPReqController.getInstance().executeProfile(text);

		assertEquals("V1", read.getVesselCode());
		assertEquals(4, read.getBayList().size());
		// Bays come back in saved order; bay 04 never existed, so the fourth bay is 05.
		assertEquals("01 02 03 05", bayNos(read));
		// Index 3 is the fourth bay, 05, which is also the only bay in hatch 2.
		Bay bay = read.getBay(3);
		assertEquals("04 02 01 03", String.join(" ", bay.getDeckRows()));
		// rows by the rows of the slot grid: the hold rows under the middle deck rows
		assertEquals("[null, 02, 01, null]", java.util.Arrays.toString(bay.getHoldRows()));
		// Row 02 is at index 1 of the deck rows 04 02 01 03.
		assertEquals(1, bay.getRowIdx("02", 3));
		assertEquals("84 82 04 02", String.join(" ", bay.getTiers()));
		// deck tiers are those above the top hold tier's index
		assertEquals(2, bay.getMaxHoldTier());
		// the file's slot codes (1, 3) as the model's letters (V, R)
		assertEquals("V", bay.getSlot(1, 0).getSlotType());
		// Slot (1, 0) is deck row index 1, row 02, and tier index 0, tier 84, so with bay 05 its
		// id is 05 + 02 + 84.
		assertEquals("050284", bay.getSlot(1, 0).getCellId());
		assertEquals("R", bay.getSlot(2, 3).getSlotType());
		// the hold tiers by their index in the slot grid, under the deck tiers
		assertEquals("[2, 3]", "[" + bay.getHoldTierList().get(0).getIdx() + ", " + bay.getHoldTierList().get(1).getIdx() + "]");
		// 2 deck tiers plus 2 hold tiers.
		assertEquals(4, read.getDVesselDTO().getMaxTier());

		assertEquals(2, read.getDVesselDTO().getMaxHatch());
		Hatch hatch = read.getHatch(0);
		// Bays 0 to 2 were given hatch number 1 and bay 3 hatch number 2, so hatch index 0 holds
		// the first three bays.
		assertEquals("[0, 1, 2]", hatch.getBays().keySet().toString());
		assertEquals("[3]", read.getHatch(1).getBays().keySet().toString());
		assertEquals(1, bay.getHatchIdx());
		assertEquals("B", hatch.getType());

		// The trim 0 table's second row was saved with draft 1 + 1 = 2 and displacement 1234.56 +
		// 1111.11 = 2345.67.
		Hydrostatic row = (Hydrostatic) read.getHydros(0f).get(1);
		assertEquals(2.0f, row.getDraft());
		assertEquals(2345.67f, row.getDisplacement(), 0.001f);
		assertEquals(1.5f, row.getKmt(), 0.001f);

		// Only the fourth bay's lashing pattern was given a fore entry.
		LashPattern pattern = (LashPattern) read.getLashPatternList().get(3);
		assertEquals("1234", pattern.getLashingPatternFore().get(0));
		// The read pattern has an entry at index 30 even though only one was saved, filled with
		// 0000.
		assertEquals("0000", pattern.getLashingPatternFore().get(30));

		// saved again and read again, the bays are written as before (the read bays hold their hold
		// rows by the slot grid's rows, so the hold cells' stowage numbers are written too)
		DataManager.setMyVessel(read);
		String again = save(read);
		Vessel readAgain = CVPReqController.getInstance().executeProfile(again);
		// Slot (2, 3) is grid row 2, which the read bay maps to hold row 01, and tier index 3,
		// tier 02, so the id is 05 + 01 + 02.
		assertEquals("050102", readAgain.getBay(3).getSlot(2, 3).getCellId());
		DataManager.setMyVessel(readAgain);
		// Compares the second save with a third one, so once a vessel has been through the reader,
		// saving it is stable.
		assertEquals(section(again, "Bay="), section(save(readAgain), "Bay="));
	}

	@Test
	void hatchTypesReadBackAsTheBaysHatchCovers() throws Exception {
		Vessel vessel = newVessel();
		// bay 05 covered in two runs of quarter cells, 0-6 and 8-15, as Cell Information's marquee marks them
		byte[] types = vessel.getBay(3).getGHatchType();
		// Quarter cells 0 to 6 and 8 to 15 are covered; the 0 at index 7 splits them into two
		// covers.
		java.util.Arrays.fill(types, (byte) 1);
		types[7] = 0;
		DataManager.setMyVessel(vessel);

		Bay bay = CVPReqController.getInstance().executeProfile(save(vessel)).getBay(3);

		// One cover for each run of non-zero types.
		assertEquals(2, bay.getHatchCoverCnt());
		// Each cover appears as a start and an end position with the end exclusive: 0 to 7 and 8
		// to 16.
		assertEquals("[0, 7, 8, 16]", java.util.Arrays.toString(java.util.Arrays.copyOf(bay.getHatchCoverPos(), 4)));
		// deck rows 0-1 and 2-3; the hold rows (grid rows 1 and 2 at quarters 2 and 6) under each cover
		assertEquals(0, bay.getShiftStartDeck()[0]);
		assertEquals(1, bay.getShiftEndDeck()[0]);
		assertEquals(2, bay.getShiftStartDeck()[1]);
		assertEquals(3, bay.getShiftEndDeck()[1]);
		assertEquals(1, bay.getShiftStartHold()[0]);
		assertEquals(2, bay.getShiftEndHold()[0]);
		assertEquals(2, bay.getShiftStartHold()[1]);
		assertEquals(2, bay.getShiftEndHold()[1]);
	}

	/** Wind Press of two trims: the second trim is a field of its own after the first trim's rows. */
	@Test
	void windPressOfTwoTrimsKeepsEveryField() throws Exception {
		Vessel vessel = newVessel();
		// Each trim gets its own one-row list in the map, keyed by the trim as a float.
		for (int trim = 0; trim < 2; trim++) {
			WindPress row = new WindPress("");
			row.setTrim(trim);
			row.setDraft(5 + trim);
			row.setWindArea(100);
			row.setWaterLineLength(200);
			row.setHeelLever(3);
			ArrayList<WindPress> rows = new ArrayList<WindPress>();
			rows.add(row);
			vessel.getWindPresses().put(Float.valueOf(trim), rows);
		}
		DataManager.setMyVessel(vessel);

		// Each row is written as trim, draft, wind area, waterline length and heel lever joined by
		// ^, and the second trim's fields follow the first trim's directly. For example, trim 1
		// gives 1.0^6.0^100.0^200.0^3.0.
		assertEquals("Wind Press=0.0^5.0^100.0^200.0^3.0^1.0^6.0^100.0^200.0^3.0", section(save(vessel), "Wind Press="));
	}

	/** Save As's external profile (.evp): a bay's lines carry the index of its hatch's lines. */
	@Test
	void externalProfileGivesEachBayItsHatchLine() throws Exception {
		Vessel vessel = newVessel();
		DataManager.setMyVessel(vessel);
		// Saved and read twice, as in the first test, so the vessel passed to the external export
		// is one the reader has built from its own output.
		Vessel read = CVPReqController.getInstance().executeProfile(save(vessel));
		DataManager.setMyVessel(read);
		read = CVPReqController.getInstance().executeProfile(save(read));
		// bridge and engine room aft of the last hatch
		read.getDVesselDTO().setBridgePos(1);
		read.getDVesselDTO().setEnginePos(1);
		DataManager.setMyVessel(read);

		// externalVesselProfile is private, so it is called through reflection on a new action,
		// which works on DataManager's current vessel.
		Method external = SaveAsVesselAction.class.getDeclaredMethod("externalVesselProfile");
		external.setAccessible(true);
		String text = (String) external.invoke(new SaveAsVesselAction());

		// The offset 8 skips "[Hatch]" plus its \r. Each hatch has a deck and a hold line except
		// the last two, which sit aft of the last hatch.
		assertEquals("V1^0^D^H^\rV1^0^H^H^\rV1^1^D^H^\rV1^1^H^H^\rV1^2^D^D^\rV1^3^D^F^\r",
				text.substring(text.indexOf("[Hatch]\r") + 8, text.indexOf("[Bay]")));
		// The offset 6 skips "[Bay]" plus its \r; each bay line runs to the next \r.
		for (String line : text.substring(text.indexOf("[Bay]\r") + 6, text.indexOf("[Cell]")).split("\r")) {
			// The fifth field is the hatch line index: 1 for bay 05 in the second hatch and 0 for
			// the others. The line itself is the failure message.
			assertEquals(line.startsWith("V1^05^") ? "1" : "0", line.split("\\^")[4], line);
		}
	}

	/**
	 * Sets the vessel's code to V1 as a side effect, so every saved and read vessel here has that
	 * code.
	 */
	private String save(Vessel vessel) throws Exception {
		ExportProfileText profileText = new ExportProfile20Text();
		vessel.getPVesselDTO().setVesselCode("V1");
		profileText.build(vessel);
		return profileText.getStringBuffer();
	}

	/**
	 * Cuts from the section's name up to the first blank line after it. A missing name or a
	 * missing blank line makes substring throw, which fails the test.
	 */
	private String section(String text, String name) {
		int start = text.indexOf(name);
		return text.substring(start, text.indexOf("\r\n\r\n", start));
	}

	/**
	 * Bay numbers joined by single spaces in list order; an empty list gives "".
	 */
	private String bayNos(Vessel vessel) {
		StringBuilder nos = new StringBuilder();
		for (Bay bay : vessel.getBayList()) {
			nos.append(nos.length() > 0 ? " " : "").append(bay.getBayNo());
		}
		return nos.toString();
	}

	/** The vessel of a new profile after its stowage size is entered, with a little filled in. */
	private Vessel newVessel() {
		Vessel vessel = new Vessel("");
		Design d = vessel.getDVesselDTO();
		// The layout of a new profile: 4 bays, 4 deck and 2 hold rows, 2 deck and 2 hold tiers,
		// with max row and max tier as the grid's 4 by 4.
		d.setMaxBay(4);
		d.setMaxDeckRow(4);
		d.setMaxHoldRow(2);
		d.setMaxDeckTier(2);
		d.setMaxHoldTier(2);
		d.setMaxRow(4);
		d.setMaxTier(4);
		d.setBridgePos(-1);
		String[] bayNos = { "01", "02", "03", "05" };
		for (int i = 0; i < 4; i++) {
			Bay bay = new Bay("");
			bay.setBayNo(bayNos[i]);
			bay.setBayIdx(i);
			// Bay index 1 (02) is the 40' bay, with 20' bays on each side of it in hatch 1.
			bay.setBaySize(i == 1 ? "40" : "20");
			bay.setHatchNo(i < 3 ? "1" : "2");
			bay.setHoldNo("0");
			bay.setBaseTier("0");
			bay.setLcgDeck("0");
			bay.setLcgHold("0");
			// The Row objects and the plain row number array list the same rows in the same order;
			// the reader is expected to rebuild both.
			bay.setDeckRowList(rows("D", new String[] { "04", "02", "01", "03" }, "0"));
			bay.setHoldRowList(rows("H", new String[] { "02", "01" }, "2"));
			bay.setDeckRows(new String[] { "04", "02", "01", "03" });
			bay.setHoldRows(new String[] { "02", "01" });
			bay.setTiers(new String[] { "84", "82", "04", "02" });
			bay.setDeckTierList(tiers("D", "84", "82"));
			bay.setHoldTierList(tiers("H", "04", "02"));
			// Array sizes follow the layout: one stack weight per deck or hold row, and 16 hatch
			// type bytes, four quarter cells for each of the 4 rows.
			bay.setMaxDeckStackWgt(new int[4]);
			bay.setMaxHoldStackWgt(new int[2]);
			bay.setHatchCoverClr(new int[4]);
			bay.setGHatchClearType(new int[2]);
			bay.setCellGuideClr(new int[3]);
			bay.setGCellClearType(bay.getCellGuideClr());
			bay.setGHatchType(new byte[16]);
			// Grid of rows by tiers: tier indexes 0 and 1 are deck tiers 84 and 82, and 2 and 3
			// are hold tiers 04 and 02.
			Cell[][] slots = new Cell[4][4];
			for (int r = 0; r < 4; r++) {
				for (int t = 0; t < 4; t++) {
					slots[r][t] = new Cell(i, r, t);
					slots[r][t].setSlotType("0");
				}
			}
			bay.setSlots(slots);
			for (int r = 0; r < 4; r++) {
				for (int t = 0; t < 2; t++) {
					// Deck cells are every row at tier indexes 0 and 1.
					bay.getDeckCellList().add(slots[r][t]);
				}
			}
			for (int r = 0; r < 2; r++) {
				for (int t = 0; t < 2; t++) {
					// Hold cells are grid rows 1 and 2 at tier indexes 2 and 3, which puts the two
					// hold rows under the middle deck rows.
					bay.getHoldCellList().add(slots[r + 1][t + 2]);
				}
			}
			// a stack of two on deck and a reefer slot in the hold, in row 02
			slots[1][0].setSlotType("1");
			slots[1][1].setSlotType("1");
			// Grid row 2 at tier index 3: hold row 01, tier 02.
			slots[2][3].setSlotType("R");
			vessel.getBayList().add(bay);
			// One empty lashing pattern per bay, in bay order.
			vessel.getLashPatternList().add(new LashPattern(""));
		}
		((LashPattern) vessel.getLashPatternList().get(3)).addLashingPatternFore("1234");

		ArrayList<Hydrostatic> hydros = new ArrayList<Hydrostatic>();
		for (int i = 0; i < 2; i++) {
			Hydrostatic row = new Hydrostatic("");
			// Drafts 1 and 2, with displacements 1234.56 and 2345.67.
			row.setDraft(i + 1);
			row.setDisplacement(1234.56f + i * 1111.11f);
			row.setKmt(1.5f);
			hydros.add(row);
		}
		vessel.getHydros().put(Float.valueOf(0f), hydros);
		return vessel;
	}

	/**
	 * Row objects numbered by their position in rowNos, all on the same hold/deck side with zero
	 * weight and TCG.
	 */
	private ArrayList<Row> rows(String holdDeck, String[] rowNos, String moved) {
		ArrayList<Row> rows = new ArrayList<Row>();
		for (int j = 0; j < rowNos.length; j++) {
			Row row = new Row("");
			row.setIdx(j);
			row.setHoldDeck(holdDeck);
			row.setMoved(moved);
			row.setRowNo(rowNos[j]);
			row.setWeight("0");
			row.setTcg("0");
			rows.add(row);
		}
		return rows;
	}

	/**
	 * Tier objects numbered by their position in tierNos, on one side, with zero weight and VCG.
	 */
	private ArrayList<Tier> tiers(String holdDeck, String... tierNos) {
		ArrayList<Tier> tiers = new ArrayList<Tier>();
		for (int j = 0; j < tierNos.length; j++) {
			Tier tier = new Tier("");
			tier.setIdx(j);
			tier.setHoldDeck(holdDeck);
			tier.setTierNo(tierNos[j]);
			tier.setWeight("0");
			tier.setVcg("0");
			tiers.add(tier);
		}
		return tiers;
	}
}

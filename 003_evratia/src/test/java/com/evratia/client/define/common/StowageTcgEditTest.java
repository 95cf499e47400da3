package com.evratia.client.define.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.common.model.StowageTCGModel;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Row;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * An edit in the Stowage TCG table: a value of 100 or more is stored as 99.9, any smaller one as
 * typed, in the table row and in the row of the bay with that number.
 */
class StowageTcgEditTest {

	@Test
	void tcgEditIsCappedAndReachesTheRowOfTheBay() {
		Vessel vessel = new Vessel("TEST");
		vessel.getPVesselDTO().setWidth(32f);
		vessel.getDVesselDTO().setMaxBay(1);
		// the validation that follows every edit reads the frame table from its first frame
		Frame frame = new Frame("TEST");
		frame.setFrameNo("0");
		vessel.getFrameList().add(frame);
		Bay bay = new Bay("TEST");
		bay.setBayNo("01");
		bay.setLcgDeck("0");
		bay.setLcgHold("0");
		ArrayList<Row> deckRows = new ArrayList<Row>();
		deckRows.add(new Row("TEST"));
		deckRows.add(new Row("TEST"));
		bay.setDeckRowList(deckRows);
		bay.setHoldRowList(new ArrayList<Row>());
		vessel.getBayList().add(bay);
		DataManager.setMyVessel(vessel);

		StowageTCGModel model = new StowageTCGModel("1");
		model.setIsDeck(true);
		model.getTCGList().add("0");
		model.getTCGList().add("0");
		ArrayList<StowageTCGModel> table = new ArrayList<StowageTCGModel>();
		table.add(model);

		ContentConverter converter = new ContentConverter(table);
		converter.convertObject(0, 2, "150");
		converter.convertObject(0, 3, "-12.5");

		assertEquals("99.9", model.getTCGList().get(0));
		assertEquals("99.9", deckRows.get(0).getTcg());
		assertEquals("-12.5", deckRows.get(1).getTcg());
	}

	/**
	 * Frames 0, 10 and 20 at -10, -5 and 10: frame -5 gives the first frame's distance, frame 25
	 * the line of the last two frames.
	 */
	@Test
	void frameDistanceOutsideTheFrameTable() {
		Vessel vessel = new Vessel("TEST");
		for (int i = 0; i < 3; i++) {
			Frame frame = new Frame("TEST");
			frame.setFrameNo(String.valueOf(i * 10));
			frame.setDistance(5 * i * i - 10);
			vessel.getFrameList().add(frame);
		}
		ValidationChecker checker = ValidationChecker.getInstance(vessel);
		ValidationChecker.setCheckerNull();
		assertEquals(-10f, checker.getFrameDistFromNo(vessel, "-5.0"));
		assertEquals(17.5f, checker.getFrameDistFromNo(vessel, "25.0"));
	}
}

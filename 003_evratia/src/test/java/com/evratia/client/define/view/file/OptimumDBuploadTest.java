/*
 * Checks where OptimumDBupload's private StarttoEnd tells the hatch cover pass to resume after a
 * hatch. The view is given a seven-bay vessel and bay count by setting its private fields, and
 * StarttoEnd is called with the first bay index of each hatch. Element 4 of the returned array is
 * the resume index.
 */
package com.evratia.client.define.view.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

/**
 * The hatch cover pass resumes its bay loop at the index StarttoEnd returns for a hatch's first
 * bay: the first bay of the next hatch, or the end of the bay list.
 */
class OptimumDBuploadTest {

	@Test
	void hatchCoverPassResumesAtTheNextHatch() throws Exception {
		// bays 0-3 form hatch 1, bays 4, 5 and 6 the hatches 2, 3 and 4
		Vessel vessel = new Vessel("D3V3");
		// Hatch 01 spans four bays and the others one each, which checks both a long hatch and
		// hatches of one bay.
		String[] hatchNos = { "01", "01", "01", "01", "02", "03", "04" };
		for (String hatchNo : hatchNos) {
			Bay bay = new Bay(vessel.getVesselCode());
			bay.setHatchNo(hatchNo);
			bay.setDeckRows(new String[] { "02", "00", "01" });
			bay.setHoldRows(new String[] { "02", "00", "01" });
			bay.setShiftStartDeck(new int[] { 0 });
			bay.setShiftEndDeck(new int[] { 2 });
			bay.setShiftStartHold(new int[] { 0 });
			bay.setShiftEndHold(new int[] { 2 });
			vessel.getBayList().add(bay);
		}
		OptimumDBupload view = new OptimumDBupload();
		Field field = OptimumDBupload.class.getDeclaredField("myVessel");
		field.setAccessible(true);
		field.set(view, vessel);
		field = OptimumDBupload.class.getDeclaredField("bayCount");
		field.setAccessible(true);
		// bayCount is set to the list size, since the end-of-list result depends on it.
		field.setInt(view, hatchNos.length);
		Method startToEnd = OptimumDBupload.class.getDeclaredMethod("StarttoEnd", int.class, int.class);
		startToEnd.setAccessible(true);

		StringBuilder next = new StringBuilder();
		for (int first : new int[] { 0, 4, 6 }) {
			// Element 4 of the returned array is the index the pass continues from.
			next.append(((int[]) startToEnd.invoke(view, first, 1))[4]).append(' ');
		}
		// From 0 the pass jumps past hatch 01 to index 4; from 4 to 5; from 6, the last bay, to 7,
		// the list's length.
		assertEquals("4 5 7", next.toString().trim());
	}
}

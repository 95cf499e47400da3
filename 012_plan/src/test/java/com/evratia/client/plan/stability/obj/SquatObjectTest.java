/*
 * Checks SquatObject's canal squat against hand-worked values: the squat listed for each knot, the
 * depth left under the FP draft, and the highest speed whose squat stays within the margin,
 * including a canal so wide that no listed speed reaches that margin.
 */
package com.evratia.client.plan.stability.obj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SquatObjectTest {

	/** Canal squat: Cb/30 * V^2.08 * (As / (canal area - As))^(2/3), clearance from the FP draft when Cb > 0.7. */
	@Test
	void canalSquatGrowsWithSpeedAndUsesUpTheKeelClearance() {
		SquatObject squat = new SquatObject();
		squat.setDraftAtAP(11.0f);
		squat.setDraftAtFP(12.0f);
		squat.setDraftAtMid(10.0f);
		squat.setBreadth(32.0f);
		squat.setBlockCoefficient(0.8f);
		squat.setServiceSpeed(15.4f);
		squat.setMinKeelClearance(1.0f);
		squat.setCanalDepth(15.0f);
		squat.setCanalWidth(200.0f);
		squat.setOptionID(1);
		squat.calculate();

		// One entry per knot from 1 to 16; with these inputs As is 32 × 10 = 320 m² and the squat
		// at 10 knots comes to about 0.78 m.
		assertEquals(16, squat.getResultList().size());
		double as = 32.0 * 10.0;
		double expected10 = (0.8f / 30) * Math.pow(10, 2.08) * Math.pow(as / (15.0 * 200.0 - as), 0.6666667F);
		assertEquals(expected10, squat.getResultList().get(9), 1e-9);
		assertEquals(15.0f - 12.0f, squat.getDepthDifference(), 1e-6);
		// the squat at 16 knots (about 2.07 m) passes the 2 m left above the minimum keel clearance
		assertTrue(squat.getMaxSquat() > 2.0);
		assertTrue(squat.getAllowMaxSpeed() > 0);

		// At 2000 m wide the area ratio falls to about 0.011, so even 16 knots gives only about
		// 0.42 m of squat and the expected allowed speed is 0.
		squat.setCanalWidth(2000.0f);
		squat.calculate();
		assertEquals(0.0f, squat.getAllowMaxSpeed());
	}

	/** List index k holds the squat at k + 1 knots, so the 2 m clearance is reached between 15 and 16 knots. */
	@Test
	void allowedSpeedLiesBetweenTheSpeedsWhoseSquatsBracketTheClearance() {
		SquatObject squat = new SquatObject();
		squat.setDraftAtFP(12.0f);
		squat.setDraftAtMid(10.0f);
		squat.setBreadth(32.0f);
		squat.setBlockCoefficient(0.8f);
		squat.setServiceSpeed(15.4f);
		squat.setMinKeelClearance(1.0f);
		squat.setCanalDepth(15.0f);
		squat.setCanalWidth(200.0f);
		squat.setOptionID(1);
		squat.calculate();

		assertTrue(squat.getAllowMaxSpeed() > 15 && squat.getAllowMaxSpeed() < 16);
	}
}

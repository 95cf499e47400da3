/*
 * Tests the checker's validation methods on vessels built in memory. The checker is reset with
 * setCheckerNull before getInstance and again after each test, so no test reads a checker built
 * for another vessel.
 */
package com.evratia.client.define.vessel.function;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.vessel.Bay;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The table checks on plain vessel data. */
class ValidationCheckerTest {

	@AfterEach
	void dropChecker() {
		ValidationChecker.setCheckerNull();
	}

	@Test
	void holdLcgBeyondTheLbpIsAnError() {
		Vessel vessel = new Vessel("V1");
		vessel.getPVesselDTO().setLbp(100f);
		vessel.getDVesselDTO().setMaxBay(1);
		Bay bay = new Bay("V1");
		bay.setLcgDeck("50");
		bay.setLcgHold("150");
		vessel.getBayList().add(bay);
		// The LCG check runs with midship reference turned off in the shared TableBasis; the hold
		// LCG of 150 exceeds the LBP of 100, while the deck LCG of 50 does not.
		TableBasis.getInstance().setUseMidShipInStowageLCG(false);

		ValidationChecker.setCheckerNull();
		assertFalse(ValidationChecker.getInstance(vessel).isValidStowageLCG());
	}

	@Test
	void harbourShearForceLimitsOfTheWrongSignAreErrors() {
		Vessel vessel = new Vessel("V1");
		CheckFrame frame = new CheckFrame();
		frame.setShrfHbrPos(-100f);
		vessel.getCheckFrameList().add(frame);
		ValidationChecker.setCheckerNull();
		ValidationChecker checker = ValidationChecker.getInstance(vessel);
		assertFalse(checker.isValidAllowable());

		// The same checker is reused after the frame changes, so the second check reads the new
		// values: a negative limit given a positive value also fails.
		frame.setShrfHbrPos(100f);
		frame.setShrfHbrNeg(100f);
		assertFalse(checker.isValidAllowable());
	}
}

package com.evratia.client.plan.stability.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Frame;

import org.junit.jupiter.api.Test;

/**
 * A tank's frames turned into distances for the tank arrangement: frames 0, 10 and 20 at -10, -5
 * and 10; frame 15 lies between the last two, frame 25 on the line of the last two.
 */
class TankViewTest {

	@Test
	void frameDistanceBetweenAndAboveTheFrames() {
		Vessel vessel = new Vessel("TEST");
		for (int i = 0; i < 3; i++) {
			Frame frame = new Frame("TEST");
			frame.setFrameNo(String.valueOf(i * 10));
			frame.setDistance(5 * i * i - 10);
			vessel.getFrameList().add(frame);
		}
		TankView view = new TankView();
		assertEquals(2.5f, view.getFrameDistFromNo(vessel, "15.0"));
		assertEquals(17.5f, view.getFrameDistFromNo(vessel, "25.0"));
	}
}

/*
 * Builds a four-port rotation round by round, removes one desc, adds another round, and checks the
 * desc list and the two entries read back by key.
 */
package clt.oasis.server.code.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A lane's rotation of four ports as CodeManagerImpl.getRotations reads it, then edited. */
class RotationTest {

	@Test
	void roundAddedAfterARemovalKeepsEveryRound() {
		Rotation rotation = new Rotation();
		for (String code : new String[] { "KRPUS", "CNSHA", "JPTYO", "USLAX" }) {
			rotation.newRound();
			Port port = new Port();
			port.setCode(code);
			rotation.addPod(port);
			rotation.setAdjust("A");
			// Each round's desc index is the count before adding, so the four rounds get 0, 1, 2
			// and 3.
			rotation.addDesc(rotation.getDesc().size());
		}
		rotation.removeDesc(1);
		rotation.newRound();
		rotation.setAdjust("N");
		rotation.addDesc(3);

		assertEquals(5, rotation.getDesc().size());
		assertEquals("USLAX", rotation.getDesc("3").code);
		assertEquals(3, rotation.getDesc("4").callSeq);
	}
}

/*
 * Checks that a colour converted to text and back keeps all three components.
 */
package com.evratia.client.common.functions.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.graphics.Color;
import org.junit.jupiter.api.Test;

/**
 * A colour kept as text (port and operator colours of the code tables) is written in the
 * "{r,g,b}" form and read back as the same colour.
 */
class ColorConverterTest {

	@Test
	void colourWrittenAsTextReadsBackAsTheSameColour() {
		// The three components differ, so any swapped order in the text would fail the test.
		Color color = new Color(199, 200, 201);

		String text = ColorConverter.toColor(color);

		assertEquals("{199,200,201}", text);
		// Comparing getRGB values checks the components themselves, not object identity.
		assertEquals(color.getRGB(), ColorConverter.toColor(text).getRGB());
	}
}

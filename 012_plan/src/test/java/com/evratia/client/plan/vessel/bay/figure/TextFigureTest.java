/*
 * Paints a text figure into a 60 by 20 offscreen image that was first filled white. It then counts
 * dark pixels inside a one-pixel margin to confirm the label reached the image.
 */
package com.evratia.client.plan.vessel.bay.figure;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/**
 * A text cell painted on a white image: its label is drawn in black inside the cell's border.
 */
class TextFigureTest {

	/**
	 * The empty subclass adds nothing, so all painting comes from TextFigure.
	 */
	static class Cell extends TextFigure {
	}

	@Test
	void theLabelOfATextCellIsVisible() {
		Display display = Display.getDefault();
		Image image = new Image(display, 60, 20);
		try {
			GC gc = new GC(image);
			gc.setBackground(ColorConstants.white);
			// With a white background, any pixel whose red channel is below 128 can only come from
			// the black label.
			gc.fillRectangle(0, 0, 60, 20);
			SWTGraphics graphics = new SWTGraphics(gc);
			Cell cell = new Cell();
			cell.setFONT(display.getSystemFont());
			cell.setText("8888");
			cell.setForegroundColor(ColorConstants.black);
			cell.setBackgroundColor(ColorConstants.white);
			cell.setBounds(new Rectangle(0, 0, 60, 20));
			cell.paint(graphics);
			// Graphics and GC are released before the image data is read back.
			graphics.dispose();
			gc.dispose();

			ImageData data = image.getImageData();
			int dark = 0;
			// Ranges 1 to 57 and 1 to 17 skip the outermost pixel columns and rows, where the
			// border is drawn.
			for (int x = 1; x < 58; x++)
				for (int y = 1; y < 18; y++)
					if (data.palette.getRGB(data.getPixel(x, y)).red < 128)
						dark++;
			assertTrue(dark > 0, "no label pixels inside the border");
		} finally {
			image.dispose();
		}
	}
}

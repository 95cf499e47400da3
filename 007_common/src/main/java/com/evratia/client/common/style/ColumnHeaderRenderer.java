/*
 * Paints a grid column header and reports its size from the header text's extent. The size and the
 * painting both measure with SWT.DRAW_DELIMITER, so line breaks in the text give a taller header.
 */
package com.evratia.client.common.style;

import org.eclipse.nebula.widgets.grid.GridHeaderRenderer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Item;

/**
 * Header of a grid column: the column's image and text centred on a light grey face, with a
 * border line on the right and at the bottom. The text may hold several lines.
 */
public class ColumnHeaderRenderer extends GridHeaderRenderer {

	protected static final int MARGIN = 3;

	public Point computeSize(GC gc, int wHint, int hHint, Object value) {
		Point text = gc.textExtent(((Item) value).getText(), SWT.DRAW_DELIMITER);
		// With no width hint the width is the text plus a margin on each side. The height always
		// follows the text.
		return new Point(wHint == SWT.DEFAULT ? text.x + 2 * MARGIN : wHint, text.y + 2 * MARGIN);
	}

	public void paint(GC gc, Object value) {
		Item item = (Item) value;
		Rectangle b = getBounds();
		gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		gc.fillRectangle(b);
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		// Right edge line, then bottom line, each drawn one pixel inside the bounds.
		gc.drawLine(b.x + b.width - 1, b.y, b.x + b.width - 1, b.y + b.height - 1);
		gc.drawLine(b.x, b.y + b.height - 1, b.x + b.width - 1, b.y + b.height - 1);

		Image image = item.getImage();
		// The image width includes a gap of MARGIN before the text.
		int imageWidth = image == null ? 0 : image.getBounds().width + MARGIN;
		Point text = gc.textExtent(item.getText(), SWT.DRAW_DELIMITER);
		// The image and text are centred as one block. Header width 100, no image and text 40 give
		// b.x+30, while text 120 would give -10, so Math.max keeps it at b.x+3.
		int x = b.x + Math.max(MARGIN, (b.width - imageWidth - text.x) / 2);
		if (image != null) gc.drawImage(image, x, b.y + (b.height - image.getBounds().height) / 2);
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		gc.drawText(item.getText(), x + imageWidth, b.y + (b.height - text.y) / 2, SWT.DRAW_DELIMITER | SWT.DRAW_TRANSPARENT);
	}
}

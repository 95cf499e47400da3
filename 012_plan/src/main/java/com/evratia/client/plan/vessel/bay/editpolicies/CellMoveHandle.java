/*
 * Selection handle drawn over a cell so that it can be dragged. It sits on the owner's figure with
 * a dark gray one-pixel border and a four-way move cursor. It holds one child label laid out by a
 * toolbar layout.
 */
package com.evratia.client.plan.vessel.bay.editpolicies;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Cursors;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gef.handles.MoveHandleLocator;

public class CellMoveHandle extends MoveHandle {

	public CellMoveHandle(GraphicalEditPart owner) {
		// The locator sizes and places the handle from the owner's figure bounds, so it follows
		// the cell when the cell moves.
		super(owner, new MoveHandleLocator(owner.getFigure()));
	}

	@Override
	protected void initialize() {
		// Not opaque, so the light gray background is not filled and only the border shows.
		setOpaque(false);
		setBackgroundColor(ColorConstants.lightGray);
		setForegroundColor(ColorConstants.blue);
		LineBorder line = new LineBorder(ResourceManager.getColor(64, 64, 64), 1);
		setBorder(line);
		setCursor(Cursors.SIZEALL);

		ToolbarLayout layout = new ToolbarLayout();
		setLayoutManager(layout);

		MyFigure figure2 = new MyFigure();
		add(figure2);

	}

	class MyFigure extends Label {

		@Override
		protected void paintFigure(Graphics graphics) {
			// A Label starts out non-opaque. Unless setOpaque(true) is called, the label's
			// background and text are never painted.
			if (isOpaque())
				super.paintFigure(graphics);
			Rectangle r = getBounds();

			graphics.translate(r.x, r.y);
		}
	}
}

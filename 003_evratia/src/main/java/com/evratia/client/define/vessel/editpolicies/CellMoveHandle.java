package com.evratia.client.define.vessel.editpolicies;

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

/**
 * A move handle drawn around the owner's figure.
 */
public class CellMoveHandle extends MoveHandle {

/**
 * Construct a move handle for the given edit part.
 */
public CellMoveHandle(GraphicalEditPart owner) {
	// The locator places and sizes the handle over the owner figure's bounds.
	super(owner, new MoveHandleLocator(owner.getFigure()));
}

protected void initialize() {
	// Not opaque, so the gray background is never filled and the owner figure stays visible inside
	// the border.
	setOpaque(false);
	setBackgroundColor(ColorConstants.lightGray);
	setForegroundColor(ColorConstants.blue);
	LineBorder line = new LineBorder(ColorConstants.darkGray, 1);
	setBorder(line);
	setCursor(Cursors.SIZEALL);
	
	//Specify the layout manager to be used for this figure
	setLayoutManager(new ToolbarLayout());
	
	MyFigure figure = new MyFigure();
	add(figure);
}

class MyFigure extends Label {
	public MyFigure() {
		super();
	}
 
	/**
	 * Draws only when opaque, so this label shows nothing by default.
	 */
	protected void paintFigure(Graphics graphics) {
		if (isOpaque())
			super.paintFigure(graphics);
		Rectangle bounds = getBounds();
		graphics.translate(bounds.x, bounds.y);
	}
}
}

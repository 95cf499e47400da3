/*
 * Paints a Nebula Grid column header as a flat colored band, 24 pixels high, with a blue bottom
 * rule and a centered title. paint chooses between two paths by the colspan flag. The plain path
 * fills only this column's cell and adds a right divider. The span path fills from x 0 to the
 * column's right edge and centers the title across that whole width. Both take the width from the
 * GridColumn passed as value and the offset from getBounds, and both put the GC's earlier font
 * back after drawing.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridHeaderRenderer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;

public class DrawGridHeaderRenderer extends GridHeaderRenderer {

	private String title;
	private RGB columnColor;
	private RGB titleColor;
	private RGB borderColor;
	/**
	 * computeSize and both paint paths take their height from this value.
	 */
	private final int COL_HEIGHT = 24;
	/**
	 * Defaults to false, so paint uses the single-cell path unless this is set.
	 */
	private boolean isUseHeaderColspan = false;
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public boolean isUseHeaderColspan() {
		return isUseHeaderColspan;
	}

	public void setUseHeaderColspan(boolean isUseHeaderColspan) {
		this.isUseHeaderColspan = isUseHeaderColspan;
	}

	/**
	 * Colors left out of a constructor get defaults; borderColor is the color the title text is
	 * drawn in.
	 */
	public DrawGridHeaderRenderer(String title) {
		this.title = title;
		this.columnColor = new RGB(217,217,217);
		this.titleColor = new RGB(128,128,128);
		this.borderColor = new RGB(77, 77, 77);
	}

	public DrawGridHeaderRenderer(String title, RGB columnColor) {
		this.title = title;
		this.columnColor = columnColor;
		this.titleColor = new RGB(128,128,128);
		this.borderColor = new RGB(77, 77, 77);
	}

	public DrawGridHeaderRenderer(String title, RGB columnColor, RGB titleColor) {
		this.title = title;
		this.columnColor = columnColor;
		this.titleColor = titleColor;
		this.borderColor = new RGB(77, 77, 77);
	}

	public DrawGridHeaderRenderer(String title, RGB columnColor, RGB titleColor, RGB borderColor) {
		this.title = title;
		this.columnColor = columnColor;
		this.titleColor = titleColor;
		this.borderColor = borderColor;
	}

	@Override
	public boolean notify(int event, Point point, Object data) {
		return false;
	}

	@Override
	public Point computeSize(GC gc, int wHint, int hHint, Object value) {
		return new Point(0, COL_HEIGHT);
	}

	@Override
	public void paint(GC gc, Object value) {
		if (!this.isUseHeaderColspan()) {
			drawHeaderRectRow(gc, value, this.title);
		} else {
			drawHeaderRectRowWithSpan(gc, value, this.title);
		}
	}

	private void drawHeaderRectRowWithSpan(GC gc, Object value, String title) {
		int height = COL_HEIGHT;
		// value must be a GridColumn, or this cast throws.
		int gridWidth = ((GridColumn)value).getWidth();
		// The grid sets the bounds where this column's header starts, after the columns shown left
		// of it: with widths 80 and 120 before it the offset is 200.
		int offset = getBounds().x;
		Color fg = ResourceManager.getColor(this.titleColor);
		Color bg = ResourceManager.getColor(this.columnColor);
		gc.setForeground(fg);
		gc.setBackground(bg);
		// The fill stops at height - 1 so the rule below owns the last row; with offset 200 and
		// width 100 it covers x 0 to 300.
		gc.fillRectangle(0, 0, offset + gridWidth, height - 1);
		Color lineColor = ResourceManager.getColor(127, 157, 185); // darker blue
		gc.setForeground(lineColor);
		gc.drawLine(0, height - 1, offset + gridWidth, height -1);

		String s = new String(title);
		int txtWidth = 0, txtHeight = 0;
		// The text is measured in the font the GC holds at this point, before Arial 9 is set
		// below.
		for (int i = 0; i < s.length(); i ++) {
			txtWidth += gc.getCharWidth(s.charAt(i));
		}
		txtHeight = gc.getFontMetrics().getHeight();
		// With offset 200, width 100 and text 40 wide, xPos is 150 - 20 = 130; a font height of 14
		// gives yPos 12 - 7 - 1 = 4.
		int xPos = (offset + gridWidth) / 2 - txtWidth / 2;
		int yPos = height / 2 - txtHeight / 2 - 1;

		Font font = ResourceManager.getFont("Arial", 9, SWT.NONE);
		Font oldFont = gc.getFont();
		gc.setFont(font);
		Color textColor = ResourceManager.getColor(this.borderColor);
		gc.setForeground(textColor);
		gc.setBackground(bg);
		gc.drawText(s, xPos, yPos);
		// Restores the font so later painting on the shared GC is unchanged.
		gc.setFont(oldFont);
	}

	private void drawHeaderRectRow(GC gc, Object value, String title) {
		int height = COL_HEIGHT;
		int gridWidth = ((GridColumn)value).getWidth();
		int offset = getBounds().x;

		Color fg = ResourceManager.getColor(this.titleColor);
		Color bg = ResourceManager.getColor(this.columnColor);
		gc.setForeground(fg);

		gc.setBackground(bg);
		// Only this column's own cell is filled, starting at its bounds offset.
		gc.fillRectangle(offset, 0, gridWidth, height);

		Color lineColor = ResourceManager.getColor(127, 157, 185); // darker blue
		gc.setForeground(lineColor);

		// The right divider sits on the cell's last pixel column.
		gc.drawLine(offset + gridWidth - 1, 0, offset + gridWidth - 1, height);
		gc.drawLine(offset, height - 1, offset + gridWidth, height -1);

		String s = new String(title);
        int txtWidth = 0, txtHeight = 0;
        
        for (int i = 0; i < s.length(); i ++) {
        	txtWidth += gc.getCharWidth(s.charAt(i));
        }
        txtHeight = gc.getFontMetrics().getHeight();
        // Centered within the cell alone; with width 100 and text 40 this is 30, drawn at offset +
        // 30.
        int xPos = gridWidth / 2 - txtWidth/2;
        int yPos = height / 2 - txtHeight/2 - 1;
        
        Font font = ResourceManager.getFont("Arial", 9, SWT.NONE);
        Font oldFont = gc.getFont();
        gc.setFont(font);
        Color textColor = ResourceManager.getColor(this.borderColor);
        gc.setForeground(textColor);
		gc.setBackground(bg);
        gc.drawText(s, offset + xPos, yPos);
        gc.setFont(oldFont);
	}
}

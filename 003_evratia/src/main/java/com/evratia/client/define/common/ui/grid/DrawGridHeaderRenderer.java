/*
 * Paints a fixed-height header cell for a Nebula Grid column: a filled rectangle, border lines in
 * a fixed color, and a title centered in Arial 9. paint chooses between two drawing paths. By
 * default only this column's slot is filled, starting at the renderer bounds. With the column-span
 * flag set, the fill and the title stretch from x 0 across every earlier column through this one.
 * Each paint creates its Color and Font objects and disposes them before it returns.
 */
package com.evratia.client.define.common.ui.grid;

import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridHeaderRenderer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class DrawGridHeaderRenderer extends GridHeaderRenderer {

    private String title;
    
    private RGB columnColor;

    private RGB titleColor;

    private RGB borderColor;
    
    /**
     * Height that computeSize reports and the span path draws with; drawHeaderRectRow repeats the
     * same 24 as a literal.
     */
    private final int COL_HEIGHT = 24;
    
    /**
     * When true, paint draws this column's header across all earlier columns as well, so it takes
     * effect on the next paint.
     */
    private boolean isUseHeaderColspan = false;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUseHeaderColspan() {
        return isUseHeaderColspan;
    }

    public void setUseHeaderColspan(boolean isUseHeaderColspan) {
        this.isUseHeaderColspan = isUseHeaderColspan;
    }

    /**
     * Shorter constructors fill in default RGB values for the colors they do not take; borderColor
     * ends up as the text color in both paint paths.
     */
    public DrawGridHeaderRenderer(String title) {
        this.title = title;
        this.columnColor = new RGB(217, 217, 217);
        this.titleColor = new RGB(128, 128, 128);
        this.borderColor = new RGB(77,77,77);
    }

    public DrawGridHeaderRenderer(String title, RGB columnColor) {
        this.title = title;
        this.columnColor = columnColor;
        this.titleColor = new RGB(128, 128, 128);
        this.borderColor = new RGB(77,77,77);
    }

    public DrawGridHeaderRenderer(String title, RGB columnColor, RGB titleColor) {
        this.title = title;
        this.columnColor = columnColor;
        this.titleColor = titleColor;
        this.borderColor = new RGB(77,77,77);
    }

    public DrawGridHeaderRenderer(String title, RGB columnColor, RGB titleColor, RGB borderColor) {
        this.title = title;
        this.columnColor = columnColor;
        this.titleColor = titleColor;
        this.borderColor = borderColor;
    }

    @Override
    public boolean notify(int eventType, Point point, Object element) {
        return false;
    }

    @Override
    public Point computeSize(GC gc, int wHint, int hHint, Object value) {
        // The height is fixed at COL_HEIGHT whatever wHint and hHint ask for.
        return new Point(0, COL_HEIGHT);
    }

    @Override
    public void paint(GC gc, Object value) {

        if (!isUseHeaderColspan) {
            drawHeaderRectRow(getDisplay(), gc, value, title);
        }else {
            drawHeaderRectRowWithSpan(getDisplay(), gc, value, title);
        }
    }

    // Paints one header spanning from the first column up to and including this column
    private void drawHeaderRectRowWithSpan(Display i, GC g, Object value, String s1) {
        int h = COL_HEIGHT;
        int w = ((GridColumn) value).getWidth();
        int tempWidth = 0;
        // Sums the widths of the columns that come before this one in getColumns order; widths 80
        // and 60 before a 100-wide column give tempWidth 140 and a fill 240 wide.
        for (int j = 0; j < ((GridColumn) value).getParent().getColumnCount(); j++) {
            if (value == ((GridColumn) value).getParent().getColumns()[j]) {
                break;
            }
            tempWidth += ((GridColumn) value).getParent().getColumns()[j].getWidth();
        }
        Color titleFg = new Color(i, titleColor);
        Color fillBg = new Color(i, columnColor);
        Color lineFg = new Color(i, new RGB(127, 157, 185));
        Color textFg = new Color(i, borderColor);
        g.setForeground(titleFg);
        g.setBackground(fillBg);
        g.fillRectangle(0, 0, (tempWidth + w), h - 1);
        g.setForeground(lineFg);
        g.drawLine(0, h - 1, tempWidth + w, h - 1);
        String s = new String(s1);
        int s1lenght = 0;
        int s1width = 0;
        // Text width is summed from getCharWidth in the GC's current font, which is read before
        // Arial 9 is set further down.
        for (int j = 0; j < s.length(); j++) {
            s1lenght += g.getCharWidth(s.charAt(j));
        }
        s1width = g.getFontMetrics().getHeight();
        // Centers over the whole span: a total width of 240 and text 50 wide give s1x = 120 - 25 =
        // 95; a 24-pixel cell and a font height of 14 give s1y = 12 - 7 - 1 = 4.
        int s1x = (tempWidth + w) / 2 - s1lenght / 2;
        int s1y = h / 2 - s1width / 2 - 1;

        FontData fontData = new FontData("Arial", 9, SWT.NORMAL);
        Font f = new Font(i, fontData);
        Font oldFont = g.getFont();
        g.setFont(f);
        g.setForeground(textFg);
        g.setBackground(fillBg);
        g.drawText(s, s1x, s1y);
        // The previous font goes back on the GC before the new Font and the Colors are disposed,
        // since SWT Fonts and Colors hold system resources that each call allocates anew.
        g.setFont(oldFont);
        f.dispose();
        titleFg.dispose();
        fillBg.dispose();
        lineFg.dispose();
        textFg.dispose();
    }

    /**
     * Paints only this column's slot, starting at the left edge of the renderer bounds.
     */
    private void drawHeaderRectRow(Display i, GC g, Object value, String s1) {
        int h = 24;
        int w = ((GridColumn) value).getWidth();
        // Starts at the renderer's own x, so the fill lands in this column's slot rather than at
        // 0.
        int tempWidth = getBounds().x;

        Color titleFg = new Color(i, titleColor);
        Color fillBg = new Color(i, columnColor);
        Color lineFg = new Color(i, new RGB(127, 157, 185));
        Color textFg = new Color(i, borderColor);
        g.setForeground(titleFg);
        g.setBackground(fillBg);
        g.fillRectangle(tempWidth, 0, w, h);

        g.setForeground(lineFg);
        // Draws a right edge one pixel inside the slot and a bottom line, both in the fixed line
        // color.
        g.drawLine(tempWidth + w - 1, 0, tempWidth + w - 1, h);
        g.drawLine(tempWidth, h - 1, tempWidth + w, h - 1);

        String s = new String(s1);


        int s1lenght = 0;
        int s1width = 0;
        for (int j = 0; j < s.length(); j++) {
            s1lenght += g.getCharWidth(s.charAt(j));
        }
        s1width = g.getFontMetrics().getHeight();
        // Centers within this column only: bounds x 200, width 100 and text 40 wide place drawText
        // at 200 + 30 = 230.
        int s1x = w / 2 - s1lenght / 2;
        int s1y = h / 2 - s1width / 2 - 1;

        FontData fontData = new FontData("Arial", 9, SWT.NORMAL);
        Font f = new Font(i, fontData);
        Font oldFont = g.getFont();
        g.setFont(f);
        g.setForeground(textFg);
        g.setBackground(fillBg);
        g.drawText(s, tempWidth + s1x, s1y);
        g.setFont(oldFont);
        f.dispose();
        titleFg.dispose();
        fillBg.dispose();
        lineFg.dispose();
        textFg.dispose();
    }
}

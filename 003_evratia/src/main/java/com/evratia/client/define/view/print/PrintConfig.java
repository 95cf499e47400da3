/*
 * Holds the page layout and printer fonts for a print job. initPlanConfig has to run first: it
 * binds the printer, picks margins by layout type, derives the printable rectangle myArea from the
 * printer's client area and builds every font on the printer device. printHeader then draws a
 * title, the vessel name and a timestamp into a GC with those fonts, placing them from the
 * rectangle it is given. The fields are public, so other code reads the layout and fonts directly.
 */
package com.evratia.client.define.view.print;

import com.evratia.client.define.common.DataManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;

public class PrintConfig {

    /**
     * Kept between calls, so initPlanConfig can be called again with a null printer and reuse the
     * stored one.
     */
    public Printer printer;

    /**
     * Margins are in the printer's client-area units and are set by initPlanConfig for each layout
     * type.
     */
    public int leftMargin;
    public int rightMargin;
    public int topMargin;
    public int bottomMargin;

    /**
     * Printable region inside the margins; its x and y equal leftMargin and topMargin.
     */
    public Rectangle myArea;

    /**
     * Every font below is created on the printer by initPlanConfig, with its size in points.
     */
    public Font bayTextFont;
    public Font bayRowFont;
    public Font wbayTextFont;
    public Font propertyFont;
    public Font wbayBayNoFont;
    public Font wbayRowFont;
    public Font headerFont;
    public Font headerFont2;
    public Font textFont;
    public Font textsFont;

    public String target;
    public String target2;

    public boolean bpod;
    public boolean bcntr;
    public boolean bcargo;
    public boolean bdelv;
    public boolean bwgrp;
    public boolean bcolor;

    /**
     * Formats the header timestamp as the date, a slash, then the 24-hour time.
     */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd / HH:mm");

    /**
     * itype 0 gives wide side margins and 1 and 2 give almost none; any other value keeps the
     * margins from the previous call, or 0 on a fresh object.
     */
    public void initPlanConfig(int itype, Printer printer) {

        // A null printer reuses the stored one; if none was ever stored, getClientArea throws a
        // NullPointerException.
        if (printer != null) {
            this.printer = printer;
        } else {
            printer = this.printer;
        }

        Rectangle clientArea = printer.getClientArea();

        switch (itype) {
        case 0:
            leftMargin = 700;
            rightMargin = 900;
            // Taller pages get a larger top margin to leave room for the header.
            if (clientArea.height > 3000) {
                topMargin = 300;
            } else {
                topMargin = 200;
            }
            bottomMargin = 300;
            break;

        case 1:
            leftMargin = 10;
            rightMargin = 0;
            if (clientArea.height > 3000) {
                topMargin = 300;
            } else {
                topMargin = 200;
            }
            bottomMargin = 10;
            break;
        case 2:
            leftMargin = 10;
            rightMargin = 10;
            topMargin = 200;
            bottomMargin = 100;
            break;
        }

        // Example: a client area of 5000 x 7000 with type 0 gives a top margin of 300 and myArea
        // (700, 300, 3400, 6400).
        myArea = new Rectangle(leftMargin, topMargin, clientArea.width - leftMargin - rightMargin,

        clientArea.height - topMargin - bottomMargin);

        // Each font is first made on the default device only to read back its FontData, then
        // rebuilt on the printer so its point size scales to the printer's resolution.
        Font font = new Font(null, "Arial", 7, SWT.NORMAL);
        FontData fontData = font.getFontData()[0];
        bayTextFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

        font = new Font(null, "Arial", 8, SWT.NORMAL);
        fontData = font.getFontData()[0];
        bayRowFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

        font = new Font(null, "Arial", 8, SWT.NORMAL);
        fontData = font.getFontData()[0];
        wbayBayNoFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

        font = new Font(null, "Arial", 3, SWT.NORMAL);
        fontData = font.getFontData()[0];
        wbayRowFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

        font = new Font(null, "Arial", 16, SWT.NORMAL);
        fontData = font.getFontData()[0];
        headerFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

        font = new Font(null, "Arial", 11, SWT.NORMAL);
        fontData = font.getFontData()[0];
        headerFont2 = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

        font = new Font(null, "Arial", 8, SWT.NORMAL);
        fontData = font.getFontData()[0];
        textFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

        font = new Font(null, "Arial", 7, SWT.NORMAL);
        fontData = font.getFontData()[0];
        textsFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

        font = new Font(null, "Arial", 4, SWT.NORMAL);
        fontData = font.getFontData()[0];
        wbayTextFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

        font = new Font(null, "Arial", 4, SWT.NORMAL);
        fontData = font.getFontData()[0];
        propertyFont = new Font(printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());
    }

    /**
     * Draws the title twice, large and centred at y 5, then smaller at x 200. The vessel name and
     * a timestamp go on one row at two thirds of rect.y.
     */
    public void printHeader(String text, GC gc, Rectangle rect) {

        gc.setFont(headerFont);
        String loginVessel = "Vessel Print Test";
        String[] strTmp = loginVessel.split("-");
        String strPS = text;

        // Centres the text by estimating its width as average character width times length, so
        // proportional text can sit slightly off centre.
        gc.drawText(strPS, rect.x + rect.width / 2 - gc.getFontMetrics().getAverageCharWidth() * strPS.length() / 2,
                5);

        gc.setFont(headerFont2);
        // Integer division: a rect.y of 300 puts the row at 200, and a rect.y of 200 puts it at
        // 132.
        gc.drawText(strPS, 200, rect.y / 3 * 2);

        // The vessel name comes from the shared DataManager state.
        strPS = DataManager.getMyVessel().getPVesselDTO().getVesselName();
        gc.drawText(strPS, rect.x + rect.width / 2 - gc.getFontMetrics().getAverageCharWidth() * strPS.length() / 2,
                rect.y / 3 * 2);

        // the port is the fifth '-'-separated part, if present
        if (strTmp.length > 4 && strTmp[4] != null) {
            // Without a port part, strPS still holds the vessel name, so the timestamp is appended
            // to that.
            strPS = "PORT:" + strTmp[4];
        }
        Calendar c = Calendar.getInstance();
        Date date = new Date(c.getTimeInMillis());
        strPS += "     " + formatter.format(date);
        // The text starts half its estimated width to the right of the page centre.
        gc.drawText(strPS, rect.x + rect.width / 2 + gc.getFontMetrics().getAverageCharWidth() * strPS.length() / 2,
                rect.y / 3 * 2);
    }

    /**
     * Returns 0 for null or empty input; any other non-numeric text throws NumberFormatException.
     */
    public static int getParseInteger(String str) {
        if (StringUtils.isEmpty(str)) {
            return 0;
        } else {
            return Integer.parseInt(str);
        }
    }
}

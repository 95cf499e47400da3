/*
 * Builds the RDR text once, when the canvas is constructed, from SelectVvd.rdrSked and the
 * TrdrModels RDR lists, splits it into CRLF lines and measures them; the canvas never rebuilds it
 * afterwards. Painting draws only the lines inside the client area, shifted by the scroll bar
 * selections. A resize recomputes the scroll ranges and moving a scroll bar repaints. getIPCcntr
 * is a static pass-through to RdrCaculation and uses none of the canvas state.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.parser.RdrExportText;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * Scrollable canvas showing the RDR of the current models as its fixed-width text report (the
 * report ExportRdrTextAction saves), built when the canvas is made.
 */
public class SWTImageCanvasRDR extends Canvas {

	/**
	 * Report lines without their CRLF; with no report loaded this holds one empty string, because
	 * splitting an empty string yields a one-element array.
	 */
	private final String[] lines;

	/**
	 * Pixel height of one line in the canvas font; paint steps by it and the vertical range is
	 * built from it.
	 */
	private int lineHeight;

	/**
	 * Width in pixels of the widest line; it starts at 0 and is raised line by line in the
	 * constructor.
	 */
	private int textWidth;

	public SWTImageCanvasRDR(Composite parent) {
		super(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.DOUBLE_BUFFERED | SWT.NO_BACKGROUND);
		lines = buildReport().split("\r\n");
		setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// The font is set before the GC below is made, so the measured height and widths belong to
		// the font that paint draws with.
		setFont(ResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GC gc = new GC(this);
		lineHeight = gc.getFontMetrics().getHeight();
		for (int i = 0; i < lines.length; i++) {
			textWidth = Math.max(textWidth, gc.textExtent(lines[i]).x);
		}
		gc.dispose();
		addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				paint(e.gc);
			}
		});
		SelectionAdapter redraw = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				redraw();
			}
		};
		getHorizontalBar().addSelectionListener(redraw);
		getVerticalBar().addSelectionListener(redraw);
		// Scroll ranges depend on the client area, so they are set on every resize rather than
		// once here.
		addListener(SWT.Resize, e -> updateScrollBars());
	}

	/**
	 * The RDR text of the loaded report; empty while no RDR is loaded.
	 */
	private String buildReport() {
		if (SelectVvd.rdrSked == null || StringUtils.isEmpty(SelectVvd.rdrSked.getVslCode())) {
			return "";
		}
		RdrExportText rdrText = new RdrExportText();
		rdrText.setRdrHeader("REGION DEPARTURE REPORT", SelectVvd.rdrSked, SelectVvd.rdrSked.getCode());
		rdrText.setRdrMovement(TrdrModels.rdrHead);
		rdrText.setRdrEta(TrdrModels.rdrNextPort);
		rdrText.setRdrSummary(TrdrModels.rdrSum);
		rdrText.setRdrVoidSummary(TrdrModels.rdrAk, TrdrModels.rdrBb);
		rdrText.setRdrUtilization(TrdrModels.rdrSlot);
		rdrText.setRdrDetail(TrdrModels.rdrAk, TrdrModels.rdrBb, TrdrModels.rdrSlot);
		rdrText.getRfDetail(TrdrModels.rdrRf);
		rdrText.getIPCRfDetail(TrdrModels.rdrRfIPC);
		rdrText.getDgDetail(TrdrModels.rdrDg);
		rdrText.setAllocation(TrdrModels.rdrBsaTotal);
		rdrText.setRelease(TrdrModels.rdrBsaRelease);
		rdrText.setSwap(TrdrModels.rdrBsaSwap);
		rdrText.setRemark(TrdrModels.rdrRemark);
		return rdrText.getRdrString();
	}

	private void updateScrollBars() {
		Rectangle area = getClientArea();
		ScrollBar h = getHorizontalBar();
		// The ranges add a 10-pixel margin on each side, matching the 10-pixel origin in paint.
		// For example, textWidth 780 in a 500-pixel-wide area gives maximum 800 and thumb 500, so
		// the selection runs from 0 to 300. When the area is wider than the text, the thumb equals
		// the maximum and nothing scrolls.
		h.setMaximum(textWidth + 20);
		h.setThumb(Math.min(textWidth + 20, area.width));
		ScrollBar v = getVerticalBar();
		v.setMaximum(lines.length * lineHeight + 20);
		v.setThumb(Math.min(lines.length * lineHeight + 20, area.height));
		redraw();
	}

	private void paint(GC gc) {
		Rectangle area = getClientArea();
		gc.setBackground(getBackground());
		// The canvas is created with NO_BACKGROUND, so the whole client area is cleared here
		// before any text is drawn.
		gc.fillRectangle(area);
		int x = 10 - getHorizontalBar().getSelection();
		int y = 10 - getVerticalBar().getSelection();
		for (int i = 0; i < lines.length; i++, y += lineHeight) {
			if (y + lineHeight >= 0 && y <= area.height) {
				gc.drawString(lines[i], x, y, true);
			}
		}
	}

	/**
	 * Hints are ignored: the preferred size is always the whole text plus the 20-pixel margins.
	 */
	public Point computeSize(int wHint, int hHint, boolean changed) {
		return new Point(textWidth + 20, lines.length * lineHeight + 20);
	}

	/**
	 * IPC reefer containers of every bound, grouped by operator: each operator's CodeModels holds
	 * one RdrSumModels per POL/POD.
	 */
	public static Hashtable getIPCcntr(ArrayList list) {
		return RdrCaculation.getIPCcntr(list, "");
	}
}

/*
 * Paints a port cell or an alongside cell on an SWT paint event's GC. The colours come from
 * DataHelper, which is keyed by port code or ISO code. Failures while drawing are logged rather
 * than thrown. The class's own paintControl does nothing, so callers either subclass it or call
 * the draw methods directly.
 */
package com.evratia.client.plan.menu.ui.part;

import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanConst;
import com.evratia.server.code.domain.PortDomainListDomain;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;

public class portPaintListener implements PaintListener {
	private static Logger log = Logger.getLogger(portPaintListener.class);
	private final int HEIGHT = 21;
	private final int WIDTH = 55;
	private final int LABEL_Y = 3;
	private final int LABEL_X1 = 8;
	private final int WIDTH_2 =  27;
	private final int WIDTH_3 =  28;
	
	/**
	 * Empty here; subclasses such as the pod view's listener override it and call drawPortInfo.
	 */
	public void paintControl(PaintEvent e) {
		
	}

	
	/**
	 * Draw Port Information.
	 * 
	 * @param e
	 * @param port
	 */
	public void drawPortInfo(final PaintEvent e, final PortModel port) {
		GC gc = e.gc;
		if(port == null){
			return;
		}
		try{
			String str = port.getPortCd();
			String unstr = port.getIsoPortCd();		
			if(port != null) {
				// Without an ISO code, the whole 55 by 21 cell takes the port code's colours.
				if ( StringUtils.isEmpty(unstr) ) {
					gc.setForeground(DataHelper.getPodForeColor(port.getPortCd()));
					gc.setBackground(DataHelper.getPodBackColor(port.getPortCd()));
					gc.fillRectangle(0, 0, WIDTH, HEIGHT);
					gc.drawString(str, LABEL_X1, LABEL_Y);

				} else {
					// With an ISO code, the left part uses the ISO code's colours and shows the
					// first two characters. The right part, starting at x 27 and 28 wide, takes
					// the port code's background, so for code ABCDE, AB is drawn at x 8 and CDE at
					// x 29. A code shorter than two characters throws, and the exception is
					// logged.
					gc.setForeground(DataHelper.getPodForeColor(unstr));
					gc.setBackground(DataHelper.getPodBackColor(unstr));
					gc.fillRectangle(0, 0, WIDTH, HEIGHT);
					gc.drawString(str.substring(0,2), LABEL_X1, LABEL_Y);
					
					gc.setBackground(DataHelper.getPodBackColor(port.getPortCd()));
					gc.fillRectangle(WIDTH_2, 0, WIDTH_3, HEIGHT);
					gc.drawString(str.substring(2,str.length()), WIDTH_2 + 2, LABEL_Y);
				}
			} else {
				gc.setBackground(SharedColors.COLOR_WHITE);
			}
		} catch(Exception e1){
			log.error(e1);
		}
	}
	
	/**
	 * Draw Alongside Information.
	 * 
	 * @param e
	 * @param port
	 */
	public void drawAlongsideInfo(final PaintEvent e, final PortDomainListDomain port){
		try{
			GC gc = e.gc;
			if(!StringUtils.isEmpty(port.getAlongside())) {
				// Red for ALONGSIDE_PORT, black for ALONGSIDE_BOTH and dark green for any other
				// non-empty value; an empty value keeps the current foreground.
				if(PlanConst.ALONGSIDE_PORT.equals(port.getAlongside())){
					gc.setForeground(SharedColors.COLOR_RED);
				}else if(PlanConst.ALONGSIDE_BOTH.equals(port.getAlongside())){
					gc.setForeground(SharedColors.COLOR_BLACK);
				}else{
					gc.setForeground(SharedColors.COLOR_DARKGREEN);
				}
			}
			gc.setBackground(SharedColors.COLOR_WHITE);
			gc.fillRectangle(0, 0, WIDTH_2, HEIGHT);
			if(!StringUtils.isEmpty(port.getAlongside())) {
				gc.drawString(port.getAlongside(), 1, LABEL_Y);
			}
		}catch(Exception e1){
			log.error(e1);
		}
		
	}

}

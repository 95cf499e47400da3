/*
 * A panel that starts hidden and hides itself again on a double click, so its creator has to make
 * it visible.
 */
package com.evratia.client.plan.vessel.bay.ui.part.widgets;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;

public class SimpleInquiryComposite extends Composite {
	
	public SimpleInquiryComposite(Composite parent, int style) {
		super(parent, style);
		
		this.setVisible(false);
		
		this.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				SimpleInquiryComposite.this.setVisible(false);
			}
		});
	}

	
	@Override
	public void dispose() {
		super.dispose();
	}

	/*
	 * SWT 프로그램에서는 클래스 추가등에 제약이 있음
	 */
	protected void checkSubclass () {
		 // Returns without any check, so creating this subclass is not rejected here.
		 return;
	}
}

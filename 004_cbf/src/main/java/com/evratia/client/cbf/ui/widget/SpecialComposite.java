/*
 * CbfComposite variant for special cargo. It tags itself with type SPECIAL and takes its header
 * pods, operators and maximum column and row counts from the controller's EditorHelper.
 */
package com.evratia.client.cbf.ui.widget;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.util.EditorHelper;

import java.util.TreeMap;

import org.eclipse.swt.widgets.Composite;

public class SpecialComposite extends CbfComposite {

	/**
	 * @param parent
	 * @param style
	 */
	public SpecialComposite(Composite parent, int style) {
		super(parent, style);
	
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#dispose()
	 */
	public void dispose() {
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	protected void checkSubclass() {
		/* Disable the check that prevents subclassing of SWT components */
	}


	protected void initailizeCodes() {
		
		setType("SPECIAL");
		
		EditorHelper helper = CbfController.getHelper();
		this.setHeaderPods(helper.getHeaderPods());
		this.setHeaderOprs(helper.getHeaderOprs());
		this.setIMaxCol(helper.getIMaxCol());
		this.setIMaxRow(helper.getIMaxRow());
	}


	protected TreeMap getCbfChildren() {
		// Rows come from the children of the cargo root kept by CbfController.
		return CbfController.getRoot_cgo().getChild();
	}


	/**
	 * Left empty, so this variant registers no listeners of its own.
	 */
	protected void addListeners() {
		
	}

	
}

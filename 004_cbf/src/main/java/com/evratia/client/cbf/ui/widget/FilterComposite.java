/*
 * Builds a row of check-box groups that narrow a JFace TableViewer by container size, job state,
 * either cargo type or weight group, and port of discharge. Each check box carries a
 * FilterSelection tagged with its category. When a box is toggled, the handler reads every box in
 * that category and builds a string array with a value for each checked slot and a blank for each
 * unchecked one. It then replaces that category's filter on the viewer. setFilterViewer must be
 * called before any box is toggled, because the handler uses viewer without a null check.
 */
package com.evratia.client.cbf.ui.widget;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.view.filter.CargoFilter;
import com.evratia.client.cbf.view.filter.JobFilter;
import com.evratia.client.cbf.view.filter.PodFilter;
import com.evratia.client.cbf.view.filter.SizeFilter;
import com.evratia.client.cbf.view.filter.WgtGroupFilter;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class FilterComposite extends Composite {

	/**
	 * Category tags passed to FilterSelection, so one listener class can switch on which group of
	 * boxes changed.
	 */
	private final int TYPE_SIZE = 0;
	private final int TYPE_CARGO =1;
	private final int TYPE_POD = 2;
	private final int TYPE_WGROUP = 3;
	private final int TYPE_JOB = 4;
	
	/**
	 * Pixel layout for the check boxes. WIDTH is mutable because buildPodFilterItems sets it to
	 * 65, so any group laid out after that call uses 65 instead of 40.
	 */
	int WIDTH  = 40;
	int HEIGHT = 20;
	int START_X = 10;
	int START_Y = 12;
	
	
	/**
	 * Sized to the fixed number of boxes each builder creates; btnpod is sized on each call from
	 * the pod list instead.
	 */
	private Button[] btnsize = new Button[3];
	private Button[] btncargo = new Button[4];
	private Button[] btnpod;
	private Button[] btnwgt  = new Button[7];
	private Button[] btnjob = new Button[3];
	
	private String[] pods;
	
	private SizeFilter filter_size;
	private CargoFilter filter_cargo;
	private PodFilter filter_pod;
	private WgtGroupFilter filter_wgrp;
	private JobFilter filter_job;
	
	private TableViewer viewer;
	private Group grppod;
	
	/**
	 * @param parent
	 * @param type "SPECIAL" shows the cargo type filter, otherwise the weight group filter
	 * @param pods
	 */
	public FilterComposite(Composite parent, String type, String[] pods) {
		super(parent, SWT.NONE);
		
		// Each builder places its group with absolute bounds, since no layout is set on this
		// composite.
		Group grpsize = new Group(this, SWT.NONE);
		buildSizeFilterOption(grpsize);
		
		Group grpjob = new Group(this, SWT.NONE);
		buildJobFilterOption(grpjob);
		
		Group grpcargo = new Group(this, SWT.NONE);
		grpcargo.setLayoutDeferred(true);
		// matches tests the whole string as a regular expression, so only a type of exactly
		// SPECIAL picks the cargo builder. Only one of the two builders runs, so the other button
		// array stays full of nulls.
		if (type.matches("SPECIAL")) {
			buildCargoFilterOption(grpcargo);
		} else {
			buildWgtGroupFilterOption(grpcargo);
		}
		grppod = new Group(this, SWT.NONE);
		grppod.setLayoutDeferred(true);
		// Runs last because it sets WIDTH to 65, while the size, job and cargo or weight boxes
		// above were laid out with 40.
		buildPodFilterItems(pods);
		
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
	
	public void setFilterViewer(TableViewer viewer) {
		this.viewer = viewer;
		
		attachFilter();
	}
	/**
	 * Installs one filter per category, each starting from the single ALL value, so nothing is
	 * filtered until a box is toggled. The field references are kept so handlers can remove that
	 * exact instance later.
	 */
	private void attachFilter() {

		filter_size = new SizeFilter(new String[] {SizeFilter.ALL});
		viewer.addFilter(filter_size);
		
		filter_cargo = new CargoFilter(new String[] {CargoFilter.ALL});
		viewer.addFilter(filter_cargo);
		
		filter_pod = new PodFilter(new String[] {PodFilter.ALL});
		viewer.addFilter(filter_pod);
		
		filter_wgrp = new WgtGroupFilter(new String[] {WgtGroupFilter.ALL});
		viewer.addFilter(filter_wgrp);
		
		filter_job = new JobFilter(new String[] {JobFilter.ALL});
		viewer.addFilter(filter_job);
		
	}
	
	public void buildPodFilterItems(String[] pods) {
		
		// Disposes the previous pod boxes, so a rebuild with a new pod list does not leave stale
		// widgets in grppod.
		if(btnpod != null ) {
			for (int i=0; i < btnpod.length; i++) {
				btnpod[i].dispose();
			}
		}
		
		this.pods = pods;
		// On a rebuild after a viewer is attached, the pod filter is reset to ALL. The new boxes
		// all start checked, and the old selection no longer lines up with the new pods.
		if (viewer != null) {
			viewer.removeFilter(filter_pod);
			filter_pod = new PodFilter(new String[] {PodFilter.ALL});
			viewer.addFilter(filter_pod);
		}
		btnpod = new Button[pods.length]; 
		WIDTH = 65;
		for (int i=0; i < pods.length; i++) {
			btnpod[i]= new Button(grppod, SWT.CHECK);
			btnpod[i].setForeground(DataHelper.getPodBackColor(pods[i]));			
			btnpod[i].setFont(SharedColors.SYSTEM_FONT_10);
			btnpod[i].setText(pods[i]);
			// Example: with three pods the boxes sit at x = 5, 70 and 135, and the group below
			// gets a width of 3*65+7 = 202.
			btnpod[i].setBounds(WIDTH * i  + 5, 10, WIDTH, HEIGHT);
			btnpod[i].addSelectionListener(new FilterSelection(TYPE_POD));
			btnpod[i].setSelection(true);
		} 
		grppod.setBounds(0, 30, pods.length*WIDTH + 7, 35);
	}

	
	// size
	private void buildSizeFilterOption(Composite parent) {
		String[] labels = {" 20", " 40", "H,L"};
		for (int i=0; i < labels.length; i++) {
			btnsize[i] = new Button(parent, SWT.CHECK);
			btnsize[i].setText(labels[i]);
			btnsize[i].setFont(SharedColors.SYSTEM_FONT_10);
			// With WIDTH 40 the three size boxes start at x = 10, 50 and 90.
			btnsize[i].setBounds(START_X + (WIDTH * i), START_Y, WIDTH, HEIGHT);
			btnsize[i].setSelection(true);
			btnsize[i].addSelectionListener(new FilterSelection(TYPE_SIZE));
			
		}
		parent.setBounds(0, -5, 140, 37);		
	}
	
	//job
	private void buildJobFilterOption(Composite parent) {
		// Images pair by index with the MATCH, REMAIN and OVER values below; these boxes show only
		// an image and no text.
		Image[] images = new Image[3];
		images[0] = ResourceImages.getImage("job_equal.gif");
		images[1] = ResourceImages.getImage("job_add.gif");
		images[2] = ResourceImages.getImage("job_remove.gif");
		String[] labels = {JobFilter.MATCH, JobFilter.REMAIN, JobFilter.OVER};
		for (int i=0; i < labels.length; i++) {
			btnjob[i] = new Button(parent, SWT.CHECK);
			btnjob[i].setImage(images[i]);
			btnjob[i].setBounds(START_X + (WIDTH * i), START_Y, WIDTH, HEIGHT);
			btnjob[i].setSelection(true);
			btnjob[i].addSelectionListener(new FilterSelection(TYPE_JOB));
			
		}
		parent.setBounds(150, -5, 135, 37);
		
	}

	// greater weight group
	private void buildWgtGroupFilterOption(Composite parent) {
		String[] labels = CntrProperty.WGT_ALL;
		for (int i=0; i < labels.length; i++) {
			btnwgt[i] = new Button(parent, SWT.CHECK);
			btnwgt[i].setFont(SharedColors.SYSTEM_FONT_10);
			btnwgt[i].setText(labels[i]);
			btnwgt[i].setBounds(START_X + (WIDTH * i), START_Y, WIDTH, HEIGHT);
			btnwgt[i].setSelection(true);
			btnwgt[i].addSelectionListener(new FilterSelection(TYPE_WGROUP));
			
		}		
		parent.setBounds(290, -5, 250, 37);
	}
	
	// cargo type
	private void buildCargoFilterOption(Composite parent) {
		Image[] images = new Image[3];
		images[0] = ResourceImages.getImage("plan/status/CargoType_dangerous_16.png");
		images[1] = ResourceImages.getImage("plan/status/CargoType_reefer_16.png");
		images[2] = ResourceImages.getImage("plan/status/CargoType_awkward_16.png");
		
		String[] labels = {"DG", "RF", "AK", "etc"};
		for (int i=0; i < labels.length; i++) {
			btncargo[i] = new Button(parent, SWT.CHECK);
			// Only the first three boxes get an image; the fourth, etc, is text only.
			if (i < 3) {
				btncargo[i].setImage(images[i]);
			}
			btncargo[i].setText(labels[i]);
			btncargo[i].setFont(SharedColors.SYSTEM_FONT_10);
			btncargo[i].setBounds(START_X + (WIDTH * i), START_Y, WIDTH, HEIGHT);
			btncargo[i].setSelection(true);
			btncargo[i].addSelectionListener(new FilterSelection(TYPE_CARGO));
			
		}
		parent.setBounds(290, -5, 275, 37);
	}	
	
	// selection with type
	class FilterSelection extends SelectionAdapter {
		private int type;
		
		public FilterSelection(int type) {
			this.type = type;
		}
		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent e) {
			switch (type) {
				case TYPE_SIZE:
					// Each case removes the current filter before adding its replacement, so the
					// viewer never holds two filters for one category.
					viewer.removeFilter(filter_size);
					// The array is sized from IDX_L, so the other size index constants must be
					// below it. Unchecked slots get a blank instead of staying null.
					String[] size = new String[SizeFilter.IDX_L+ 1];
					size[SizeFilter.IDX_2] = (btnsize[0].getSelection())?CntrProperty.SIZE_20:"";
					size[SizeFilter.IDX_4] = (btnsize[1].getSelection())?CntrProperty.SIZE_40:"";
					// The third box controls two slots at once, high cube and 45 foot.
					if (btnsize[2].getSelection()) {
						size[SizeFilter.IDX_H] = CntrProperty.SIZE_HIGH;
						size[SizeFilter.IDX_L] = CntrProperty.SIZE_45FT;
					} else {
						size[SizeFilter.IDX_H] = "";
						size[SizeFilter.IDX_L] = "";
					}
					filter_size = new SizeFilter(size);
					viewer.addFilter(filter_size);
					break;
					
				case TYPE_CARGO:
					viewer.removeFilter(filter_cargo);
					String[] cargos = new String[CargoFilter.IDX_ETC + 1];
					cargos[CargoFilter.IDX_DG] = (btncargo[0].getSelection())? CntrProperty.CARGO_DANGER:"";
					cargos[CargoFilter.IDX_RF] = (btncargo[1].getSelection())? CntrProperty.CARGO_REEFER:"";
					cargos[CargoFilter.IDX_AK] = (btncargo[2].getSelection())? CntrProperty.CARGO_AWKWARD:"";
					cargos[CargoFilter.IDX_ETC] = (btncargo[3].getSelection())? CargoFilter.ETC:"";
					
					
					
					filter_cargo = new CargoFilter(cargos);
					viewer.addFilter(filter_cargo);
					 break;
				
				case TYPE_POD:
					
					viewer.removeFilter(filter_pod);
					// Slot i lines up with pods[i] and btnpod[i], because buildPodFilterItems
					// replaces both together.
					String[] podcodes = new String[pods.length];
					for(int i=0; i < podcodes.length; i++) {
						podcodes[i] = (btnpod[i].getSelection())? pods[i]:"";
					}
					filter_pod = new PodFilter(podcodes);
					viewer.addFilter(filter_pod);
					 break;
					 
				case TYPE_WGROUP:
					viewer.removeFilter(filter_wgrp);
					String[] wgt = new String[btnwgt.length];
					
					for(int i=0; i < wgt.length; i++) {
						// Slot i takes the same WGT_ALL label that buildWgtGroupFilterOption gave
						// btnwgt[i], so positions stay aligned.
						wgt[i] = (btnwgt[i].getSelection())? CntrProperty.WGT_ALL[i]:"";
					}
					
					filter_wgrp = new WgtGroupFilter(wgt);
					viewer.addFilter(filter_wgrp);
					
					break;
					
				case TYPE_JOB:
					viewer.removeFilter(filter_job);
					String[] job = new String[btnjob.length];
					job[0] = (btnjob[0].getSelection())? JobFilter.MATCH:"";
					job[1] = (btnjob[1].getSelection())? JobFilter.REMAIN:"";
					job[2] = (btnjob[2].getSelection())? JobFilter.OVER:"";
					
					filter_job = new JobFilter(job);
					viewer.addFilter(filter_job);
					break;
					
			}
		}
	}
}

/*
 * Shows one block per crane from CraneHandler.cranes, stacked down the composite, plus a total
 * block, and counts each crane's work across every bay in OasisDataManager. The constructor builds
 * all the labels once. Clicking a crane's name label stores that crane and moves a dark gray frame
 * label to its block. refreshCrane runs from changeQtyAction and from setCraneType. It resets the
 * quantity labels, walks all bays, and adds each bay's discharge, load and shift quantity to the
 * counter of the crane assigned to that job. The craneType field decides whether a bay adds its
 * own quantity or whether a size "20" start/end pair is counted once.
 */
package com.evratia.client.plan.vessel.side.ui.widgets;

import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.crane.model.HatchTierModel;
import com.evratia.client.plan.vessel.side.ui.part.Crane;
import com.evratia.client.plan.vessel.side.ui.part.ICraneAssignListener;
import com.evratia.client.widget.SWTResourceManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Handles the crane connections to bays. 
 * @see Crane
 */
public class CraneComposite extends Composite implements ICraneAssignListener{	

	/**
	 * Each crane block is two 18 px labels. The literal 22 used for spacing below equals
	 * LABEL_HEIGHT plus Y_SPACE, so blocks start 40 px apart.
	 */
	final int LABEL_WIDTH 	= 150;
	final int LABEL_HEIGHT 	= 18;
	final int X_START 		= 2;
	final int Y_START 		= 2;
	final int Y_SPACE 		= 4;

	private CLabel backlabel;

	/**
	 * Holds quantity labels only, one per crane at the crane's list position, then the total label
	 * at index cranes.size(). refreshCrane sizes its counter arrays from this list.
	 */
	private ArrayList craneLbls;
	/**
	 * Crane picked by the last click on a name label; null until then.
	 */
	private Crane crane;
	/**
	 * Counting mode compared with HatchTierModel.DISP_SINGLE; it stays 0 until setCraneType is
	 * called.
	 */
	private int craneType;

	/**
	 * Constructor for the composite. All labels are built at this point based on the 
	 * cranes from the crane handler.
	 */
	public CraneComposite(Composite parent, int style) {
		super(parent, style);
		// The crane list is read only here. Quantity labels start with crane.getQty(), and the
		// total shows placeholder text until refreshCrane runs.
		buildPortCrane();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * The empty override turns off SWT's subclassing check so that Composite can be extended.
	 */
	protected void checkSubclass() {
	}

	private void buildPortCrane(){
		ArrayList cranes = CraneHandler.cranes;
		craneLbls = new ArrayList();

		for(int i=0; i<cranes.size(); i++){
			Crane crane = (Crane)cranes.get(i);
			CLabel label = new CLabel(this, SWT.CENTER);
			// Block i starts at 2 + 40*i. For i = 1 the name label is at y 42 and its quantity
			// label at y 60.
			int Y = X_START+22*i+LABEL_HEIGHT*i;
			label.setBounds(X_START, Y, LABEL_WIDTH, LABEL_HEIGHT);
			// The name text is the crane id plus the type suffix, and the click handler strips
			// that same suffix to get the id back.
			label.setText(crane.getId()+getTypeStr());
			label.setBackground(ColorConverter.toColor(crane.getBackcolor()));
			label.setForeground(ColorConverter.toColor(crane.getForecolor()));			
			label.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
			label.addMouseListener(new LabelMouseListener());			

			CLabel QtyLbl = new CLabel(this, SWT.CENTER);
			QtyLbl.setBounds(X_START, Y+LABEL_HEIGHT, LABEL_WIDTH, LABEL_HEIGHT);		
			QtyLbl.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
			QtyLbl.setBackground(ColorConstants.white);
			QtyLbl.setText(String.valueOf(crane.getQty()));
			QtyLbl.addMouseListener(new LabelMouseListener());

			// Only the quantity label is kept, at index i, so refreshCrane can reach it by crane
			// index.
			craneLbls.add(i, QtyLbl);
		}
		//Total Label
		CLabel label = new CLabel(this, SWT.CENTER);
		// The total block takes the slot after the last crane. With the seven cranes built in
		// CraneHandler it starts at y 282.
		int Y = X_START+22*cranes.size()+LABEL_HEIGHT*cranes.size();
		label.setBounds(X_START, Y, LABEL_WIDTH, LABEL_HEIGHT);
		label.setText("TOTAL");
		label.setBackground(ColorConstants.darkGray);
		label.setForeground(ColorConstants.white);
		label.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));		

		CLabel QtyTotLbl = new CLabel(this, SWT.CENTER);
		QtyTotLbl.setBounds(X_START, Y+LABEL_HEIGHT, LABEL_WIDTH, LABEL_HEIGHT);		
		QtyTotLbl.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
		QtyTotLbl.setForeground(ColorConstants.black);
		QtyTotLbl.setBackground(ColorConstants.white);
		QtyTotLbl.setText("total value");

		craneLbls.add(cranes.size(), QtyTotLbl);		

		backlabel = new CLabel(this, SWT.CENTER);		
		// Sized to frame one block: 153 wide and 39 high, which is two labels plus 3 px. It starts
		// hidden at the first slot.
		backlabel.setBounds(X_START-2, Y_START-2, LABEL_WIDTH+3, LABEL_HEIGHT*2+Y_SPACE-1);
		backlabel.setBackground(ColorConstants.darkGray);
		backlabel.setVisible(false);
	}	

	/**
	 * Builds the suffix from the first character of each job key, in the same discharge / load /
	 * shift / total order that refreshCrane writes. Each key must be non-empty or substring
	 * throws.
	 */
	private String getTypeStr(){
		String str=" (";
		str += OasisBay.KEY_DIS.substring(0,1);
		str += "/";
		str += OasisBay.KEY_LOAD.substring(0,1);
		str += "/";
		str += OasisBay.KEY_SHIFT.substring(0,1);
		str += "/T)";
		return str;
	}

	private class LabelMouseListener implements MouseListener{
		public void mouseDoubleClick(MouseEvent e) {}
		public void mouseDown(MouseEvent e) {}	
		public void mouseUp(MouseEvent e) {	 

			String str = ((CLabel)e.getSource()).getText();		
			// CraneHandler.getCrane compares ids with String.matches, so the text left here works
			// as a regular expression that must match a whole id.
			str = str.replace(getTypeStr(),"").trim();

			Crane found = CraneHandler.getCrane(str);
			// quantity labels carry no crane id
			if(found == null) return;
			crane = found;
			// The frame sits 1 px up and left of the block. Crane index 2 puts it at (1, 81),
			// around labels that start at (2, 82).
			backlabel.setLocation(X_START-1, Y_START-1+22*crane.getIndex()+LABEL_HEIGHT*crane.getIndex());
			backlabel.setVisible(true);
		}

	}

	public Crane getCrane(){
		return crane;
	}

	@Override
	public void changeQtyAction(Object oldValue, Object newValue) {		
		// Old and new values are ignored; every change starts a full recount.
		refreshCrane();
	}

	public void refreshCrane() {
		// Groups thousands, so 1234 prints as 1,234.
		DecimalFormat df = new DecimalFormat("#,###");

		// Counters are strings, one slot per craneLbls entry, and are parsed again on every
		// addition.
		String[] disQty = new String[craneLbls.size()];
		String[] loadQty = new String[craneLbls.size()];
		String[] shiftQty = new String[craneLbls.size()];

		for(int i=0; i<craneLbls.size(); i++){
			if(((CLabel)craneLbls.get(i)) != null) ((CLabel)craneLbls.get(i)).setText("0");					
			disQty[i] = "0";
			loadQty[i] = "0";
			shiftQty[i] = "0";
		}

		// Each bay adds to at most one counter per job type, picked by the crane assigned to that
		// job.
		for(int i=0; i<OasisDataManager.getObays().size(); i++){
			OasisBay obay = OasisDataManager.getObay(i);
			setCraneQty(obay, OasisBay.JOB_DIS, disQty);
			setCraneQty(obay, OasisBay.JOB_LOAD, loadQty);
			setCraneQty(obay, OasisBay.JOB_SHIFT, shiftQty);			
		}	

		int totDis		= 0;
		int totLoad		= 0;
		int totShift	= 0;
		for(int i=0; i<craneLbls.size(); i++){
			if(((CLabel)craneLbls.get(i)) != null){
				String qtyStr=df.format(Integer.parseInt(disQty[i]))+" / ";
				qtyStr+=df.format(Integer.parseInt(loadQty[i]))+" / ";
				qtyStr+=df.format(Integer.parseInt(shiftQty[i]));
				// Row text is discharge / load / shift / sum. For example, counts 3, 5 and 0 give
				// "3 / 5 / 0 / 8".
				qtyStr+=" / "+df.format(Integer.parseInt(disQty[i])+Integer.parseInt(loadQty[i])+Integer.parseInt(shiftQty[i]))+"";
				((CLabel)craneLbls.get(i)).setText(qtyStr);

				// Running totals cover every row up to and including the current one.
				totDis		+= Integer.parseInt(disQty[i]);
				totLoad		+= Integer.parseInt(loadQty[i]);
				totShift	+= Integer.parseInt(shiftQty[i]);

				// The last entry is the total label, so its row text is replaced with the running
				// totals.
				if(i==craneLbls.size()-1){
					qtyStr=df.format(totDis)+" / ";
					qtyStr+=df.format(totLoad)+" / ";
					qtyStr+=df.format(totShift);
					qtyStr+=" / "+df.format(totDis+totLoad+totShift)+"";
					((CLabel)craneLbls.get(i)).setText(qtyStr);
				}
			}
		}
	}

	private void setCraneQty(OasisBay obay, int jobType, String[] qtys) {
		// Bays with no crane for this job add nothing.
		if(obay.getCrane(jobType) == null) return;

		// The crane's index selects the counter slot, so it must be below the array length.
		int craneIdx = obay.getCrane(jobType).getIndex();
		int qty = 0;
		if(craneType == HatchTierModel.DISP_SINGLE){
			qty = Integer.parseInt(qtys[craneIdx]) + obay.getQty(jobType);
		}else{
			qty = Integer.parseInt(qtys[craneIdx]) + getPairBayQty(obay, jobType);
		}

		qtys[craneIdx] = qty+"";		
	}
	
	/**
	 * For size "20" bays, only the larger quantity of a start/end pair counts, on the bay that
	 * holds it, and a tie goes to the start bay. For example, start 4 and end 6 give 0 for the
	 * start and 6 for the end. Other sizes return their own quantity, and a size "20" bay that is
	 * neither start nor end gives 0.
	 */
	private int getPairBayQty(OasisBay obay, int jobType) {
		if(obay.getBay().getBaySize().equals("20")){
			if(obay.getBay().getBayIdx() == obay.getBay().getStartBay()){
				// The end bay number is used as an index into OasisDataManager's bay list.
				OasisBay bay = OasisDataManager.getObay(obay.getBay().getEndBay());
				int endBayQty = bay.getQty(jobType);
				int startBayQty = obay.getQty(jobType);
				if(startBayQty >= endBayQty) return startBayQty;				
			}else if(obay.getBay().getBayIdx() == obay.getBay().getEndBay()){
				OasisBay bay = OasisDataManager.getObay(obay.getBay().getStartBay());
				int startBayQty = bay.getQty(jobType);
				int endBayQty = obay.getQty(jobType);
				if(startBayQty < endBayQty) return endBayQty;
			}
		}else{
			return obay.getQty(jobType);
		}
		
		return 0;
	}

	public void setCraneType(int craneType) {
		this.craneType = craneType;
		// Recounts at once so the labels follow the new mode.
		refreshCrane();		
	}
}

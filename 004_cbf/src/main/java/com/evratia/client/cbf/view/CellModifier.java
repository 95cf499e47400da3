/*
 * Lets the cells of a CBF table viewer be read and edited: getValue turns each column's Cbf field
 * into the value an editor shows, and modify writes the edited value back to the Cbf and refreshes
 * the row. Free-typed columns use text, and the other columns use an index into a list of choices.
 * The choice lists are filled once in the constructor through setModifyItems, which subclasses
 * extend to supply the pods and oprs lists. When the POD, operator, quantity or height of a row
 * changes, modify passes the old and new values to one of four abstract update hooks so a subclass
 * can keep a linked composite in step.
 */
package com.evratia.client.cbf.view;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.control.CbfManager;
import com.evratia.client.cbf.message.CbfMessageHandler;
import com.evratia.client.cbf.ui.widget.CbfDetailComposite;
import com.evratia.client.cbf.util.EditorHelper;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.constants.IMDG;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.plan.xml.CbfContainer;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;

public abstract class CellModifier implements ICellModifier {

	private TableViewer viewer;
	/**
	 * Composite handed to the update hooks; it is taken from the parent's linkComp field at
	 * construction.
	 */
	protected Composite linkComp;
	protected EditorHelper helper;
	/**
	 * Choice lists for the POD and Opr editors; the base setModifyItems leaves them unset, so a
	 * subclass override must fill them before those columns are read or edited.
	 */
	protected String[] pods;
	protected String[] oprs;
	private String[] wgts;
	private String[] length;
	private String[] cntr_type;
	private String[] cargo;
	private String[] fe;
	private String[] imdg;
	private String[] mp;
	/**
	 * H/I choices from DataHelper, or an empty array when DataHelper has none, so the H/I lookups
	 * in getValue then find no match.
	 */
	private String[] hi;
    ArrayList<ContainerTypeSizeDetailDomain> sztps;
	
	public CellModifier(CbfDetailComposite parent) {
        this.viewer = parent.getViewer();
        this.linkComp = parent.linkComp;
        // helper must be assigned before setModifyItems because that call is virtual: a subclass
        // override such as VolumeCellModifier's reads helper to fill pods and oprs, and it runs
        // inside this constructor, before any subclass field initializers.
        helper = CbfController.getHelper();
        setModifyItems();
        sztps  = DataHelper.getSztps();
	}
	
	/**
	 * Fills the fixed choice lists from CntrProperty and IMDG constants; positions in these arrays
	 * are the indexes getValue returns and modify looks up, so each list's order defines its
	 * editor's index mapping.
	 */
	protected void setModifyItems(){
		
		wgts = CntrProperty.WGT_ALL;
		length =  CntrProperty.LENGTH_ALL;
		cntr_type = CntrProperty.CNTR_ALL;
		cargo = CntrProperty.CARGO_ALL;
		fe = CntrProperty.FE_ALL;
        imdg = IMDG.DG_ALL;
        mp = CntrProperty.MP_ALL;
        if(DataHelper.getStrHis() != null)
        	hi = DataHelper.getStrHis();
        else
        	hi = new String[0];
	}

    /**
     * Every column of every row is editable.
     */
    public boolean canModify(Object element, String property) {
        return true;
    }

    /**
     * For choice columns the result is the first index whose entry equals the Cbf field, e.g. a
     * POD equal to pods[2] yields 2; when nothing matches or the property is unknown, control
     * falls to the final return 0 and the editor shows the first choice. Free-text columns return
     * the field itself, and Q'ty returns the count as a string.
     */
    public Object getValue(Object element, String property) {

        Cbf cbf = ((CbfTableModel)element).getCbf();

        if ("Sztp".equals(property)) {
            return cbf.getSztp();
        } else if ("Q'ty".equals(property)) {
            return Integer.toString(cbf.getIqty());
        } else if ("Unno".equals(property)) {
            return cbf.getUnno();
        } else if ("Temp".equals(property)) {
            return cbf.getTemp();
        } else if ("OverH".equals(property)) {
            return cbf.getOvh();
        } else if ("OverP".equals(property)) {
            return cbf.getOvp();
        } else if ("OverS".equals(property)) {
            return cbf.getOvs();
        } else if ("POD".equals(property)) {
            for(int i = 0; i < pods.length; i++){
            	if(pods[i].equals(cbf.getPod()))
            		return i;
            }
        } else if ("Opr".equals(property)) {
        	for(int i = 0; i < oprs.length; i++){
            	if(oprs[i].equals(cbf.getOperator()))
            		return i;
            }
        } else if("Wgt".equals(property)) {
        	for(int i = 0; i< wgts.length; i++){
        		if(wgts[i].equals(cbf.getWgtgroup()))
        			return i;
        	}
        } else if("Cntr".equals(property)) {
        	for(int i = 0; i< cntr_type.length; i++){
        		if(cntr_type[i].equals(cbf.getCntrtype()))
        			return i;
        	}
        } else if("Size".equals(property)) {
        	// Size choices are matched against the height field, the same field modify writes for
        	// this column.
        	for(int i = 0; i< length.length; i++){
        		if(length[i].equals(cbf.getHeight()))
        			return i;
        	}
        } else if("Cargo".equals(property)) {
        	for(int i = 0; i< cargo.length; i++){
        		if(cargo[i].equals(cbf.getCargo()))
        			return i;
        	}
        } else if("F/E".equals(property)) {
        	for(int i = 0; i< fe.length; i++){
        		if(fe[i].equals(cbf.getFe()))
        			return i;
        	}
        } else if("IMDG".equals(property)) {
        	for(int i = 0; i< imdg.length; i++){
        		if(imdg[i].equals(cbf.getDgclass()))
        			return i;
        	}
        	
        } else if("MP".equals(property)) {
        	// MP is a two-state choice: true maps to index 1 and false to 0, and modify reverses
        	// this by testing whether the chosen mp entry is Y.
        	if(cbf.isMp())
        		return 1;
        	else
        		return 0;
        	
        } else if("H/I".equals(property)) {
        	for(int i = 0; i< hi.length; i++){
        		if(hi[i].equals(cbf.getHi1()))
        			return i;
        	}
        } else if("Cntrs".equals(property)) {        
        	return cbf.getCntrs();
        } else if("Remark".equals(property)) {            
        	return cbf.getRemark();
        }
        

        return 0;
    }
	
    /**
     * element is the TableItem of the edited row, whose data is the CbfTableModel; item.getText(n)
     * gives the cell text shown before the edit, with column 0 POD, 1 Opr, 2 Cntr, 3 height and 6
     * Q'ty as in the label provider. A negative index from a choice editor means no selection, and
     * those branches return early without refreshing the row.
     */
    public void modify(Object element, String property, Object value) {

        TableItem item = (TableItem)element;
        Cbf cbf = ((CbfTableModel)item.getData()).getCbf();

        if ("POD".equals(property)) {
        	
        	if(((Integer) value).intValue() < 0) return;
        	if(pods.length <= 0) return;
        	
            String newValue = pods[((Integer)value).intValue()];
            String oldValue = item.getText(0);
            
            // The hook runs before setPod, so the subclass still sees the old POD on the Cbf; it
            // is skipped when the old text is empty or matches the new value.
            if(!oldValue.matches(newValue) && oldValue.length() > 0 ) {
            	updateTablePod(cbf, oldValue, newValue);
            }
            
            cbf.setPod(newValue);
            
            
        } else if ("Opr".equals(property)) {
        	
        	if(((Integer) value).intValue() < 0) return;
        	if(oprs.length <= 0) return;
        	
        	String newValue = oprs[((Integer)value).intValue()];
            String oldValue = item.getText(1);
            
            // As for POD, the hook runs while the Cbf still holds the old operator.
            if(!oldValue.matches(newValue) && oldValue.length() > 0 ) {
            	updateTableOpr(cbf, oldValue, newValue);
            }
        	cbf.setOperator(newValue);
        }
        else if ("Wgt".equals(property)) {
        	if(((Integer) value).intValue() < 0) return;
        	
        	String wgt = wgts[((Integer)value).intValue()];
        	cbf.setWgtgroup(wgt);
        	
        	
        } else if ("Cargo".equals(property)) {
        	if(((Integer) value).intValue() < 0) return;
        	String cargoValue = cargo[((Integer)value).intValue()];
        	cbf.setCargo(cargoValue);
        	
        } else if ("F/E".equals(property)) {
        	if(((Integer) value).intValue() < 0) return;
        	String feValue = fe[((Integer)value).intValue()];
        	cbf.setFe(feValue);
        	
        } else if ("IMDG".equals(property)) {
        	if(((Integer) value).intValue() < 0) return;
        	String dgClass = imdg[((Integer)value).intValue()];
        	
        	cbf.setDgclass(dgClass);
        	
        	
        	// A non-blank dangerous-goods class forces the cargo to CARGO_DANGER; a blank one
        	// leaves the cargo as it was.
        	if(dgClass.trim().length() > 0){
        		cbf.setCargo(CntrProperty.CARGO_DANGER);
        	}
        		
        } else if ("MP".equals(property)) {
        	if(((Integer) value).intValue() < 0) return;
        	String mpValue = mp[((Integer)value).intValue()];
        	boolean bmp = "Y".equals(mpValue);
        	cbf.setMp(bmp);
        	
        } else if ("H/I".equals(property)) {
        	if(((Integer) value).intValue() < 0) return;
        	String hiValue = hi[((Integer)value).intValue()];
        	cbf.setHi1(hiValue);
        	
        } else if("Size".equals(property)) {
        	
        	if(((Integer) value).intValue() < 0) return;
        	
			String newValue = length[((Integer)value).intValue()];
            String oldValue = item.getText(3);

            
        	// On a height change the linked composite is told first, while the Cbf still holds the
        	// old height. Then length follows height: LENGTH_2 for a LENGTH_2 height and LENGTH_4
        	// for any other. Finally both size-type codes are rebuilt from length, height and
        	// container type.
        	if(!oldValue.matches(newValue)) {
        		updateTableSztp(cbf, newValue);
        		cbf.setHeight(newValue);
        		if(newValue.equals(CntrProperty.LENGTH_2)){
        			cbf.setLength(CntrProperty.LENGTH_2);
        		}else{
        			cbf.setLength(CntrProperty.LENGTH_4);
        		}
        		
        		// The ISO code is computed first and then converted to the private code with the
        		// ISO6 scheme, and both are stored together so they stay consistent.
        		String sztp_iso = SztpConverter.convertSztpIso(cbf.getLength(), cbf.getHeight(), cbf.getCntrtype());
                String sztp = SztpConverter.cvrtIso2Private(sztp_iso, "ISO6");
        		cbf.setSztp(sztp);
        		cbf.setSztp_iso(sztp_iso);              		
        	}
        	
        }else if("Cntr".equals(property)) {
        	
        	if(((Integer) value).intValue() < 0) return;
        	
			String newValue = cntr_type[((Integer)value).intValue()];
            String oldValue = item.getText(2);

        	// A type change is applied only when the old cell text is non-empty; the size-type
        	// codes are then rebuilt from the current length and height with the new type.
        	if(!oldValue.matches(newValue) && oldValue.length() > 0) {
        		cbf.setCntrtype(newValue);
        		
        		String sztp_iso = SztpConverter.convertSztpIso(cbf.getLength(), cbf.getHeight(), cbf.getCntrtype());
                String sztp = SztpConverter.cvrtIso2Private(sztp_iso, "ISO6");
        		cbf.setSztp(sztp);
        		cbf.setSztp_iso(sztp_iso);        		
        	}
        	
        } else if ("Q'ty".equals(property)) {

            String oldValue = item.getText(6);

            // A blank entry counts as zero; any other non-numeric text makes Integer.parseInt
            // throw NumberFormatException before the Cbf or the hook is touched.
            if("".equals(value.toString().trim())) value = "0";

            String newValue = value.toString();
            cbf.setIqty(Integer.parseInt(newValue));

            // Unlike POD and Opr, the quantity is stored before the hook runs, and the hook is
            // called even when the old text is empty.
            if (!oldValue.matches(newValue)) {
            	updateTableQty(cbf, oldValue, newValue);
            }

        } else if ("Unno".equals(property)) {
            String unno = value.toString();
            String imdg = "";

            // UN numbers shorter than four characters clear the class without a lookup. Longer
            // ones are looked up in the IMDG set; an unknown number posts the wrong_no warning
            // with the number as its argument and clears both the UN number and the class.
            if (unno.length() < 4) {
                imdg = ""; // clear the code
            } else {
                ImdgItem imdgItem = CbfManager.getInstance().getImdgSet().getImdgItem(unno,imdg);
                if (imdgItem == null) {
                    // wrong UN no

                    String msg = "cbf.warning.imdg.wrong_no";
                    CbfMessageHandler.handleMessage(
                            3, msg,
                            new Object[]{ unno });

                    unno = ""; // clear the code
                } else {
                    imdg = imdgItem.getClassNo();
                }
            }

            cbf.setUnno(unno);
            cbf.setDgclass(imdg);
            
            if(imdg.length() > 0){
        		cbf.setCargo(CntrProperty.CARGO_DANGER);
        	}
            
        } else if ("Temp".equals(property)) {
            cbf.setTemp(value.toString());
        } else if ("OverH".equals(property)) {
            cbf.setOvh(value.toString());
        } else if ("OverP".equals(property)) {
            cbf.setOvp(value.toString());
        } else if ("OverS".equals(property)) {
            cbf.setOvs(value.toString());
        } else if ("Cntrs".equals(property)) {
        	// The value is taken as a list of CbfContainer, and each container is pointed back at
        	// this Cbf so the two reference each other.
        	ArrayList list = (ArrayList) value;
        	     
            cbf.setCntrs(list);
            
             for (int i = 0; i < list.size(); i++) {
            	 CbfContainer bcntr = (CbfContainer)list.get(i);
            	 bcntr.setCbf(cbf);
             }
            
        }

        // Refreshes only this row's model so the label provider redraws its cells with the new
        // values.
        viewer.refresh(((CbfTableModel)item.getData()));
    }
	

    /**
     * Hooks called from modify with the row's Cbf and the old and new cell text; updateTableSztp
     * receives only the new height.
     */
    protected abstract void updateTableQty(Cbf cbf, String oldVaule, String newValue);
    protected abstract void updateTablePod(Cbf cbf, String oldVaule, String newValue);
    protected abstract void updateTableOpr(Cbf cbf, String oldVaule, String newValue);
    protected abstract void updateTableSztp(Cbf cbf, String newHeight);

}

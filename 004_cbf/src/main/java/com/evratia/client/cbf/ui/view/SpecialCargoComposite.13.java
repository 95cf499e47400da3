/*
 * Holds a composite that reads a cargo weight from one row of the editor view's volume list,
 * chosen by container size code and full/empty code, and returns it as a string.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import java.text.DecimalFormat;
import java.util.List;
import org.eclipse.swt.widgets.Composite;

public class SpecialCargoComposite extends Composite {
		
	private CbfEditorView cbfView = null;
	
	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	
	/**
	 * Always renders three decimals.
	 */
	private DecimalFormat df3 = new DecimalFormat("0.000");
	
	// Picks a weight value from the volume list by container size and full/empty code: with a
	// non-empty key the total weight is multiplied by the quantity, otherwise it is returned as stored.
	protected String getWeightFromList(int rowIdx, String szCd, String fullMtyCd, String qty) {
		
		List<CbfVolumeListDomain> list = cbfView.volumeComposite.volumeList;
		// An empty list yields "0" before indexing; a non-empty list still needs rowIdx in range,
		// or get throws.
		if(list.size() == 0) return "0";
		CbfVolumeListDomain volumeDomain = list.get(rowIdx);
		
        // Joins the two codes, so "4" and "F" give "4F".
        String sztypcd = szCd+fullMtyCd;
        // Only whether qty is empty matters; the multiplier is the row's stored quantity, not this
        // argument.
        if(!"".equals(qty)){
			if("2F".equals(sztypcd)){
				// Both stored strings must parse as floats or Float.valueOf throws
				// NumberFormatException; weight "1.5" with quantity "2" gives "3.000".
				return df3.format(Float.valueOf(volumeDomain.getVf2TotWgt())*Float.valueOf(volumeDomain.getVf2Qty()));
			}else if("2E".equals(sztypcd)){
				return df3.format(Float.valueOf(volumeDomain.getVe2TotWgt())*Float.valueOf(volumeDomain.getVe2Qty()));
			}else if("4F".equals(sztypcd)){
				return df3.format(Float.valueOf(volumeDomain.getVf4TotWgt())*Float.valueOf(volumeDomain.getVf4Qty()));
			}else if("4E".equals(sztypcd)){
				return df3.format(Float.valueOf(volumeDomain.getVe4TotWgt())*Float.valueOf(volumeDomain.getVe4Qty()));
			}else if("HF".equals(sztypcd)){
				return df3.format(Float.valueOf(volumeDomain.getVfhTotWgt())*Float.valueOf(volumeDomain.getVfhQty()));
			}else if("HE".equals(sztypcd)){
				return df3.format(Float.valueOf(volumeDomain.getVehTotWgt())*Float.valueOf(volumeDomain.getVehQty()));
			}else if("LF".equals(sztypcd)){
				return df3.format(Float.valueOf(volumeDomain.getVflTotWgt())*Float.valueOf(volumeDomain.getVflQty()));
			}else if("LE".equals(sztypcd)){
				return df3.format(Float.valueOf(volumeDomain.getVelTotWgt())*Float.valueOf(volumeDomain.getVelQty()));
			}
        }else{
        	// Nothing is parsed on this path, so a non-numeric stored value passes through without
        	// error.
        	if("2F".equals(sztypcd)){
				return volumeDomain.getVf2TotWgt();
			}else if("2E".equals(sztypcd)){
				return volumeDomain.getVe2TotWgt();
			}else if("4F".equals(sztypcd)){
				return volumeDomain.getVf4TotWgt();
			}else if("4E".equals(sztypcd)){
				return volumeDomain.getVe4TotWgt();
			}else if("HF".equals(sztypcd)){
				return volumeDomain.getVfhTotWgt();
			}else if("HE".equals(sztypcd)){
				return volumeDomain.getVehTotWgt();
			}else if("LF".equals(sztypcd)){
				return volumeDomain.getVflTotWgt();
			}else if("LE".equals(sztypcd)){
				return volumeDomain.getVelTotWgt();
			}
        }
        // Any code pair other than the eight above ends here on either path.
        return "0";
	}

}

/*
 * Orders volume table rows by the selected column, comparing the Cbf fields of two CbfTableModel
 * rows with the inherited collator. Columns without a case, including container-type column 2,
 * compare as equal.
 */
package com.evratia.client.cbf.view;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.cbf.model.Cbf;

/**
 * Sorter for the Volume Table Viewer
 */
public class VolumeViewerSorter extends TableViewerSorter {

	@Override
	public int getSortValue(Object e1, Object e2) {

		// Compare the values of the sort column using the collator

		int rc = 0;

		CbfTableModel model1 = (CbfTableModel) e1;
		CbfTableModel model2 = (CbfTableModel) e2;
		Cbf cbf1 = model1.getCbf();
		Cbf cbf2 = model2.getCbf();

		switch (getColumn()) {

		case 0: // pod
		    rc = collator.compare(cbf1.getPod(), cbf2.getPod());
		    break;
		case 1: // opr
			rc = collator.compare(cbf1.getOperator(), cbf2.getOperator());
		    break;
		case 3: // height
		    rc = collator.compare(cbf1.getHeight(), cbf2.getHeight());
		    break;

		case 4: // Sztp
				rc = collator.compare(cbf1.getSztp(), cbf2.getSztp());
			    break;

		case 5: // wgrp
			rc = collator.compare(cbf1.getWgtgroup(), cbf2.getWgtgroup());
		    break;

		// Quantities are compared as their dformat text through the collator rather than as int
		// values.
		case 6: // quantity
		    rc = collator.compare(dformat.format(cbf1.getIqty()), dformat.format(cbf2.getIqty()));
		    break;

		case 7: // planning qty
		    // Planned counts are parsed from text with Integer.valueOf, so a non-numeric count
		    // throws NumberFormatException.
		    int i1 = Integer.valueOf(model1.getPlanCount());
		    int i2 = Integer.valueOf(model2.getPlanCount());

		    rc = collator.compare(dformat.format(i1), dformat.format(i2));


		    break;

		default:
		    break;
		}

		return rc;
	}
	
	
}

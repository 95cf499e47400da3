/*
 * Orders booking container rows for the column chosen in the inherited sort state, comparing
 * container numbers or Cbf fields with the inherited collator.
 */
package com.evratia.client.cbf.cntr.viewer;

import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.cbf.model.Cbf;

public class BookCntrViewerSorter extends TableViewerSorter {

    

	public int getSortValue(Object e1, Object e2) {
       
    	BookCntrTableModel model1 = (BookCntrTableModel) e1;
        BookCntrTableModel model2 = (BookCntrTableModel) e2;
        
        Cbf cbf1 = model1.getCbfCntr().getCbf();
        Cbf cbf2 = model2.getCbfCntr().getCbf();
        
        
        
        // Position has no case, so sorting on it, or on any unknown column, treats every pair as
        // equal (0).
        int rc = 0;

        switch (getColumn()) {
          case BookCntrConst.CMN_CNTR:
          	// Values are compared as text by the collator, so "10" sorts before "9".
          	rc = collator.compare(model1.getCbfCntr().getCntrNo(),model2.getCbfCntr().getCntrNo());
          		
          	break;
          case BookCntrConst.CMN_POD:
          	rc = collator.compare(cbf1.getPod(),cbf2.getPod());
              
              break;
          case BookCntrConst.CMN_POL:
          	rc = collator.compare(cbf1.getPol(),cbf2.getPol());
	          break;
	      case BookCntrConst.CMN_SZTP:
	      	rc = collator.compare(cbf1.getSztp(),cbf2.getSztp());
	          break;
          case BookCntrConst.CMN_OPR:
          	rc = collator.compare(cbf1.getOperator(),cbf2.getOperator());
	          break;
          case BookCntrConst.CMN_CGO:
          	rc = collator.compare(cbf1.getCargo(),cbf2.getCargo());
	          break;
	      case BookCntrConst.CMN_IMDG:
	      	rc = collator.compare(cbf1.getDgclass(),cbf2.getDgclass());
	          break;
	             
        default:
        	
        	break;
        }
        return rc;
                   
    }
}

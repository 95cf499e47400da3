/*
 * Declares one read of bill-of-lading rows from a parameter list and two batch updates of bill
 * class and operator, one taking a caller-given option and one reading the option from each row.
 */
package com.evratia.domain.logic.shiputility;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.shiputility.BillOperClassChangeDomain;

import java.util.ArrayList;

public interface BillOperClassChangeService {

	public ArrayList<BillOperClassChangeDomain> selectBillOperClassChange(ArrayList arrayList);

	public ResultDataDomain updateBillClassOperator(ArrayList arrayList, String option);

	public ResultDataDomain updateBillClassOperatorPNC(ArrayList arrayList);

    
}

/*
 * Checks that an operator code set through DataHelper.setAllOper is found by IsAllOprExist, and
 * that an absent code is not.
 */
package com.evratia.client.common.service.plan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.server.code.domain.OperatorCodeListDomain;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * The operator check of the plan export (ExportDialog): a container's operator is looked up in the
 * operator list, also when that list was loaded by the single-code lookup or the setter before.
 */
class DataHelperTest {

	@Test
	void operatorOfAListLoadedBeforeIsFound() {
		OperatorCodeListDomain oper = new OperatorCodeListDomain();
		oper.setOprCd("TRY");
		ArrayList<OperatorCodeListDomain> list = new ArrayList<OperatorCodeListDomain>();
		list.add(oper);
		// This sets a static list, so the state stays in place for any later test in the same JVM.
		DataHelper.setAllOper(list);

		// Only the oprCd of the listed domain counts: "TRY" is present and "ABC" is not.
		assertTrue(DataHelper.IsAllOprExist("TRY"));
		assertFalse(DataHelper.IsAllOprExist("ABC"));
	}
}

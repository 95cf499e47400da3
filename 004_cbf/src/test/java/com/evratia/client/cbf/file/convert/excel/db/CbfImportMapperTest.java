/*
 * Two tests drive the mapper on in-memory lists that it changes in place.
 * correctGeneralQtyForEmpty moves empty special rows into its empty list and subtracts them from
 * the general rows. checkPrimaryKeyConstraint merges special rows that share a key, in both the
 * base mapper and its subclass.
 */
package com.evratia.client.cbf.file.convert.excel.db;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.cbf.file.convert.excel.kmtc.CbfImportMapperForKMTC;
import com.evratia.client.cbf.file.convert.excel.model.CbfGeneralInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialDgInformation;
import com.evratia.client.cbf.file.convert.excel.model.CbfSpecialInformation;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * The import mapper's steps before the database: empty special rows moving out of the general
 * counts, and special rows of one key merging into one row.
 */
class CbfImportMapperTest {

	/**
	 * A general row for one fixed POD and operator, with the given weight group and 20-foot count.
	 */
	private static CbfGeneralInformation general(String wg, int qty20) {
		CbfGeneralInformation g = new CbfGeneralInformation();
		g.setPod("KRPUS");
		g.setOperator("HJS");
		g.setWeightGroup(wg);
		g.setCountOf20feetCargo(qty20);
		return g;
	}

	/**
	 * An empty special row of weight group A, for the same POD and operator as general().
	 */
	private static CbfSpecialInformation empty(String tpsz, int qty) {
		CbfSpecialInformation s = new CbfSpecialInformation();
		s.setPod("KRPUS");
		s.setOperator("HJS");
		s.setTpszCode(tpsz);
		s.setWeightGroup("A");
		s.setCargoCount(qty);
		s.setEmpty(true);
		return s;
	}

	@Test
	void anEmptyRowOfAnUnknownSizeIsReportedAndTheOthersStillMove() {
		ArrayList<CbfGeneralInformation> generals = new ArrayList<CbfGeneralInformation>();
		generals.add(general("L", 5));
		generals.add(general("H", 4));
		ArrayList<CbfSpecialInformation> specials = new ArrayList<CbfSpecialInformation>();
		specials.add(empty("N2", 2));
		// Its size code NX is one the mapper does not accept, unlike N2, so this row ends up in
		// the error list.
		CbfSpecialInformation odd = empty("NX", 1);
		specials.add(odd);

		CbfImportMapper mapper = new CbfImportMapper(generals, specials, "HJAB-0012-E-KRPUS-LN1");
		mapper.correctGeneralQtyForEmpty();

		assertEquals(1, mapper.getErrorList().size());
		assertEquals(odd, mapper.getErrorList().get(0));
		// The first general row (weight group L) drops from 5 to 3, by the two empties of size N2.
		assertEquals(3, generals.get(0).getCountOf20feetCargo());
		assertEquals(2, mapper.getEmptyList().get(0).getCountOf20feetCargo());
		// Both special rows leave the list, the reported one included.
		assertEquals(0, specials.size());
	}

	@Test
	void sameKeyDgRowsMergeIntoOneRow() {
		// Pass 0 uses the base mapper and pass 1 its subclass; both must give the same merge.
		for (int kmtc = 0; kmtc < 2; kmtc++) {
			ArrayList<CbfSpecialInformation> specials = new ArrayList<CbfSpecialInformation>();
			for (int i = 0; i < 3; i++) {
				CbfSpecialDgInformation dg = new CbfSpecialDgInformation();
				dg.setPod("KRPUS");
				dg.setOperator("HJS");
				dg.setTpszCode("D2");
				dg.setWeightGroup("A");
				dg.setImoClass("3");
				dg.setUnNumber("1203");
				dg.setRemark("CO-LOADED");
				dg.setCargoCount(1);
				specials.add(dg);
			}

			ArrayList<CbfGeneralInformation> generals = new ArrayList<CbfGeneralInformation>();
			CbfImportMapper mapper = kmtc == 1 ? new CbfImportMapperForKMTC(generals, specials, "HJAB-0012-E-KRPUS-LN1")
					: new CbfImportMapper(generals, specials, "HJAB-0012-E-KRPUS-LN1");
			mapper.checkPrimaryKeyConstraint();

			assertEquals(1, specials.size());
			// Three rows of count 1 under one key become one row of count 3 that keeps the shared
			// remark.
			assertEquals(3, specials.get(0).getCargoCount());
			assertEquals("CO-LOADED", specials.get(0).getRemark());
		}
	}
}

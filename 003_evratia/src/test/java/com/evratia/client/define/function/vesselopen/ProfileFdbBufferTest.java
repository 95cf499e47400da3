/*
 * Checks that uploading a vessel with one S value entry issues the insertSvalues statement. A
 * StabilityDAOImpl is given a template whose insert records statement names and whose deletes do
 * nothing. It is placed in the stabilityManager field of the ClientContextHelper singleton, and
 * the after-each hook sets that field back to null so later tests do not see the stub.
 */
package com.evratia.client.define.function.vesselopen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.client.define.server.ClientContextHelper;
import com.evratia.client.define.server.stability.dao.StabilityDAOImpl;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.SValue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.orm.ibatis.SqlMapClientTemplate;

/** upload2fdb writes the vessel's tables through the stability DAO. */
class ProfileFdbBufferTest {

	@AfterEach
	void dropManager() throws Exception {
		setManager(null);
	}

	@Test
	void sValuesAreUploaded() throws Exception {
		List<String> statements = new ArrayList<String>();
		StabilityDAOImpl dao = new StabilityDAOImpl();
		// insert returns null and both delete forms return 0, so these calls touch no database and
		// each inserted statement name is kept in call order.
		dao.setSqlMapClientTemplate(new SqlMapClientTemplate() {
			@Override
			public Object insert(String statementName, Object parameterObject) {
				statements.add(statementName);
				return null;
			}

			@Override
			public int delete(String statementName) {
				return 0;
			}

			@Override
			public int delete(String statementName, Object parameterObject) {
				return 0;
			}
		});
		setManager(dao);
		Vessel vessel = new Vessel("V1");
		ArrayList<SValue> values = new ArrayList<SValue>();
		values.add(new SValue("V1"));
		// A single S value list under one key gives the vessel S values to upload.
		vessel.getSValues().put("12.500", values);

		ProfileFdbBuffer.getInstance().upload2fdb(vessel);

		// The recorded names are the failure message, so a failing run shows which statements were
		// issued.
		assertTrue(statements.contains("insertSvalues"), statements.toString());
	}

	private static void setManager(Object manager) throws Exception {
		Field field = ClientContextHelper.class.getDeclaredField("stabilityManager");
		field.setAccessible(true);
		field.set(ClientContextHelper.getInstance(), manager);
	}
}

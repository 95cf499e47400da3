/*
 * Builds TrdrManagerImpl over a JDK dynamic proxy of TrdrDao that records the arguments of
 * getVvdTdr and returns one fixed list. It then checks that getVvdTdr_date hands the DAO a
 * java.sql.Date with the same millisecond value, and passes a null on as null.
 */
package clt.oasis.server.trdr.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import clt.oasis.server.trdr.dao.TrdrDao;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The client's ITrdrManager names reach the existing TrdrManagerImpl logic: its schedule dates
 * (java.util.Date) arrive at the DAO as the java.sql.Date the DAO takes.
 */
class TrdrManagerImplTest {

	@Test
	void clientDatesReachTheDaoAsSqlDates() {
		// A one-element array, so that the lambda, which may only capture effectively final
		// locals, can still store the arguments.
		final Object[][] seen = new Object[1][];
		final List rows = new ArrayList();
		TrdrManagerImpl impl = new TrdrManagerImpl();
		impl.setTrdrDao((TrdrDao) Proxy.newProxyInstance(TrdrDao.class.getClassLoader(), new Class[] { TrdrDao.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getVvdTdr")) seen[0] = args;
					return rows;
				}));

		java.util.Date from = new java.util.Date(1700000000000L);
		assertSame(rows, impl.getVvdTdr_date(from, null));

		assertEquals(java.sql.Date.class, seen[0][0].getClass());
		assertEquals(from.getTime(), ((java.util.Date) seen[0][0]).getTime());
		assertNull(seen[0][1]);
	}
}

/*
 * Implements FrameDAO over iBATIS SQL maps through Spring's SqlMapClientTemplate; each method runs
 * a mapped statement by its id, "list", "add" or "getMaxIdx", and the batch method sends a whole
 * list of inserts as one JDBC batch.
 */
package com.evratia.client.define.db;

import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class FrameDAOImp extends SqlMapClientDaoSupport implements FrameDAO {

	@Override
	public List<Frame> getList() {
		return this.getSqlMapClientTemplate().queryForList("list");
	}

	@Override
	public int add(Frame f) {
		// The value insert returns is the one the "add" mapped statement produces, unboxed to int
		// here.
		return (Integer) this.getSqlMapClientTemplate().insert("add", f);
	}

	@Override
	public Frame getMaxIdx() {
		return (Frame) this.getSqlMapClientTemplate().queryForObject("getMaxIdx");
	}

	@Override
	public int createBatchFrames(final List<Frame> frames) throws SQLException {
		Integer result = (Integer) this.getSqlMapClientTemplate().execute(
				new SqlMapClientCallback() {

					@Override
					public Object doInSqlMapClient(SqlMapExecutor executor)
							throws SQLException {

						// Between startBatch and executeBatch each insert is queued instead of
						// sent; executeBatch runs them together, and the count it returns becomes
						// the method's result.
						executor.startBatch();
						for (Iterator it = frames.iterator(); it.hasNext();) {
							Frame tempFrames = (Frame) it.next();
							executor.insert("add", tempFrames);
						}

						return new Integer(executor.executeBatch());
					}

				});
		return result;

	}
}

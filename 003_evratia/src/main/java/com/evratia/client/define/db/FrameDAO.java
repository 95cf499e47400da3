/*
 * Persistence contract for Frame rows: listing, single and batch inserts, and a max-idx lookup.
 */
package com.evratia.client.define.db;

import java.sql.SQLException;
import java.util.List;

public interface FrameDAO {

	List<Frame> getList();

	public int add(Frame frame);

	public Frame getMaxIdx();

	public int createBatchFrames(List<Frame> frames) throws SQLException;
}

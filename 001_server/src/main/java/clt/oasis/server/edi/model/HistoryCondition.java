/*
 * Public fields; skip defaults to 0, so a fresh condition asks for every row.
 */
package clt.oasis.server.edi.model;

/**
 * The condition of a transaction history page: skip rows are dropped, at most max are returned
 * (all of them unless max is set).
 */
@SuppressWarnings("serial")
public class HistoryCondition extends AbstractDTO {

	public int skip;
	public int max = Integer.MAX_VALUE;

}

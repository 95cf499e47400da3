/*
 * The fields are public and start as null, so errDetail is null, not an empty list, until a caller
 * sets one.
 */
package clt.oasis.server.edi.model;

import java.util.List;

/**
 * One logged EDI transaction: its number (set by EDIManagerImpl.insertTransaction) and the
 * EDIErrDetail rows that go with it.
 */
@SuppressWarnings("serial")
public class EDITransaction extends AbstractDTO {

	public String trxNo = null;
	public List errDetail = null;

	public List getErrDetail() {
		return errDetail;
	}

}

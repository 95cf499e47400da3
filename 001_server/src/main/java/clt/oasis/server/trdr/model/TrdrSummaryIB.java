/*
 * Getter-only row bean: every column, qty and wgt included, is a String set directly on the
 * private fields. Building a TrdrSummary or RdrSummary therefore means parsing the numbers, and
 * null or empty text needs a fallback.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * One summary row as the TDR/RDR summary queries return it: operator, pol, pod, type, size and
 * status with quantity and weight, all as Strings. The services turn it into a TrdrSummary or
 * RdrSummary.
 */
public class TrdrSummaryIB extends BaseObject {
	private String oper;
	private String pol;
	private String pod;
	private String type;
	private String size;
	private String status;
	private String qty;
	private String wgt;

	public String getOper() {
		return oper;
	}

	public String getPol() {
		return pol;
	}

	public String getPod() {
		return pod;
	}

	public String getType() {
		return type;
	}

	public String getSize() {
		return size;
	}

	public String getStatus() {
		return status;
	}

	public String getQty() {
		return qty;
	}

	public String getWgt() {
		return wgt;
	}
}

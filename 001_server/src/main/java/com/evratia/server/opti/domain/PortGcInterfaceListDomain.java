/*
 * Read-only serializable row of eleven String fields, each starting empty and exposed only through
 * a getter.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class PortGcInterfaceListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String voyNo = "";
	private String dirCd = "";
	private String portCd = "";
	/**
	 * maxGcrnQty, gcInterval, gcMaxTier and gcMaxRow are stored as text. Any numeric use must
	 * parse them and handle the empty default, which Integer.parseInt rejects.
	 */
	private String maxGcrnQty = "";
	private String gcInterval = "";
	private String gcMaxTier = "";
	private String gcMaxRow = "";
	private String alongside = "";
	/**
	 * lhTp carries no gc prefix here, so its bean property is lhTp.
	 */
	private String lhTp = "";
	private String twin = "";

	public String getVslCd() {
		return vslCd;
	}

	public String getVoyNo() {
		return voyNo;
	}

	public String getDirCd() {
		return dirCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public String getMaxGcrnQty() {
		return maxGcrnQty;
	}

	public String getGcInterval() {
		return gcInterval;
	}

	public String getGcMaxTier() {
		return gcMaxTier;
	}

	public String getGcMaxRow() {
		return gcMaxRow;
	}

	public String getAlongside() {
		return alongside;
	}

	public String getLhTp() {
		return lhTp;
	}

	public String getTwin() {
		return twin;
	}
}

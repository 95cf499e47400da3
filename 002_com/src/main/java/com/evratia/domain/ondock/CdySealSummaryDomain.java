package com.evratia.domain.ondock;

public class CdySealSummaryDomain {
    private String cdySealPlace;
    /**
     * Primitive long, so the quantity defaults to 0 and is never null. This class is not
     * Serializable.
     */
    private long cdySealQty;

    /**
	 * @return the cdySealPlace
	 */
	public String getCdySealPlace() {
		return cdySealPlace;
	}

	/**
	 * @param cdySealPlace the cdySealPlace to set
	 */
	public void setCdySealPlace(String cdySealPlace) {
		this.cdySealPlace = cdySealPlace;
	}

	/**
	 * @return the cdySealQty
	 */
	public long getCdySealQty() {
		return cdySealQty;
	}

	/**
	 * @param cdySealQty the cdySealQty to set
	 */
	public void setCdySealQty(long cdySealQty) {
		this.cdySealQty = cdySealQty;
	}

}

/*
 * Read-only restriction row tying a planned pod to a bay, hatch cover code and deck position, all
 * empty strings never reassigned here.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelRestrictionBayListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String plnPodCd = "";
	private String bayCd = "";
	private String htchCvrCd = "";
	private String deckPstionCd = "";

	public String getPlnPodCd() {
		return plnPodCd;
	}

	public String getBayCd() {
		return bayCd;
	}

	public String getHtchCvrCd() {
		return htchCvrCd;
	}

	public String getDeckPstionCd() {
		return deckPstionCd;
	}
}

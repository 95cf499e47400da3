/*
 * Extends the model TrdrVoidWork with commence and complete Dates, both null until set. The
 * setters store the given Date object itself, so later changes to that object show here.
 */
package com.evratia.server.trdr.domain;

import java.util.Date;

public class TrdrVoidWork extends clt.oasis.server.trdr.model.TrdrVoidWork {

	private static final long serialVersionUID = 1L;

	private Date commence;
	private Date complete;

	public Date getCommence() {
		return commence;
	}

	public void setCommence(Date commence) {
		this.commence = commence;
	}

	public Date getComplete() {
		return complete;
	}

	public void setComplete(Date complete) {
		this.complete = complete;
	}
}

/*
 * Re-exposes the clt.oasis IMDG restriction here with no added state.
 */
package com.evratia.server.imdg.domain;

public class ImdgRestrict extends clt.oasis.server.imdg.model.ImdgRestrict {

	private static final long serialVersionUID = 1L;
}

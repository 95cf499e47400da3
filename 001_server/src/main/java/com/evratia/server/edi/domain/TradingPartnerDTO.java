/*
 * Re-exposes the clt.oasis trading partner here with no added state.
 */
package com.evratia.server.edi.domain;

public class TradingPartnerDTO extends clt.oasis.server.edi.model.TradingPartnerDTO {

	private static final long serialVersionUID = 1L;
}

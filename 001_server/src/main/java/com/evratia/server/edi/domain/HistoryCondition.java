/*
 * Re-exposes the clt.oasis history condition here with no added fields.
 */
package com.evratia.server.edi.domain;

public class HistoryCondition extends clt.oasis.server.edi.model.HistoryCondition {

	private static final long serialVersionUID = 1L;
}

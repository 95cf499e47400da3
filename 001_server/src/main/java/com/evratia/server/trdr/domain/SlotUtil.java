/*
 * Subclass of the model SlotUtil adding only its own serialVersionUID.
 */
package com.evratia.server.trdr.domain;

public class SlotUtil extends clt.oasis.server.trdr.model.SlotUtil {

	private static final long serialVersionUID = 1L;
}

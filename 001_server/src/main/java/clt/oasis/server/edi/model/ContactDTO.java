/*
 * Public field, so callers set partnerId directly; it starts as null.
 */
package clt.oasis.server.edi.model;

/**
 * One contact of a trading partner.
 */
@SuppressWarnings("serial")
public class ContactDTO extends AbstractDTO {

	public String partnerId = null;

}

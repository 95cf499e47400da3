/*
 * Re-exposes the clt.oasis EDI error detail here with no additions.
 */
package com.evratia.server.edi.domain;

public class EDIErrDetail extends clt.oasis.server.edi.model.EDIErrDetail {

	private static final long serialVersionUID = 1L;
}

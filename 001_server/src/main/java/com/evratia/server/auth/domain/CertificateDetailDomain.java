/*
 * Serializable class with no fields, so an instance carries only its class.
 */
package com.evratia.server.auth.domain;

import java.io.Serializable;

public class CertificateDetailDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}

/*
 * Re-exposes the clt.oasis model base class in this package, adding only a serial version.
 */
package com.evratia.server.common.model;

/**
 * The server's model base class under the name the client imports.
 */
public class BaseObject extends clt.oasis.server.common.model.BaseObject {

	private static final long serialVersionUID = 1L;
}

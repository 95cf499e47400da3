/*
 * Subclasses inherit Serializable and this serial version; the class adds no shared fields or
 * methods.
 */
package clt.oasis.server.common.model;

import java.io.Serializable;

/**
 * Common superclass of the server's models: they travel to the client, so they are Serializable.
 */
public class BaseObject implements Serializable {
	private static final long serialVersionUID = 1L;
}

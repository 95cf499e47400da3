/*
 * Serializable type with no fields or methods beyond its serial version.
 */
package clt.oasis.server.auth.model;

import java.io.Serializable;

/**
 * The ticket a Repository holds while connected. Nothing reads it yet.
 */
public class Ticket implements Serializable {
	static final long serialVersionUID = 1L;
}

/*
 * Adds nothing to Member except its own type and serial version.
 */
package clt.oasis.server.auth.model;

import java.io.Serializable;

/**
 * A user group; Member holds its id, name and roles.
 */
public class Group extends Member implements Serializable {
	static final long serialVersionUID = 1L;
}

/*
 * Getter-only: voy and dir are set directly on the private fields and are null where the query
 * gives no value.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * The previous or next call of a voyage, as the port queries return it: voyage and direction.
 */
public class OasisVvdIB extends BaseObject {
	private String voy;
	private String dir;

	public String getVoy() {
		return voy;
	}

	public String getDir() {
		return dir;
	}
}

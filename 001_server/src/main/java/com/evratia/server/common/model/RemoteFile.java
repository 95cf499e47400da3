/*
 * Re-exposes the clt.oasis RemoteFile model in this package with no added fields.
 */
package com.evratia.server.common.model;

public class RemoteFile extends clt.oasis.server.common.model.RemoteFile {

	private static final long serialVersionUID = 1L;
}

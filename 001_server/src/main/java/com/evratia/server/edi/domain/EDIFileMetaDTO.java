/*
 * Holds one EDI file's metadata in public fields; strings start empty, while size, date and
 * imported start at zero or false.
 */
package com.evratia.server.edi.domain;

import java.io.Serializable;

public class EDIFileMetaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	public String msgType = "";
	public String version = "";
	public String name = "";
	public long size;
	public long date;
	public String partner = "";
	public boolean imported;
	public String vslCd = "";
	public String voyNo = "";
	public String portCd = "";
	public String dirCd = "";
	public String callInd = "";
}

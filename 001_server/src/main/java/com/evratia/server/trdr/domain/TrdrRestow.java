/*
 * Adds a private prePostion string, empty by default, to the model TrdrRestow.
 */
package com.evratia.server.trdr.domain;

public class TrdrRestow extends clt.oasis.server.trdr.model.TrdrRestow {

	private static final long serialVersionUID = 1L;

	private String prePostion = "";
}

/*
 * Serializable wrapper around a raw list of TankInfoDTO entries, filled in call order by add.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;
import java.util.List;

public class TankListDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The list is public and untyped, so code writing to it directly can also add elements of
	 * other types.
	 */
	public List tankList = new java.util.ArrayList();

	public void add(TankInfoDTO tankInfo) {
		tankList.add(tankInfo);
	}
}

/*
 * A serializable store room record: its code, description, and the code of its store group, each
 * with a plain getter and setter.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

public class StoreRoomDomain implements Serializable {

	private String storeRoom;

	private String description;

	/**
	 * A group code string, not a reference; nothing here checks that it matches a StoreGroupDomain
	 * holding this room.
	 */
	private String storeGroup;

	public String getStoreRoom() {
		return storeRoom;
	}

	public void setStoreRoom(String storeRoom) {
		this.storeRoom = storeRoom;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStoreGroup() {
		return storeGroup;
	}

	public void setStoreGroup(String storeGroup) {
		this.storeGroup = storeGroup;
	}

}

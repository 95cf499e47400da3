/*
 * Comparator that casts both keys to Comparable, so all keys must be of one mutually comparable
 * type; mixed types throw ClassCastException.
 */
package com.evratia.client.define.function.vesselopen;

import java.util.Comparator;

/**
 * Orders table keys (trims, drafts) from the smallest up.
 */
public class Ascend implements Comparator<Object> {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int compare(Object o1, Object o2) {
		return ((Comparable) o1).compareTo(o2);
	}
}

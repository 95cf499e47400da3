/*
 * A named, serializable list of MyFilterItem conditions. Items are kept in insertion order and are
 * removed by position.
 */
package com.evratia.client.common.plan.xml;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named container filter: a list of MyFilterItem that must all hold. Saved with the
 * XmlBaseGroup children.
 */
public class MyFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	/**
	 * Created with the object, so a filter made by either constructor starts with an empty list
	 * and never a null one.
	 */
	private ArrayList<MyFilterItem> filters = new ArrayList<MyFilterItem>();

	public MyFilter() {
	}

	public MyFilter(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ArrayList<MyFilterItem> getFilters() {
		// Returns the live list, so changes made by the caller change this filter.
		return filters;
	}

	public void addFilter(MyFilterItem filterItem) {
		filters.add(filterItem);
	}

	public void removeFilter(int index) {
		// Later items move down one place. An index outside the list throws
		// IndexOutOfBoundsException.
		filters.remove(index);
	}
}

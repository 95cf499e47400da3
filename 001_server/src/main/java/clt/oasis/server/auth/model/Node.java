/*
 * Serializable resource-tree node whose parent field holds the parent's id, not a Node object;
 * directory and resource are wrapper Booleans, so they may be null when unset.
 */
package clt.oasis.server.auth.model;

import java.io.Serializable;

/**
 * A node of the resource tree: a directory or a resource, found by id and parent id.
 */
public class Node implements Serializable {
	static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String description;
	private String path;
	private String parent;
	private String typecode;
	/**
	 * Integer rather than int, so it may be null.
	 */
	private Integer position;
	private Boolean directory;
	private Boolean resource;

	/**
	 * Copies every field by plain assignment, so both nodes share the same String, Integer and
	 * Boolean objects; those are immutable, so a later setter on one never changes the other.
	 */
	public void copyData(Node node) {
		this.id = node.id;
		this.name = node.name;
		this.description = node.description;
		this.path = node.path;
		this.parent = node.parent;
		this.typecode = node.typecode;
		this.position = node.position;
		this.directory = node.directory;
		this.resource = node.resource;
	}

	public String getId() {
		return id;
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

	public String getPath() {
		return path;
	}

	public String getParent() {
		return parent;
	}

	public String getTypecode() {
		return typecode;
	}

	public Integer getPosition() {
		return position;
	}

	public void setDirectory(Boolean directory) {
		this.directory = directory;
	}

	public void setResource(Boolean resource) {
		this.resource = resource;
	}
}

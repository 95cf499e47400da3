/*
 * A Node that its constructor flags as a directory, that prints as its name, and that can export
 * its fields as a DirectoryProperties set. Each field becomes a PropertyDef stored under a key
 * beginning with directory.
 */
package clt.oasis.server.auth.model;

import clt.oasis.server.auth.exception.InvalidPropertyTypeException;
import clt.oasis.server.auth.exception.PropertyNotFoundException;
import clt.oasis.server.auth.properties.DirectoryProperties;
import clt.oasis.server.auth.properties.PropertyDef;

import java.io.Serializable;

public class Directory extends Node implements Serializable {

	static final long serialVersionUID = 1089125344561609944L;

	// Marks this node as a directory.
	public Directory() {
		this.setDirectory(Boolean.TRUE);
	}

	public void copyData(Directory directory) {
		super.copyData(directory);
	}

	public String toString() {
		return this.getName();
	}

	public DirectoryProperties dumpProperties() {
		DirectoryProperties properties = new DirectoryProperties();
		try {
			// The id entry is added only when an id is set, so an unsaved directory exports four
			// entries instead of five. If any PropertyDef or put throws, the stack trace is
			// printed and the entries added before the failure are returned.
			if (this.getId() != null) {
				properties.put("directory.id", new PropertyDef("directory.id", this.getId()));
			}
			properties.put("directory.name", new PropertyDef("directory.name", this.getName()));
			properties.put("directory.parent", new PropertyDef("directory.parent", this.getParent()));
			properties.put("directory.description", new PropertyDef("directory.description", this.getDescription()));
			properties.put("directory.position", new PropertyDef("directory.position", this.getPosition()));
		} catch (InvalidPropertyTypeException e) {
			e.printStackTrace();
		} catch (PropertyNotFoundException e) {
			e.printStackTrace();
		}
		return properties;
	}
}

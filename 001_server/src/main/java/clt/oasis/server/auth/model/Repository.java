/*
 * Serializable description of a repository: id, name, description, path, creator, a root
 * Directory, a raw set of Category objects, a Ticket and a connected flag, mostly held as plain
 * properties. getFilteredCategories selects the categories that have no module. dumpProperties
 * turns the descriptive fields, plus three fixed true flags, into a RepositoryProperties set.
 */
package clt.oasis.server.auth.model;

import clt.oasis.server.auth.exception.InvalidPropertyTypeException;
import clt.oasis.server.auth.exception.PropertyNotFoundException;
import clt.oasis.server.auth.properties.RepositoryProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Repository implements IResource, Serializable {
	static final long serialVersionUID = -4146159798792032334L;
	private Ticket ticket;
	private String id;
	private String name;
	private String description;
	private String path;
	private String creator;
	private Directory root;
	private Set categories;
	private boolean connected;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setPath(String path) {
		this.path = path;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Directory getRoot() {
		return root;
	}

	public void setRoot(Directory root) {
		this.root = root;
	}

	public String toString() {
		return name;
	}

	public boolean equals(Object other) {
		// Equality and hashCode use only the id, so the id must be set before a repository is
		// compared or stored in a hashed collection; the name and other fields play no part.
		if (!(other instanceof Repository)) return false;
		return this.id.equals(((Repository) other).id);
	}

	public int hashCode() {
		return this.id.hashCode();
	}

	public Ticket getTicket() {
		return ticket;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}

	public Set getCategories() {
		return categories;
	}
	
	public List getFilteredCategories(){
		ArrayList list = new ArrayList();
		// Builds a new list on each call, and a null set gives an empty list. Only categories
		// whose moduleId field is null are kept: from two categories with moduleId null and "M1",
		// the result holds just the first.
		if(categories != null){
			for(Iterator it = categories.iterator();it.hasNext();){
				Category category = (Category)it.next();
				if(category.moduleId == null){
					list.add(category);
				}
			}
		}
		return list;
	}

	public void setCategories(Set categories) {
		this.categories = categories;
	}
	public boolean isConnected() {
		return connected;
	}
	public void setConnected(boolean connected) {
		this.connected = connected;
	}
	
	public RepositoryProperties dumpProperties(){
		RepositoryProperties properties = new RepositoryProperties();
		try{
			// The id is written only when present, so a repository without one gets no
			// repository.id entry, while the three flags below are always true. If addProperty
			// throws, the stack trace is printed and the properties added so far are returned.
			if(this.getId() != null){
				properties.addProperty("repository.id", this.getId());
			}
			properties.addProperty("repository.name", this.getName());
			properties.addProperty("repository.description", this.getDescription());
			properties.addProperty("extract.document.metadata", new Boolean(true));
			properties.addProperty("physical.delete.documents", new Boolean(true));
			properties.addProperty("do.lazy.loading", new Boolean(true));
		}catch (InvalidPropertyTypeException e) {
			e.printStackTrace();
		}catch (PropertyNotFoundException e) {
			e.printStackTrace();
		}
		return properties;
	}
}

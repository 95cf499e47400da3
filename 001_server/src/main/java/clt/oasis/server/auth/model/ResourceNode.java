/*
 * Describes a resource node in the domain object tree: it marks itself as a resource on
 * construction, exports its fields as a ResourceNodeProperties map through dumpProperties, and can
 * snapshot and roll back its name and description around an edit. saveState must be called before
 * restoreState, because restoreState reads from the backup that saveState creates.
 */
package clt.oasis.server.auth.model;

import clt.oasis.server.auth.exception.InvalidPropertyTypeException;
import clt.oasis.server.auth.exception.PropertyNotFoundException;
import clt.oasis.server.auth.properties.PropertyDef;
import clt.oasis.server.auth.properties.ResourceNodeProperties;

import java.io.Serializable;

/**
 * Resource Node.
 * Represents a node in the domain object tree structure.
 */
public class ResourceNode extends Node implements Serializable {
	static final long serialVersionUID = 20050504224600L;
	/**
	 * Snapshot made by saveState; it holds only the name and description and stays null until
	 * saveState runs.
	 */
	private ResourceNode backup;
	
	public ResourceNode() {
		super();
		setResource(Boolean.TRUE);
	}
	
	public String toString() {
		return getName();
	}
	
	public ResourceNodeProperties dumpProperties() {
		ResourceNodeProperties props = new ResourceNodeProperties();
		
		try {
			// The id key is added only when an id is set, so a new, unsaved node exports no id.
			if (getId() != null)
				props.put("resource.id",new PropertyDef("resource.id",getId()));
			props.put("resource.name",new PropertyDef("resource.name",getName()));
			props.put("resource.description",new PropertyDef("resource.description",getDescription()));
			props.put("resource.path",new PropertyDef("resource.path",getPath()));
			props.put("resource.parent.id",new PropertyDef("resource.parent.id",getParent()));
			props.put("resource.type",new PropertyDef("resource.type",getTypecode()));
			props.put("resource.position",new PropertyDef("resource.position",getPosition()));
		} catch (InvalidPropertyTypeException e) {
			e.printStackTrace();
		} catch (PropertyNotFoundException e) {
			e.printStackTrace();
		}
		return props;
	}

	//Prepara o objeto para ser editado
	public void saveState() {
		backup = new ResourceNode();
		backup.setDescription(getDescription());
		backup.setName(getName());
	}
	
	//restaura os valores originais
	public void restoreState() {
		// Throws NullPointerException if saveState was never called.
		setDescription(backup.getDescription());
		setName(backup.getName());
	}
}

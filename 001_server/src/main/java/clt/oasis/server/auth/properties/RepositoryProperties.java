/*
 * Supplies the rules that GenericProperties subclasses define for repository objects:
 * checkPropertyDefinition accepts only the six keys declared here, and checkType requires a fixed
 * type code for each one. The three behaviour keys (physical deletion, lazy loading and metadata
 * extraction) share code 5, while name, description and id share code 0.
 */
package clt.oasis.server.auth.properties;

import clt.oasis.server.auth.exception.InvalidPropertyTypeException;
import clt.oasis.server.auth.exception.PropertyNotFoundException;

/**
 * This class is used for create dynamics properties and is customer for each type of object.
 */
public class RepositoryProperties extends GenericProperties {
	public static final String REPOSITORY_ID = "repository.id";
	public static final String REPOSITORY_NAME = "repository.name";
	public static final String REPOSITORY_DESCRIPTION = "repository.description";
	/**
	 * These three flag keys have no repository prefix, unlike the first three.
	 */
	public static final String PHYSICAL_DELETE_DOCUMENTS = "physical.delete.documents";
	public static final String DO_LAZY_LOADING = "do.lazy.loading";
	public static final String EXTRACT_DOCUMENT_METADATA = "extract.document.metadata";
	
	protected void checkPropertyDefinition(Object property) throws PropertyNotFoundException {
		// The key must equal one of the six constants exactly; a null key throws
		// NullPointerException here.
		if (!property.equals(REPOSITORY_NAME) 
		    && !property.equals(REPOSITORY_DESCRIPTION) 
		    && !property.equals(REPOSITORY_ID)
		    && !property.equals(EXTRACT_DOCUMENT_METADATA)
		    && !property.equals(PHYSICAL_DELETE_DOCUMENTS)
		    && !property.equals(DO_LAZY_LOADING)) {
			throw new PropertyNotFoundException("Property " + property + " not found");
		}			
	}
	
	protected void checkType(Object property, PropertyDef def) throws InvalidPropertyTypeException {
		// Stays -1 for keys not matched below, so an unknown key fails unless the definition's
		// type is -1.
		int type = -1;
		
		if (property.equals(REPOSITORY_NAME)) {
			type = 0;
		} else if (property.equals(REPOSITORY_DESCRIPTION)) {
			type = 0;
		} else if (property.equals(REPOSITORY_ID)) {
			type = 0;
		} else if (property.equals(PHYSICAL_DELETE_DOCUMENTS)) {
			type = 5;
		} else if (property.equals(EXTRACT_DOCUMENT_METADATA)) {
			type = 5;
		} else if (property.equals(DO_LAZY_LOADING)) {
			type = 5;
		}
		// For example, DO_LAZY_LOADING with a definition of type 0 is rejected with "Should be 5".
		if (def.getType() != type)
			throw new InvalidPropertyTypeException("Property " + property + " has an invalid type. Should be " + type);
	}
}

/*
 * Common read-only view of anything with an id and a name; Member and Repository both implement
 * it.
 */
package clt.oasis.server.auth.model;

public interface IResource {
	String getId();

	String getName();
}

/*
 * Declares a single method, setSequence, with no arguments and no result, for implementing classes
 * to provide.
 */
package clt.oasis.server.code.model;

public interface ISequence {
	public void setSequence();
}

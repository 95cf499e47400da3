/*
 * Empty Serializable base extended by most DTOs in this package.
 */
package clt.oasis.server.edi.model;

import java.io.Serializable;

public class AbstractDTO implements Serializable {

}

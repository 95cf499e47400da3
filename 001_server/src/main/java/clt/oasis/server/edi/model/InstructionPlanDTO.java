/*
 * Holds four raw lists, baplieList, loaList, shiList and resList, each null until assigned.
 */
package clt.oasis.server.edi.model;

import java.util.List;

@SuppressWarnings("serial")
public class InstructionPlanDTO extends AbstractDTO{

	public List baplieList = null;
	public List loaList = null;
	public List shiList = null;
	public List resList = null;
}

/*
 * Holds the units that share one duplicate key in a raw list that get casts back to BayPlanDTO;
 * ImportResultDTO keeps one of these per key.
 */
package clt.oasis.server.edi.model;

import java.util.ArrayList;
import java.util.List;

public class CellListDTO extends AbstractDTO{
	
	private static final long serialVersionUID = 6670131408972979619L;

	public List unitList = null;
	
	public CellListDTO(){
		unitList = new ArrayList();
	}
	
	public void add(BayPlanDTO obj){
		unitList.add(obj);
	}
	
	public void remove(int index){
		unitList.remove(index);
	}
	
	/**
	 * Removes only the first element equal to o.
	 */
	public void remove(Object o){
		unitList.remove(o);
	}
	
	public int size(){
		return unitList.size();
	}
	
	public BayPlanDTO get(int index){
		return (BayPlanDTO)unitList.get(index);
	}
}

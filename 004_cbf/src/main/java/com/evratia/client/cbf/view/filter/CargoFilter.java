package com.evratia.client.cbf.view.filter;

import com.evratia.client.cbf.view.CbfTableModel;
import com.evratia.client.common.constants.CntrProperty;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * <pre>
 * Cargo 별컬럼 필터링    
 * - cargo 가 Etc 가 아닐경우 : cargo 값을 matching 하여 필터링
 * - cargo 가 Etc 인경우 : DG, RF, AK 가 아닌 것도 통과시킴(Etc로 분류)
 * </pre>
 */
public class CargoFilter extends ViewerFilter {

	/**
	 * Needs at least four entries. Slot 0 holds either "All" or the DG pattern, slots 0 to 2 are
	 * regexes, and slot 3 is compared with "Etc".
	 */
	private String[] cargo;
	
	public static String ALL		= "All";
	public static String ETC		= "Etc";
		
	public static int IDX_DG = 0;
	public static int IDX_ALL = IDX_DG;
	public static int IDX_RF = 1;
	public static int IDX_AK = 2;
	public static int IDX_ETC = 3;
	
	public CargoFilter(String[] cargo) {
		
		this.cargo = cargo;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentelement, Object element) {
		
		CbfTableModel model = (CbfTableModel) element;
		String cargoValue = model.getCbf().getCargo();
		
		System.out.println(cargoValue);
		
		if(cargo[IDX_ALL].equals(ALL))
			return true;
		
		// With "Etc" selected, a value that fits none of the three cargo patterns passes, whatever
		// slots 0 to 2 hold.
		if(cargo[IDX_ETC].equals(ETC) && !cargoValue.matches(CntrProperty.CARGO_DANGER) && !cargoValue.matches(CntrProperty.CARGO_REEFER)
				&& !cargoValue.matches(CntrProperty.CARGO_AWKWARD))
			return true;
		
		// Stops before slot 3, so the "Etc" text is never used as a pattern; matches() needs the
		// whole value to fit.
		for (int i = 0; i < IDX_ETC; i++) {
			
			if (cargoValue.matches(cargo[i]))
				return true;
		}
		
		return false;
	}
}

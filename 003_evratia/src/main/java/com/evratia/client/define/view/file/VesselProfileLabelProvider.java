/*
 * Supplies the text for six table columns of a vessel-profile row: vessel, vessel name, call sign,
 * Lloyd number, manager version and minor version. No column has an image. The element is first
 * read as the shiputility VspCvpDomain. If anything in that attempt throws, it is read again as
 * the cvp model VspCvpDomain with the same column mapping.
 */
package com.evratia.client.define.view.file;

import com.evratia.tos.dto.shiputility.model.VspCvpDomain;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class VesselProfileLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		try {
			// A failed cast or any exception from a getter sends control to the catch block.
			// Column indexes outside 0 to 5 give null in both branches.
			VspCvpDomain vesselFile = (VspCvpDomain) element;
			switch (columnIndex) {
			case 0:
				return vesselFile.getVessel();
			case 1:
				return vesselFile.getVesselName();
			case 2:
				return vesselFile.getCallSign();
			case 3:
				return vesselFile.getLloydNo();
			case 4:
				return vesselFile.getManagerVer();
			case 5:
				return vesselFile.getMinorVer();
			default:
				return null;
			}
		} catch (Exception e){
			// Fall back to the legacy CVP domain type
			com.evratia.tos.cvp.model.VspCvpDomain vesselFile = (com.evratia.tos.cvp.model.VspCvpDomain) element;
			switch (columnIndex) {
			case 0:
				return vesselFile.getVessel();
			case 1:
				return vesselFile.getVesselName();
			case 2:
				return vesselFile.getCallSign();
			case 3:
				return vesselFile.getLloydNo();
			case 4:
				return vesselFile.getManagerVer();
			case 5:
				return vesselFile.getMinorVer();
			default:
				return null;
			}
		}
	}

}

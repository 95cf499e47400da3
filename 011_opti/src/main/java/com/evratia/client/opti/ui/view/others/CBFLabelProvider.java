/*
 * Supplies the text, background color and font for each cell of a 40-column table (indices 0 to
 * 39) whose rows are CBFTreeModel nodes; the viewer calls getColumnText, getBackground and getFont
 * once per cell, and each of them casts the element to CBFTreeModel. A row whose operator code
 * trims to "0" is drawn as a group row: column 0 shows its podCd, its cells get a gray background
 * and column 0 gets a bold font. Some columns are sums parsed from the node's string fields, so
 * those fields must hold integer text.
 */
package com.evratia.client.opti.ui.view.others;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class CBFLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider
{
	public CBFLabelProvider()
	{ }
	
	/**
	 * No column has an icon, so this returns null for every cell.
	 */
	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		// The cast throws ClassCastException if the viewer's input holds anything other than
		// CBFTreeModel nodes.
		CBFTreeModel domain = (CBFTreeModel)element;
		
		switch(columnIndex) {
		case 0:
		  String text = domain.getOprCd();
		  // For a group row with oprCd " 0 ", trim gives "0", so the cell shows podCd instead of
		  // the operator code.
		  if("0".equals(text.trim())) {
			  text = domain.getPodCd();
		  }
		  return text;
		case 1:	  
		  return domain.getSvf2();
		case 2:
		  return domain.getSve2();
		case 3:
		  // Columns 3, 6, 9 and 12 are the sums of the two columns before them. For example, svf2
		  // "12" and sve2 "30" display "42". Integer.valueOf throws NumberFormatException on "" or
		  // on non-digit text, so an empty field makes the whole cell fail.
		  return String.valueOf(Integer.valueOf(domain.getSvf2()) + Integer.valueOf(domain.getSve2()));
		case 4:
		  return domain.getSvf4();
		case 5:
		  return domain.getSve4();
		case 6:
		  return String.valueOf(Integer.valueOf(domain.getSvf4()) + Integer.valueOf(domain.getSve4()));
		case 7:
		  return domain.getSvfh();
		case 8:
		  return domain.getSveh();
		case 9:	
		  return String.valueOf(Integer.valueOf(domain.getSvfh()) + Integer.valueOf(domain.getSveh()));
		case 10:
		  return domain.getSvfl();
		case 11:	  
		  return domain.getSvel();
		case 12:	  
		  return String.valueOf(Integer.valueOf(domain.getSvfl()) + Integer.valueOf(domain.getSvel()));
		case 13:	  
		  // Column 13 shows svsum as it is stored. It is not recomputed from columns 3, 6, 9 and
		  // 12.
		  return domain.getSvsum();
		case 14:	  
		  return domain.getSr2();
		case 15:
		  return domain.getSr4();
		case 16:
		  return domain.getSrh();
		case 17:	  
		  // Columns 17, 24 and 34 add three, six and nine fields. For example, sr2 "1", sr4 "2"
		  // and srh "3" display "6". The int sum wraps silently if it overflows.
		  return String.valueOf(Integer.valueOf(domain.getSr2()) + Integer.valueOf(domain.getSr4()) + Integer.valueOf(domain.getSrh()));
		case 18:	  
		  return domain.getSdgn2();
		case 19:
		  return domain.getSdgn4();
		case 20:
		  return domain.getSdgnh();
		case 21:
		  return domain.getSdgn5();
		case 22:	  
		  return domain.getSdgt2();
		case 23:	  
		  return domain.getSdgt4();
		case 24:	  
		  return String.valueOf(Integer.valueOf(domain.getSdgn2()) + Integer.valueOf(domain.getSdgn4()) + Integer.valueOf(domain.getSdgnh()) + Integer.valueOf(domain.getSdgn5()) + Integer.valueOf(domain.getSdgt2()) + Integer.valueOf(domain.getSdgt4()));
		case 25:	  
		  return domain.getSako2();
		case 26:
		  return domain.getSako4();
		case 27:
		  return domain.getSako5();
		case 28:	
		  return domain.getSaks4();
		case 29:	  
		  return domain.getSakf2();
		case 30:
		  return domain.getSakf4();
		case 31:
		  return domain.getSakfh();
		case 32:	  
		  return domain.getSaka2();
		case 33:	  
		  return domain.getSaka4();
		case 34:	  
		  return String.valueOf(Integer.valueOf(domain.getSako2()) + Integer.valueOf(domain.getSako4()) + Integer.valueOf(domain.getSako5()) + Integer.valueOf(domain.getSaks4()) + Integer.valueOf(domain.getSakf2()) + Integer.valueOf(domain.getSakf4()) + Integer.valueOf(domain.getSakfh()) + Integer.valueOf(domain.getSaka2()) + Integer.valueOf(domain.getSaka4()));
		case 35:
		  return domain.getSbb();
		case 36:	  
		  return domain.getSbn();
		case 37:	  
		  return domain.getSdm();
		case 38:	  
		  return domain.getShg();
		case 39:
		  return domain.getShi();
		}
		
		// Any index above 39 gets empty text.
		return "";
	}

	public Color getBackground(Object element, int columnIndex) {
		
		CBFTreeModel domain = (CBFTreeModel)element;
		
		String oprCd = "";
		// Case 0 has no break. When oprCd is not "0" it falls into the shared branch, which
		// repeats the same test and ends in null, so non-group rows get no background color.
		// Column 39 and higher indices never get a color.
		switch(columnIndex) {	
		  case 0:
			  oprCd = domain.getOprCd();
			  if("0".equals(oprCd.trim())) {
				  // Column 0 of a group row gets a darker gray (200) than the other cells of that
				  // row (220).
				  return ResourceManager.getColor(200, 200, 200);
			  }
		  case 1:   
		  case 2:   
		  case 3:	
		  case 4:
		  case 5:
		  case 6:
		  case 7:
		  case 8:
		  case 9:
		  case 10:
		  case 11:
		  case 12:
		  case 13:
		  case 14:
		  case 15:
		  case 16:
		  case 17:
		  case 18:
		  case 19:
		  case 20:
		  case 21:
		  case 22:
		  case 23:
		  case 24:
		  case 25:
		  case 26:
		  case 27:
		  case 28:
		  case 29:
		  case 30:
		  case 31:
		  case 32:
		  case 33:
		  case 34:
		  case 35:
		  case 36:
		  case 37:
		  case 38:
			  oprCd = domain.getOprCd();
			  if("0".equals(oprCd.trim())) {
				  return ResourceManager.getColor(220, 220, 220);
			  }
			  break;
		}
		
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		
		// Every cell keeps the default foreground color.
		return null;
	}

	public Font getFont(Object element, int columnIndex) 
	{
		CBFTreeModel domain = (CBFTreeModel)element;
		
		// Only column 0 of a group row gets a special font, bold Arial at size 9. Every other cell
		// returns null and keeps the default font.
		switch(columnIndex) {	
		  case 0:
			  String oprCd = domain.getOprCd();
			  if("0".equals(oprCd.trim())) {
					return ResourceManager.getFont("Arial", 9, SWT.BOLD);
			  }
			  break;
		}
		
		return null;
	}
}

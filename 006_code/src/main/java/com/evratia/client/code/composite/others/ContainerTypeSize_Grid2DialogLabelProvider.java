/*
 * Shows ISOTypeSizeDetailDomain rows in a four-column JFace table and turns the raw type and size
 * codes into descriptions. The descriptions are held in two static lookup tables filled from the
 * server through CommonManagerServer. They are loaded whenever getColumnText finds both tables
 * empty, which is normally only on the first call. After that they are shared by every instance
 * for the life of the class. Columns 0 to 2 get fixed background colors, and no fonts or images
 * are supplied.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.ISOTypeSizeDetailDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class ContainerTypeSize_Grid2DialogLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

    private static Logger log = Logger.getLogger(ContainerTypeSize_Grid2DialogLabelProvider.class);

    /**
     * Column 0's background uses color1, and columns 1 and 2 use color2.
     */
    private Color color1 = SharedColors.COLOR_REQUIRED;
    private Color color2 = SharedColors.COLOR_POD;

    /**
     * Map type codes and size codes to their descriptions. Hashtable rejects null keys, so a row
     * whose type or size code is null makes the lookup in getColumnText throw
     * NullPointerException.
     */
    private static Hashtable<String, String> mType = new Hashtable<String, String>();
    private static Hashtable<String, String> mSize = new Hashtable<String, String>();
    
    private ISOTypeSizeDetailDomain model = null;
    
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        
    	// Casting before the lazy load means a row of the wrong type fails without contacting the
    	// server.
    	model = (ISOTypeSizeDetailDomain) element;
        // Load the type/size code descriptions on first use
        if(mType.size()==0 && mSize.size() == 0) CommonSystemCodeList();
        // A code with no entry in its table yields null text. For example, a size code missing
        // from the second list shows an empty-looking cell in column 2.
        switch (columnIndex) {
            case 0:
                return model.getISOCntrTpszCd();
            case 1:
                return mType.get(model.getCntrTpCd());
            case 2:
                return mSize.get(model.getCntrSzCd());
            case 3:
                return model.getDiffRmk();
            default:
                return "";
        }
    }

    public Font getFont(Object element, int columnIndex) {
   	 	return null;
    }

    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

    /**
     * Returns a background only for the first three columns; indexes 3 and above get null.
     */
    public Color getBackground(Object element, int columnIndex) {

        switch (columnIndex) {
            case 0:
                return color1;
            case 1:
                return color2;
            case 2:
                return color2;
            default:
                return null;
        }
    }
    /**
     * Runs two queries with the same parameter map, changing only clssTpCd between them; crntDt is
     * set to the current time. Each returned row's getClssCd becomes a key and its getClssDesc the
     * value. Any exception is logged and shown in an error dialog, and entries already put are
     * kept. Because the caller reloads only when both tables are empty, a failure after the type
     * table was filled is not retried.
     */
    private static void CommonSystemCodeList(){
		
	  	ArrayList<CommonSystemCodeListDomain> codeLists = null;
	  	
	  	try {
	  		
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("crntDt", new Date());
	
			map.put("clssTpCd", "C-001");		
			codeLists = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			
			for(int i=0; i<codeLists.size(); i++){
				
				CommonSystemCodeListDomain domain = codeLists.get(i);
				mType.put(domain.getClssCd(), domain.getClssDesc());
			}
			
			// The map still carries the crntDt from the first query, so only the class type code
			// differs between the two calls.
			map.put("clssTpCd", "C-002");		
			codeLists = CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			
			for(int i=0; i<codeLists.size(); i++){
				
				CommonSystemCodeListDomain domain = codeLists.get(i);
				mSize.put(domain.getClssCd(), domain.getClssDesc());
			}
			
		} catch(Exception e) {
		
			log.error(e);
						
			// The message includes the exception's toString() so the dialog shows its type and
			// text.
			MessageHandler.openMessage(PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
					"Code",
					"The client system error has occurred. - [" + e.toString() + "]",
					"ERROR");	    	 
		}							 
    }
}

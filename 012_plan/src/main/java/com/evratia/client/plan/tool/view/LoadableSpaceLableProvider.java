/*
 * Supplies table cell text for BayQty rows: the bay number, then the MDeck value under
 * LoadableSpaceViewer's shared key, then that value scaled by the bay's cell size.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.plan.tool.obj.BayQty;
import com.evratia.server.StringUtils;

class LoadableSpaceLableProvider extends TableLabelProvider{

	public String getColumnText(Object element, int columnIndex){
		// Non-BayQty elements, unknown columns and a missing key or value all fall back to "0".
		String ret = "0";
		if( element instanceof BayQty )
		{
			BayQty bQty = (BayQty)element;
			switch (columnIndex) {
			case 0:
				ret = bQty.getBay().getBayNo();
				break;
			case 1:
				if(!StringUtils.isEmpty(LoadableSpaceViewer.key) && 
						!StringUtils.isEmpty(bQty.getMDeck(LoadableSpaceViewer.key)))
					ret = String.valueOf(bQty.getMDeck(LoadableSpaceViewer.key));
				else
					ret = "0";
				break;
			case 2:
				if(!StringUtils.isEmpty(LoadableSpaceViewer.key) && 
						!StringUtils.isEmpty(bQty.getMDeck((LoadableSpaceViewer.key)))){
					// The value is shown as stored for cell size 2 and doubled otherwise, e.g. "7"
					// becomes "14"; parseInt throws on non-integer text.
					if(bQty.getBay().getCellSize() == 2)
						ret = bQty.getMDeck(LoadableSpaceViewer.key);
					else
						ret = String.valueOf(Integer.parseInt(bQty.getMDeck(LoadableSpaceViewer.key)) * 2);
				}else
					ret = "0";
				break;
			default:
				break;
			}
		}
		return ret;
	}


}

/*
 * Action that only supplies a localized label and the sort icon, and inherits run from Action
 * unchanged.
 */
package com.evratia.client.ceditor.actions;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.common.ResourceImages;

import org.eclipse.jface.action.Action;

public class SortAction extends Action {
	  
	public SortAction() {
		super(Messages.SortAction_0, ResourceImages
				.getImageDescriptor("sort.ico"));
	}
}

/*
 * Groups three SegSpaceItem rules: closed versus closed, closed versus open and open versus open.
 */
package com.evratia.client.common.model.imdg;

public class SegSpace {
	public SegSpaceItem closedVsClosed;
	public SegSpaceItem closedVsOpen;
	public SegSpaceItem openVsOpen;
	SegSpace(SegSpaceItem cc, SegSpaceItem co, SegSpaceItem oo) {
		this.closedVsClosed = cc;
		this.closedVsOpen = co;
		this.openVsOpen = oo;
	}
}

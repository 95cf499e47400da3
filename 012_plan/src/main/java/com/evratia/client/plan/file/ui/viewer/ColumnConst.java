/*
 * Column index constants shared by the modify-code table's label provider switches.
 */
package com.evratia.client.plan.file.ui.viewer;

class ColumnConst {
	final static int CMN_OLDCODE = 0;
	final static int CMN_NEWCODE = 1;
	final static int CMN_BACKCOLOR = 2;
	final static int CMN_FORECOLOR = 3;
}

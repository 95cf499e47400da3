/*
 * Holds one remark entry: a remark number, two remark texts, twelve unno slots and a reserved
 * field, all starting as empty strings.
 */
package clt.oasis.server.edi.model;

@SuppressWarnings("serial")
public class RemarkDTO extends AbstractDTO{

	public String remarkNo ="";
	public String remark ="";
	public String remark2 ="";
	public String unno1 ="";
	public String unno2 ="";
	public String unno3 ="";
	public String unno4 ="";
	public String unno5 ="";
	public String unno6 ="";
	public String unno7 ="";
	public String unno8 ="";
	public String unno9 ="";
	public String unno10 ="";
	public String unno11 ="";
	public String unno12 ="";
	public String reserved ="";
}

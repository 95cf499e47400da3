/*
 * Pairs an invalid code with its replacement and a reason; all three start empty, not null.
 */
package clt.oasis.server.edi.model;

public class ModifyCodeDTO extends AbstractDTO{
	
	private static final long serialVersionUID = -2782979619741499670L;

	public String invalidCode = "";
	public String modifyCode = "";
    public String reason = "";
    
    public ModifyCodeDTO(){
    	
    }
}

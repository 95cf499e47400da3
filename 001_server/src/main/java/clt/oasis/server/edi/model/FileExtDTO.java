package clt.oasis.server.edi.model;

import java.util.ArrayList;
import java.util.List;

public class FileExtDTO extends AbstractDTO{

	public List sendExtList = new ArrayList();
	public List recvExtList = new ArrayList();
	
	public FileExtDTO(){
		
	}
}

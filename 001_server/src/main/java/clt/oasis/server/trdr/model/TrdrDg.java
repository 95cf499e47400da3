/*
 * Adds imdg, imdg2, imdg3, imdg4 and unNo strings, all null until set, to the
 * com.evratia.server.trdr.domain TrdrDetail it extends; each setter stores its argument as given.
 */
package clt.oasis.server.trdr.model;

public class TrdrDg extends com.evratia.server.trdr.domain.TrdrDetail
{
    private String imdg;
    private String imdg2;
    private String imdg3;
    private String imdg4;
    /**
     * TrdrDetailIB stores the same value under the lower-case name unno, with accessors getUnno
     * and setUnno.
     */
    private String unNo;

    public void setImdg(String imdg)
    {
    	this.imdg = imdg;
    }

    public String getImdg()
    {
    	return imdg;
    }

    public void setImdg2(String imdg2)
    {
    	this.imdg2 = imdg2;
    }

    public String getImdg2()
    {
    	return imdg2;
    }

    public void setImdg3(String imdg3)
    {
    	this.imdg3 = imdg3;
    }

    public String getImdg3()
    {
    	return imdg3;
    }

    public void setImdg4(String imdg4)
    {
    	this.imdg4 = imdg4;
    }

    public String getImdg4()
    {
    	return imdg4;
    }

    public void setUnNo(String unNo)
    {
    	this.unNo = unNo;
    }

    public String getUnNo()
    {
    	return unNo;
    }
}

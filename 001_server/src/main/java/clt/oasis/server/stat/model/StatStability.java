/*
 * Holds one set of stability readings for a vvd and pol, with every figure stored as a String.
 * draftfore, draftafter, displ, gm, bm, sf, tm, visibility, teu, wgt, fotank, dotank, ballast and
 * fwtank are each stored and returned unchanged. No value is parsed, range-checked or derived from
 * another, so any arithmetic on them must convert the text first.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

public class StatStability extends BaseObject {
    private String vvd;
    private String pol;
    /**
     * The two drafts are separate strings, and nothing here compares or combines them.
     */
    private String draftfore;
    private String draftafter;
    /**
     * displ and the readings after it carry no units or format rules in this class; a caller may
     * store any text, including null.
     */
    private String displ;
    private String gm;
    private String bm;
    private String sf;
    private String tm;
    private String visibility;
    private String teu;
    private String wgt;
    /**
     * The four tank and ballast fields are independent strings. The class does not sum them or
     * relate them to wgt.
     */
    private String fotank;
    private String dotank;
    private String ballast;
    private String fwtank;


    /**
     * Leaves all sixteen fields null, since none has an initializer.
     */
    public StatStability(){
    }

    public String getVvd(){
        return vvd;
    }

    public void setVvd(String vvd){
        this.vvd=vvd;
    }

    public String getPol(){
        return pol;
    }

    public void setPol(String pol){
        this.pol=pol;
    }

    public String getDraftfore(){
        return draftfore;
    }

    public void setDraftfore(String draftfore){
        this.draftfore=draftfore;
    }

    public String getDraftafter(){
        return draftafter;
    }

    public void setDraftafter(String draftafter){
        this.draftafter=draftafter;
    }

    public String getDispl(){
        return displ;
    }

        public void setDispl(String displ){
            this.displ=displ;
        }

        public String getGm(){
            return gm;
        }

        public void setGm(String gm){
            this.gm=gm;
        }

        public String getBm(){
            return bm;
        }

        public void setBm(String bm){
            this.bm=bm;
        }

        public String getSf(){
            return sf;
        }

        public void setSf(String sf){
            this.sf=sf;
        }

        public String getTm(){
            return tm;
        }

        public void setTm(String tm){
            this.tm=tm;
        }

        public String getVisibility(){
            return visibility;
        }

        public void setVisibility(String visibility){
            this.visibility=visibility;
        }

        public String getTeu(){
            return teu;
        }

        public void setTeu(String teu){
            this.teu=teu;
        }

        public String getWgt(){
            return wgt;
        }

        public void setWgt(String wgt){
            this.wgt=wgt;
        }

        public String getFotank(){
            return fotank;
        }

        public void setFotank(String fotank){
            this.fotank=fotank;
        }

        public String getDotank(){
            return dotank;
        }

        public void setDotank(String dotank){
            this.dotank=dotank;
        }

        public String getBallast(){
            return ballast;
        }

        public void setBallast(String ballast){
            this.ballast=ballast;
        }

        public String getFwtank(){
            return fwtank;
        }

        public void setFwtank(String fwtank){
            this.fwtank=fwtank;
        }

    }

/*
 * Keeps a client-side copy of one VContainer's stowage and cargo fields as public strings, plus a
 * reference to the VContainer itself. The constructor copies every field and then builds
 * properties, a fixed-order array of display values that is not rebuilt later. getContainers turns
 * a key-to-VContainer table into a key-to-Container table with the same keys. setProperty takes a
 * column number and edited text, writes it into this object's fields, and then writes the same
 * value into the wrapped VContainer when there is one.
 */
package com.evratia.client.common.util;

import com.evratia.server.plan.domain.VContainer;

import java.util.Enumeration;
import java.util.Hashtable;

public class Container {

	public String status = "";
	
	public String key = "";		// instance key
	
	public String container_no = "";
	public String bay = "";
	public String row = "";
	public String tier = "";
	public String stow_position = "";

	public String operator = "";
	public String fe = "";
	public String por = "";
	public String pol = "";
	public String pod = "";
	public String pod2 = "";
	public String fpod = "";
	public String fdest = "";
	public String sztp = "";
	public String sztp_iso = "";
	/**
	 * Float rather than text; properties holds it through String.valueOf, so 12.5f is shown as
	 * "12.5".
	 */
	public float weight = 0;
	public String delivery = "";
	public String group = "";
	public String special = "";
	public String temp = "";
	public String imdg = "";
	public String imdg2 = "";
	public String imdg3 = "";
	public String imdg4 = "";
	public String unno = "";
	public String over_h = "";
	public String over_f = "";
	public String over_a = "";
	public String over_p = "";
	public String over_s = "";
	public String over_sloth = "";
	public String over_slotp = "";
	public String over_slots = "";
	public String over_slotf = "";
	public String over_slota = "";
	public String remark = "";
	public String remark2 = "";
	public String cod = "";
	public String cod_rsn = "";
	public String pre_position = "";
	public String prebay = "";
	public String prerow = "";
	public String pretier = "";
	public String shift_port = "";
	public String shift_rsn = "";
	public String shift_acct = "";
	public String shift_resp = "";
	public String shift_type = "";
	public String shift_loc = "";
	
	public String bl_no = "";
    public String book_no = "";
    
    public String hi1 = "";
    public String hi2 = "";
    public String cargo_type = "";
    public String cntr_type = "";
	
    public String size = "";

	public boolean shallShift = false;

	public String wgtgroup = "";
	
	// PCOD
	public String pcod = "";
	
	public boolean bfind = false;	// FIND
	public String find = "";

	/**
	 * Display values in constructor order, 59 entries, with no status entry. The order differs
	 * from setProperty's column numbers: properties[0] is container_no, while setProperty(0, ...)
	 * sets status.
	 */
	public String[] properties;

	/**
	 * The wrapped domain object. setProperty mirrors each edit into it so the server-side object
	 * stays in step with this copy.
	 */
	public VContainer vcn;

	/**
	 * A null vCntr throws NullPointerException at the first field read. The properties array must
	 * be built after all the copies, because it reads these fields rather than vCntr's.
	 */
	public Container(VContainer vCntr) {
		this.vcn = vCntr;
		
	
		status = vCntr.status;
		
		key = vCntr.key;
	
		container_no = vCntr.container_no;
		bay = vCntr.bay;
		row = vCntr.row;
		tier = vCntr.tier;
		stow_position = vCntr.stow_position;

		operator = vCntr.operator;
		fe = vCntr.fe;
		por = vCntr.por;
		pol = vCntr.pol;
		pod = vCntr.pod;
		pod2 = vCntr.pod2;
		fpod = vCntr.fpod;
		fdest = vCntr.fdest;
		sztp = vCntr.sztp;
		sztp_iso = vCntr.sztp_iso;
		weight = vCntr.weight;
		delivery = vCntr.delivery;
		group = vCntr.group;
		special = vCntr.special;
		temp = vCntr.temp;
		imdg = vCntr.imdg;
		imdg2 = vCntr.imdg2;
		imdg3 = vCntr.imdg3;
		imdg4 = vCntr.imdg4;
		unno = vCntr.unno;
		over_h = vCntr.over_h;
		over_f = vCntr.over_f;
		over_a = vCntr.over_a;
		over_p = vCntr.over_p;
		over_s = vCntr.over_s;
		over_sloth = vCntr.over_sloth;
		over_slotp = vCntr.over_slotp;
		over_slots = vCntr.over_slots;
		over_slotf = vCntr.over_slotf;
		over_slota = vCntr.over_slota;
		remark = vCntr.remark;
		remark2 = vCntr.remark2;
		cod = vCntr.cod;
		cod_rsn = vCntr.cod_rsn;
		pre_position = vCntr.pre_position;
		prebay = vCntr.prebay;
		prerow = vCntr.prerow;
		pretier = vCntr.pretier;
		shift_port = vCntr.shift_port;
		shift_rsn = vCntr.shift_rsn;
		shift_acct = vCntr.shift_acct;
		shift_resp = vCntr.shift_resp;
		shift_type = vCntr.shift_type;
		shift_loc = vCntr.shift_loc;
		
		bl_no = vCntr.bl_no;
		book_no = vCntr.book_no;
        
        hi1 = vCntr.hi1;
        hi2 = vCntr.hi2;
        cargo_type = vCntr.cargo_type;
        cntr_type = vCntr.cntr_type;
        
    	size = vCntr.size;
		
		shallShift = vCntr.shallShift;
		
		wgtgroup = vCntr.wgtgroup;
		
		// PCOD
		pcod = vCntr.pcod;
	
    	bfind = vCntr.bfind;	// FIND
    	find = vCntr.find;

		// Joined entries keep every "/" even when parts are empty: imdg "3" with the other three
		// empty gives "3///", and hi1 "AB" with hi2 "CD" gives "AB/CD".
		properties = new String[] { 
											container_no,
											bay, 
											row, 
											tier, 
											stow_position, 
											operator, 
											size,
											cntr_type,
											sztp, 
											sztp_iso, 
											fe, 
											cargo_type,
											por, 
											pol, 
											pod, 
											pod2, 
											fpod, 
											fdest,
											String.valueOf(weight), 
											wgtgroup,
											imdg, 
											imdg2, 
											imdg3, 
											imdg4, 
											imdg + "/" + imdg2 + "/" + imdg3 + "/" + imdg4, 
											unno, 
											delivery,
											temp,
											hi1,
											hi2,
											hi1 + "/" + hi2,
											over_h, over_p, over_s, over_f, over_a, over_h + "/" + over_p + "/" + over_s + "/" + over_f + "/" + over_a, 
											over_sloth, over_slotp, over_slots, over_slotf, over_slota, over_sloth + "/" + over_slotp + "/" + over_slots + "/" + over_slotf + "/" + over_slota,
											remark, remark2,
											cod, cod_rsn,
											prebay,
											prerow,
											pretier,
											pre_position,
											shift_port,
											shift_rsn,
											shift_acct, 
											shift_resp,
											shift_type,
											shift_loc,
											bl_no,
											book_no
                                     	    };
	}
	
	/**
	 * Raw Hashtable in and out. Keys must be Strings and values must be VContainers, or the casts
	 * throw ClassCastException. Each new Container wraps the same VContainer object that is in the
	 * input table, so later setProperty calls change that table's values too. An empty input gives
	 * an empty table.
	 */
	public static Hashtable getContainers(Hashtable cntrs) {
		Hashtable containers = new Hashtable();

		Enumeration e = cntrs.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			VContainer vcn = (VContainer) cntrs.get(key);

			Container cn = new Container(vcn);
			containers.put(key, cn);
		}
		
		return containers;
	}

	/**
	 * Column numbers are the same as ContainerValidator.runInputValidation's cols, so text can be
	 * validated there first. Column 14 and any unlisted number change nothing. The first switch
	 * updates this object and the second updates vcn.
	 */
	public void setProperty(int property, String value) {
		
		switch (property) {
		case 0:
			status = value;
			break;
        case 1:
    		container_no = value;
            break;
        case 2:
            // The value must have at least six characters: "010288" gives bay "01", row "02" and
            // tier "88". A four-character value sets bay and row, then throws
            // StringIndexOutOfBoundsException at tier, and vcn is not touched.
            bay = value.substring(0, 2);
            row = value.substring(2, 4);
            tier = value.substring(4, 6);
            break;
		case 3:
			operator = value;
			break;
        case 4:
            sztp = value;
            break;
        case 5:
            fe = value;
            break;
        case 6:
        	cargo_type = value;
            break;
		case 7:
			por = value;
			break;
		case 8:
			pol = value;
			break;
		case 9:
			pod = value;
			break;
        case 10:
            pod2 = value;
            break;
		case 11:
			fpod = value;
			break;
		case 12:
			fdest = value;
			break;
		case 13:
			// Text that is not a number throws NumberFormatException here, before the vcn switch,
			// so neither weight changes.
			weight = Float.valueOf(value).floatValue();
			break;
        case 15:
        	wgtgroup = value;
        	break;
		case 16:
            imdg = value;
            break;
        case 17:
            unno = value;
            break;
		case 18:
		    delivery = value;
		    break;
		case 19:
		    temp = value;
		    break;
		case 20:
		    // Reads characters 0-1 and 3-4 and skips index 2, so "AB/CD" gives hi1 "AB" and hi2
		    // "CD", the same shape that properties builds with "/". Text shorter than five
		    // characters throws.
		    hi1 = value.substring(0, 2);
		    hi2 = value.substring(3, 5);
		    break;
		case 21:
		    over_h = value;
		    break;
		case 22:
		    over_f = value;
		    break;
		case 23:
		    over_a = value;
		    break;
		case 24:
		    over_p = value;
		    break;
		case 25:
		    over_s = value;
		    break;
		case 26:
		    over_sloth = value;
		    break;
		case 27:
		    over_slotp = value;
		    break;
		case 28:
		    over_slots = value;
		    break;
		case 29:
		    over_slotf = value;
		    break;
		case 30:
		    over_slota = value;
		    break;
		case 31:
		    remark = value;
		    break;
		case 32:
		    remark2 = value;
		    break;
		case 33:
		    cod = value;
		    break;
		case 34:
		    cod_rsn = value;
		    break;
		case 35:
		    // Same 2-2-2 split as the position column, applied to the pre-position parts;
		    // pre_position itself is left unchanged.
		    prebay = value.substring(0, 2);
		    prerow = value.substring(2, 4);
		    pretier = value.substring(4, 6);
		    break;
		case 36:
		    shift_port = value;
		    break;
		case 37:
		    shift_rsn = value;
		    break;
		case 38:
		    shift_acct = value;
		    break;
		case 39:
		    shift_resp = value;
		    break;
		case 40:
		    shift_type = value;
		    break;
		case 41:
		    shift_loc = value;
		    break;
		case 42:
		    bl_no = value;
		    break;
		    
		case 43:
		    book_no = value;
		    break;
		}
		
		// Without a wrapped VContainer, only this object's fields are updated.
		if (vcn == null) return;
		
		// Repeats the first switch's parsing for vcn, so each case must split or convert the value
		// in exactly the same way as above, or the two copies drift apart.
		switch (property) {
		case 0:
			vcn.status = value;
			break;
        case 1:
    		vcn.container_no = value;
            break;
        case 2:
        	vcn.bay = value.substring(0, 2);
        	vcn.row = value.substring(2, 4);
        	vcn.tier = value.substring(4, 6);
            break;
		case 3:
      		vcn.operator = value;
      		break;
        case 4:
      		vcn.sztp = value;
            break;
        case 5:
      		vcn.fe = value;
            break;
        case 6:
      		vcn.cargo_type = value;
            break;
		case 7:
      		vcn.por = value;
			break;
		case 8:
      		vcn.pol = value;
			break;
		case 9:
      		vcn.pod = value;
			break;
        case 10:
      		vcn.pod2 = value;
            break;
		case 11:
      		vcn.fpod = value;
			break;
		case 12:
      		vcn.fdest = value;
			break;
		case 13:
      		vcn.weight = Float.valueOf(value).floatValue();
			break;
        case 15:
      		vcn.wgtgroup = value;
        	break;
		case 16:
      		vcn.imdg = value;
            break;
        case 17:
      		vcn.unno = value;
            break;
		case 18:
		    vcn.delivery = value;
		    break;
		case 19:
		    vcn.temp = value;
		    break;
		case 20:
		    vcn.hi1 = value.substring(0, 2);
		    vcn.hi2 = value.substring(3, 5);
		    break;
		case 21:
		    vcn.over_h = value;
		    break;
		case 22:
		    vcn.over_f = value;
	        break;
		case 23:
		    vcn.over_a = value;
			break;
		case 24:
		    vcn.over_p = value;
			break;
		case 25:
		    vcn.over_s = value;
	        break;
		case 26:
		    vcn.over_sloth = value;
		    break;
		case 27:
		    vcn.over_slotp = value;
		    break;
		case 28:
		    vcn.over_slots = value;
		    break;
		case 29:
		    vcn.over_slotf = value;
		    break;
		case 30:
		    vcn.over_slota = value;
		    break;
		case 31:
		    vcn.remark = value;
		    break;
		case 32:
		    vcn.remark2 = value;
		    break;
		case 33:
		    vcn.cod = value;
		    break;
		case 34:
		    vcn.cod_rsn = value;
		    break;
		case 35:
        	vcn.prebay = value.substring(0, 2);
        	vcn.prerow = value.substring(2, 4);
        	vcn.pretier = value.substring(4, 6);
            break;
		case 36:
		    vcn.shift_port = value;
		    break;
		case 37:
		    vcn.shift_rsn = value;
		    break;
		case 38:
		    vcn.shift_acct = value;
		    break;
		case 39:
		    vcn.shift_resp = value;
		    break;
		case 40:
		    vcn.shift_type = value;
		    break;
		case 41:
		    vcn.shift_loc = value;
		    break;
		case 42:
		    vcn.bl_no = value;
		    break;
		case 43:
		    vcn.book_no = value;
		    break;
		}
	}
}

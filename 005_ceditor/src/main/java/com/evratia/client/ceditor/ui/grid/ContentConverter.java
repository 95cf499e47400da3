/*
 * Writes edited table cell values back into fields of a VContainer list held by reference, so each
 * edit changes the caller's objects directly. A kind code chosen at construction gates every
 * write: convertObject forwards to ConvertContainerList only when the kind is OBJECT_VCONTAINER.
 * That method picks the row by item index and the field by column index minus one, and splits some
 * strings across several fields.
 */
package com.evratia.client.ceditor.ui.grid;

import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

/**
 * 테이블에서 편집된 값을 VContainer 객체의 해당 필드에 셋팅한다.
 */

public class ContentConverter {

   public static final int OBJECT_VCONTAINER = 1;
   private ArrayList<VContainer> list;
   private int kind;

   /***
    * VContainer를 Table에 세팅하기 위한 테이블 컨버터
    * @param data 테이블의 데이터
    */
   public ContentConverter(ArrayList<VContainer> data) {
      list = data;
      kind=0;
      // A null or empty list leaves kind at 0, so every later convertObject call is ignored.
      if (list != null && list.size() > 0) {
	      if (list.get(0) instanceof VContainer) {
	         kind = OBJECT_VCONTAINER;
	      }
      }
   }

   /***
    * VContainer를 Table에 세팅하기 위한 테이블 컨버터
    * @param data 테이블의 데이터
    * @param kind 객체종류
    */
   public ContentConverter(ArrayList<VContainer> data, int kind) {
      // The kind is taken as given; any value other than OBJECT_VCONTAINER makes convertObject do
      // nothing.
      list = data;
      this.kind=kind;
   }

   /**
    * itemIndex, column index 에 해당하는 필드에 값을 설정한다.
    * @param itemIndex 테이블 아이템 인덱스
    * @param propertyIndex 테이블 컬럼 인덱스
    * @param value 설정할 값
    */
   public void convertObject(int itemIndex, int propertyIndex, Object value) {
	   if( kind == OBJECT_VCONTAINER ) ConvertContainerList(itemIndex, propertyIndex, value);
   }
   

   /**
    * 테이블의 아이템 인덱스와 컬럼 인덱스에 해당하는 VContainer 필드에 값을 설정한다.
    * @param itemIndex 테이블 아이템 인덱스
    * @param propertyIndex 테이블 컬럼 인덱스
    * @param value 설정할 값
    */
   public void ConvertContainerList(int itemIndex, int propertyIndex, Object value)
   {   
	   // Rows past the end of the list are ignored instead of raising an index error.
	   if( itemIndex >= list.size() ) return;
	   
	   VContainer vCon = list.get(itemIndex);

      //VContainer 클래스의 해당 인덱스 필드에 값을 설정하는 부분   
      switch( propertyIndex - 1 ) {
         // Table column 1 maps to case 0, so column 0 has no field and a value there is dropped;
         // every value is cast to String.
         case 0: vCon.status = (String)value;  break;
         case 1: vCon.container_no = (String)value; break;
         
         case 2: 
            // A location of six or more characters is split in pairs, e.g. "012345" gives bay
            // "01", row "23", tier "45"; characters past the sixth are dropped, and a length of 1
            // to 5 leaves all three fields unchanged.
            if( ( (String)value ).length() >= 6 )
	    	   {
            	vCon.bay = ((String)value).substring(0,2);
            	vCon.row = ((String)value).substring(2,4);
            	vCon.tier = ((String)value).substring(4,6);
	    	   }
	    	else if( ( (String)value ).length() == 0 )
	    	{
	    		// An empty value clears all three location fields together.
	    		vCon.bay = "";
	    		vCon.row = "";
	    		vCon.tier = "";
	    	}
	    	break;
	    	
         case 3: vCon.operator = (String)value; break;
         case 4: vCon.sztp = (String)value; break;
         case 5: vCon.fe = (String)value; break;
         case 6: vCon.cargo_type = (String)value; break;
         case 7: vCon.por = (String)value; break;
         case 8: vCon.pol = (String)value; break;
         case 9: vCon.pod = (String)value; break;
         case 10: vCon.pod2 = (String)value; break;
         case 11: vCon.fpod = (String)value; break;
         case 12: vCon.fdest = (String)value; break;
         
         // Weight is the only non-string field; the text goes through NullChecker to become a
         // float.
         case 13: vCon.weight = NullChecker.fixNullStringToZeroFloat( (String)value  );
         	      break;
         	
         // Offsets 14 and 35 match no case, so edits in those columns change nothing.
         case 15: vCon.wgtgroup = (String)value; break;
         case 16: vCon.imdg = (String)value; break;
         case 17: vCon.unno = (String)value; break;
         case 18: vCon.delivery = (String)value; break;
         case 19: vCon.temp = (String)value; break;
         
         case 20: 
        	// Four or more characters are needed; hi1 takes the first character and hi2 the third,
        	// e.g. "ABCD" gives "A" and "C", while 1 to 3 characters leave both unchanged.
        	if( ( (String)value ).length() >= 4 )
 	    	{
        		vCon.hi1 = ((String)value).substring(0,1);
        		vCon.hi2 = ((String)value).substring(2,3);
 	    	}
 	    	else if( ( (String)value ).length() == 0 )
 	    	{
 	    		vCon.hi1 = "";
 	    		vCon.hi2 = "";
 	    	}
 	    	break;
         
         case 21: vCon.over_h = (String)value; break;
         case 22: vCon.over_f = (String)value; break;
         case 23: vCon.over_a = (String)value; break;
         case 24: vCon.over_p = (String)value; break;
         case 25: vCon.over_s = (String)value; break;
         case 26: vCon.over_sloth = (String)value; break;
         case 27: vCon.over_slotp = (String)value; break;
         case 28: vCon.over_slots = (String)value; break;
         case 29: vCon.over_slotf = (String)value; break;
         case 30: vCon.over_slota = (String)value; break;
         case 31: vCon.remark = (String)value; break;
         case 32: vCon.remark2 = (String)value; break;
         case 33: vCon.cod = (String)value; break;
         case 34: vCon.cod_rsn = (String)value; break;
         
         case 36: vCon.shift_port = (String)value; break;
         case 37: vCon.shift_rsn = (String)value; break;
         case 38: vCon.shift_acct = (String)value; break;
         case 39: vCon.shift_resp = (String)value; break;
         case 40: vCon.shift_type = (String)value; break;
         case 41: vCon.shift_loc = (String)value; break;
         case 42: vCon.bl_no = (String)value; break;
         case 43: vCon.book_no = (String)value; break;
         case 44: vCon.size = (String)value; break;
      }
   }
   
}

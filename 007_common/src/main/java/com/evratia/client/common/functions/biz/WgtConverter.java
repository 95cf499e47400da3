/*
 * Grades a container's weight into one of five groups (CntrProperty.WGT_E, WGT_L, WGT_M, WGT_H,
 * WGT_X), maps group codes to SWT background and foreground greys, and looks up configured weights
 * for a group. The group cut-offs are the midpoints between neighbouring group weights in a
 * WeightGroupListDomain. The Full20 columns are used when size equals SIZE_20, and the Full40
 * columns otherwise. Only full containers are graded by weight; every other fe value is WGT_E. The
 * container-based color methods grade first and then apply the same mapping as the group-string
 * methods. getWeight reads its table from CodebyLaneController, while getAvgWeight reads a table
 * per pol and pod from DataHelper.
 */
package com.evratia.client.common.functions.biz;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.swt.graphics.Color;

/**
 * 중량 그룹 및 평균 중량 관련 Converter.
 */

public class WgtConverter {
	/**
	 * Background greys run from darkest for WGT_X to lightest for WGT_E, with white for WGT_N and
	 * WGT_A.
	 */
	private static final Color COLOR_BK_X = ResourceManager.getColor(  50,  50,  50);
	private static final Color COLOR_BK_H = ResourceManager.getColor(  90,  90,  90);
	private static final Color COLOR_BK_M = ResourceManager.getColor( 130, 130, 130);
	private static final Color COLOR_BK_L = ResourceManager.getColor( 170, 170, 170);
	private static final Color COLOR_BK_E = ResourceManager.getColor( 210,210,210);
	private static final Color COLOR_BK_N = ResourceManager.getColor( 255, 255, 255);
	/**
	 * Foreground colors keep text readable: white on the three darkest backgrounds (X, H, M) and
	 * black on L, E and N.
	 */
	private static final Color COLOR_FR_X = ResourceManager.getColor( 255, 255, 255);
	private static final Color COLOR_FR_H = ResourceManager.getColor( 255, 255, 255);
	private static final Color COLOR_FR_M = ResourceManager.getColor( 255, 255, 255);
	private static final Color COLOR_FR_L = ResourceManager.getColor(   0,   0,   0);
	private static final Color COLOR_FR_E = ResourceManager.getColor(   0,   0,   0);
	private static final Color COLOR_FR_N = ResourceManager.getColor(   0,   0,   0);
	
	/**
	 * Parses weight as a float and grades it. A null table returns the empty string before any
	 * parsing. A null or non-numeric weight, or a null fe, throws, and so does a null size for a
	 * full container.
	 */
	public static String getWeightGroup(WeightGroupListDomain wg ,String weight, String size, String fe){
		if(wg == null)
			return "";
		float wgt   = Float.parseFloat(weight.toString());
		float[] cWgt = new float[4];
		if(fe.equals(CntrProperty.FE_F)){
			if(size.equals(CntrProperty.SIZE_20)){
				// Each cut-off averages two neighbouring group weights, with "0" passed to nvl as
				// the fallback. With Full20 weights 10, 14, 20, 26 and 30, the cut-offs are 12,
				// 17, 23 and 28.
				cWgt[0] = (Float.parseFloat(StringUtils.nvl(wg.getFull20UtrLgtWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull20LgtWgt(), "0")))/2;
				cWgt[1] = (Float.parseFloat(StringUtils.nvl(wg.getFull20LgtWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull20MidWgt(), "0")))/2;
				cWgt[2] = (Float.parseFloat(StringUtils.nvl(wg.getFull20MidWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull20HvyWgt(), "0")))/2;
				cWgt[3] = (Float.parseFloat(StringUtils.nvl(wg.getFull20HvyWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull20XtraWgt(), "0")))/2;
			}else{
				cWgt[0] = (Float.parseFloat(StringUtils.nvl(wg.getFull40UtrLgtWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull40LgtWgt(), "0")))/2;
				cWgt[1] = (Float.parseFloat(StringUtils.nvl(wg.getFull40LgtWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull40MidWgt(), "0")))/2;
				cWgt[2] = (Float.parseFloat(StringUtils.nvl(wg.getFull40MidWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull40HvyWgt(), "0")))/2;
				cWgt[3] = (Float.parseFloat(StringUtils.nvl(wg.getFull40HvyWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull40XtraWgt(), "0")))/2;
			}
			
			// Tests run from the lowest cut-off up and use <=, so a weight equal to a cut-off
			// lands in the lighter group. With the cut-offs above, 17 is WGT_L, 18 is WGT_M, and
			// anything over 28 is WGT_X. All five groups are reachable only when the cut-offs
			// ascend.
			if( wgt <=cWgt[0] )		return CntrProperty.WGT_E;		// Extreme light
			else if ( wgt <= cWgt[1] )		return CntrProperty.WGT_L;	// light
			else if ( wgt <=	cWgt[2]	)		return CntrProperty.WGT_M;	// mid
			else if ( wgt <=	cWgt[3]	)		return CntrProperty.WGT_H;	// heavy
			else				return CntrProperty.WGT_X;	// extra
		}else if(fe.equals(CntrProperty.FE_E)){
			// Empty containers are graded WGT_E without looking at the weight.
			return CntrProperty.WGT_E;	
		}else{
			// Any fe that is neither full nor empty also falls back to WGT_E.
			return CntrProperty.WGT_E;
		}		
		
	}

	/**
	 * Same grading for a weight that is already numeric, but without the null check on wg. A null
	 * table throws for full containers, while other fe values still return WGT_E.
	 */
	public static String getWeightGroup(WeightGroupListDomain wg ,float wgt, String size, String fe){
		float[] cWgt = new float[4];
		if(fe.equals(CntrProperty.FE_F)){
			if(size.equals(CntrProperty.SIZE_20)){
				cWgt[0] = (Float.parseFloat(StringUtils.nvl(wg.getFull20UtrLgtWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull20LgtWgt(), "0")))/2;
				cWgt[1] = (Float.parseFloat(StringUtils.nvl(wg.getFull20LgtWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull20MidWgt(), "0")))/2;
				cWgt[2] = (Float.parseFloat(StringUtils.nvl(wg.getFull20MidWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull20HvyWgt(), "0")))/2;
				cWgt[3] = (Float.parseFloat(StringUtils.nvl(wg.getFull20HvyWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull20XtraWgt(), "0")))/2;
			}else{
				cWgt[0] = (Float.parseFloat(StringUtils.nvl(wg.getFull40UtrLgtWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull40LgtWgt(), "0")))/2;
				cWgt[1] = (Float.parseFloat(StringUtils.nvl(wg.getFull40LgtWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull40MidWgt(), "0")))/2;
				cWgt[2] = (Float.parseFloat(StringUtils.nvl(wg.getFull40MidWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull40HvyWgt(), "0")))/2;
				cWgt[3] = (Float.parseFloat(StringUtils.nvl(wg.getFull40HvyWgt(), "0"))+Float.parseFloat(StringUtils.nvl(wg.getFull40XtraWgt(), "0")))/2;
			}
			if( wgt <=cWgt[0] )		return CntrProperty.WGT_E;		// Extreme light
			else if ( wgt <= cWgt[1] )		return CntrProperty.WGT_L;	// light
			else if ( wgt <=	cWgt[2]	)		return CntrProperty.WGT_M;	// mid
			else if ( wgt <=	cWgt[3]	)		return CntrProperty.WGT_H;	// heavy
			else				return CntrProperty.WGT_X;	// extra
		}else if(fe.equals(CntrProperty.FE_E)){
			return CntrProperty.WGT_E;	
		}else{
			return CntrProperty.WGT_E;
		}		
		
	}

	/**
	 * Maps a group code to its background grey. WGT_N and WGT_A share white, any other code gives
	 * null, and a null group throws.
	 */
	public static Color getWgtColor( String group )
	{
	  if( group.equals(CntrProperty.WGT_X) ) return COLOR_BK_X;
	  else if( group.equals(CntrProperty.WGT_H) ) return COLOR_BK_H;
	  else if( group.equals(CntrProperty.WGT_M) ) return COLOR_BK_M;
	  else if( group.equals(CntrProperty.WGT_L) ) return COLOR_BK_L;
	  else if( group.equals(CntrProperty.WGT_E) ) return COLOR_BK_E;
	  else if( group.equals(CntrProperty.WGT_N) || group.equals(CntrProperty.WGT_A) ) return COLOR_BK_N;
	  else                           return null;
	}	
	
	/**
	 * Foreground counterpart of the group-string getWgtColor, with the same null result for
	 * unknown codes and the same throw for a null group.
	 */
	public static Color getWgtForeColor( String group )
	{
	  if( group.equals(CntrProperty.WGT_X) ) return COLOR_FR_X;
	  else if( group.equals(CntrProperty.WGT_H) ) return COLOR_FR_H;
	  else if( group.equals(CntrProperty.WGT_M) ) return COLOR_FR_M;
	  else if( group.equals(CntrProperty.WGT_L) ) return COLOR_FR_L;
	  else if( group.equals(CntrProperty.WGT_E) ) return COLOR_FR_E;
	  else if( group.equals(CntrProperty.WGT_N) || group.equals(CntrProperty.WGT_A)) return COLOR_FR_N;
	  else                           return null;
	}
	
	/**
	 * Grades the container from its own weight, size and fe, then applies the background mapping.
	 * Which getWeightGroup overload runs depends on the type getWeight returns. An empty group,
	 * which the String overload gives for a null table, maps to null.
	 */
	public static Color getWgtColor( WeightGroupListDomain wgtGroup, VContainer cntr)
	{	  
	  String group = getWeightGroup(wgtGroup, cntr.getWeight(), cntr.getSize(), cntr.fe);
	  if( group.equals(CntrProperty.WGT_X) ) return COLOR_BK_X;
	  else if( group.equals(CntrProperty.WGT_H) ) return COLOR_BK_H;
	  else if( group.equals(CntrProperty.WGT_M) ) return COLOR_BK_M;
	  else if( group.equals(CntrProperty.WGT_L) ) return COLOR_BK_L;
	  else if( group.equals(CntrProperty.WGT_E) ) return COLOR_BK_E;
	  else if( group.equals(CntrProperty.WGT_N) || group.equals(CntrProperty.WGT_A) ) return COLOR_BK_N;
	  else                           return null;
	}
	
	/**
	 * Foreground counterpart of the container-based getWgtColor, grading the container the same
	 * way first.
	 */
	public static Color getWgtForeColor( WeightGroupListDomain wgtGroup, VContainer cntr) {	  
		String group = getWeightGroup(wgtGroup, cntr.getWeight(), cntr.getSize(), cntr.fe);
		if( group.equals(CntrProperty.WGT_X) ) return COLOR_FR_X;
		else if( group.equals(CntrProperty.WGT_H) ) return COLOR_FR_H;
		else if( group.equals(CntrProperty.WGT_M) ) return COLOR_FR_M;
		else if( group.equals(CntrProperty.WGT_L) ) return COLOR_FR_L;
		else if( group.equals(CntrProperty.WGT_E) ) return COLOR_FR_E;
		else if( group.equals(CntrProperty.WGT_N) || group.equals(CntrProperty.WGT_A) ) return COLOR_FR_N;
		else                           return null;
	}
	
	/**
	 * Returns the configured weight string for a size, fe and group from CodebyLaneController's
	 * table, which is used without a null check. Every fe other than FE_E is treated as full here,
	 * unlike getWeightGroup, which grades only FE_F.
	 */
	public static String getWeight(String fe, String length, String group){
		String result = "";
		
		WeightGroupListDomain wgtGroup = CodebyLaneController.getWgtGroup();
		
		// Any length other than SIZE_20 reads the 40 columns.
		if(CntrProperty.SIZE_20.equals(length)){
			// An empty container gets the empty weight for its size whatever the group.
			if(CntrProperty.FE_E.equals(fe)) return wgtGroup.getMty20Wgt();
			else{
				if(CntrProperty.WGT_E.equals(group)) return wgtGroup.getFull20UtrLgtWgt();
				else if(CntrProperty.WGT_L.equals(group)) return wgtGroup.getFull20LgtWgt();
				else if(CntrProperty.WGT_M.equals(group)) return wgtGroup.getFull20MidWgt();
				else if(CntrProperty.WGT_H.equals(group)) return wgtGroup.getFull20HvyWgt();
				else if(CntrProperty.WGT_X.equals(group)) return wgtGroup.getFull20XtraWgt();				
			}
		}else{
			if(CntrProperty.FE_E.equals(fe)) return wgtGroup.getMty40Wgt();
			else{
				if(CntrProperty.WGT_E.equals(group)) return wgtGroup.getFull40UtrLgtWgt();
				else if(CntrProperty.WGT_L.equals(group)) return wgtGroup.getFull40LgtWgt();
				else if(CntrProperty.WGT_M.equals(group)) return wgtGroup.getFull40MidWgt();
				else if(CntrProperty.WGT_H.equals(group)) return wgtGroup.getFull40HvyWgt();
				else if(CntrProperty.WGT_X.equals(group)) return wgtGroup.getFull40XtraWgt();				
			}
		}
		// Reached only for a full container whose group matches none of the five codes, such as
		// WGT_A or WGT_N, giving the empty string.
		return result;
	}
	
	/**
	 * Same lookup as getWeight, but against the average-weight table for the pol and pod pair. It
	 * also answers WGT_A from the avg columns.
	 */
	public static String getAvgWeight(String pol, String pod, String fe, String length, String group){
		// The default is "0" rather than the empty string, so a caller parsing the result gets
		// zero when no table exists or the group is unknown.
		String result = "0";
		
		AverageWeightListDomain wgtGroup = DataHelper.getAvgWeight(pol, pod);
		
		// A missing table for this pol and pod returns "0" without checking fe or group.
		if(wgtGroup==null) return result;
				
		if(CntrProperty.SIZE_20.equals(length)){
			if(CntrProperty.FE_E.equals(fe)) return wgtGroup.getMty20Wgt();
			else{
				if(CntrProperty.WGT_A.equals(group)) return wgtGroup.getFull20avgWgt();
				else if(CntrProperty.WGT_E.equals(group)) return wgtGroup.getFull20UtrLgtWgt();
				else if(CntrProperty.WGT_L.equals(group)) return wgtGroup.getFull20LgtWgt();
				else if(CntrProperty.WGT_M.equals(group)) return wgtGroup.getFull20MidWgt();
				else if(CntrProperty.WGT_H.equals(group)) return wgtGroup.getFull20HvyWgt();
				else if(CntrProperty.WGT_X.equals(group)) return wgtGroup.getFull20XtraWgt();				
			}
		}else{
			if(CntrProperty.FE_E.equals(fe))return wgtGroup.getMty40Wgt();
			else{
				if(CntrProperty.WGT_A.equals(group)) return wgtGroup.getFull40avgWgt();
				else if(CntrProperty.WGT_E.equals(group)) return wgtGroup.getFull40UtrLgtWgt();
				else if(CntrProperty.WGT_L.equals(group)) return wgtGroup.getFull40LgtWgt();
				else if(CntrProperty.WGT_M.equals(group)) return wgtGroup.getFull40MidWgt();
				else if(CntrProperty.WGT_H.equals(group)) return wgtGroup.getFull40HvyWgt();
				else if(CntrProperty.WGT_X.equals(group)) return wgtGroup.getFull40XtraWgt();				
			}
		}
		// A full container with an unmatched group, such as WGT_N, ends here as "0".
		return result;
	}
}

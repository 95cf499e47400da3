/*
 * Holds shared constants for container summary tables: column indices, header labels and column
 * widths. The CMN_ and HD_ groups describe an eight-column per-POD summary whose column order
 * matches the table LoadingSummaryView builds. The larger CMND_, HDD_ and WIDTH_ groups describe a
 * wider table whose headers include container number, position, POL and POD. TOTAL is the key of
 * the total row that LoadingSummaryView keeps beside its POD rows, and WIDTH_ALL gathers 40 widths
 * into one array.
 */
package com.evratia.client.plan.tool.sum.view;

/**
 * Used only for its constants; a class can refer to them qualified, as SumConst.TOTAL, or inherit
 * them by implementing the interface.
 */
public interface SumConst {
	
	
	/**
	 * Indices 0 to 7 of the summary columns; LoadingSummaryView creates its columns in this same
	 * order, POD first and TEU last.
	 */
	public static final int CMN_POD					= 0;
	public static final int CMN_LEN_2				= 1;
	public static final int CMN_LEN_4				= 2;
	public static final int CMN_LEN_H				= 3;
	public static final int CMN_LEN_5				= 4;
	public static final int CMN_TLL_20				= 5;
	public static final int CMN_TTL_40				= 6;
	public static final int CMN_TEU					= 7;
	
	/**
	 * Header texts for the same eight columns; they equal the literals that initializeTableViewer
	 * in LoadingSummaryView sets, so a change here does not reach that table on its own.
	 */
	public static final String HD_POD					= "POD" ;
	public static final String HD_LEN_2					= "20'" ;
	public static final String HD_LEN_4					= "40'" ;
	public static final String HD_LEN_H					= "H/C" ;
	public static final String HD_LEN_5					= "45'" ;
	public static final String HD_TTL_2					= "TTL 20'" ;
	public static final String HD_TTL_4					= "TTL 40'" ;
	public static final String HD_TEU					= "TEU" ;
	/**
	 * HD_TOTAL is a label text and differs from TOTAL below, which is a row key; the two are not
	 * interchangeable.
	 */
	public static final String HD_TOTAL					= "TOTAL" ;
	
	/**
	 * Key of the total row in a summary GroupModel; LoadingSummaryView puts it in first and looks
	 * it up by this key for every container counted, so a container whose POD equals this value
	 * would be counted into that same row.
	 */
	public static final String TOTAL							= "ZZZZZ";
	
	/**
	 * Column indices 0 to 46 of the wider table, one per value with no gaps; CMND_SUM_BY is column
	 * 0 and CMND_NOS_IF column 46.
	 */
	public static final int CMND_SUM_BY				    	= 0;
	public static final int CMND_CNTR_NO				  	= 1;
	public static final int CMND_POSITION				  	= 2;
	public static final int CMND_POL					  	= 3;
	public static final int CMND_POD					  	= 4;
	public static final int CMND_OPR				     	= 5;
	public static final int CMND_FE				          	= 6;
	public static final int CMND_CARGO	 			      	= 7;
	public static final int CMND_SZTP	   		     		= 8;
	public static final int CMND_WGRP	      	        	= 9;
	public static final int CMND_WEIGHT		        	    = 10;
	public static final int CMND_VGM		        	    = 11;
	public static final int CMND_IMDG		     	       	= 12;
	public static final int CMND_UNNO                       = 13;
	public static final int CMND_FLASHPOINT	         	    = 14;
	public static final int CMND_CO_LOADED	         	   	=15;
	public static final int CMND_CO_FLASHPOINT	         	= 16;
	public static final int CMND_TEMP	          	        = 17;
	public static final int CMND_HI		         	        = 18;
	public static final int CMND_PRE_POS				    = 19;
	public static final int CMND_SHIFT_PORT			        = 20;
	public static final int CMND_SHIFT_TYPE			        = 21;
	public static final int CMND_SHIFT_RSN			        = 22;
	public static final int CMND_SHIFT_ACC			        = 23;
	public static final int CMND_SHIFT_PARTY			  	= 24;
	public static final int CMND_DELIVERY				  	= 25;
	public static final int CMND_OVH					  	= 26;
	public static final int CMND_OVL						= 27;
	public static final int CMND_OVA						= 28;
	public static final int CMND_OVP						= 29;
	public static final int CMND_OVS						= 30;
	public static final int CMND_OSH						= 31;
	public static final int CMND_OSP						= 32;
	public static final int CMND_OSS						= 33;
	public static final int CMND_LIMITED_QTY			    = 34;
	public static final int CMND_BUNDLE_NO                  = 35;
	public static final int CMND_VOID_SLOT                  = 36;
	public static final int CMND_IMDG_NOS		            = 37;
	public static final int CMND_IMDG_GROUP			        = 38;
	public static final int CMND_STOWAGE_HND			    = 39;
	public static final int CMND_QTY					    = 40;
	public static final int CMND_MP					        = 41;
	public static final int CMND_REMARK						= 42;
	public static final int CMND_SEG_GRP                    = 43;
	public static final int CMND_CATEGORY                   = 44;
	public static final int CMND_CLQ                        = 45;
	public static final int CMND_NOS_IF                     = 46;
	
	/**
	 * Header texts for the wider table. Several texts repeat: HDD_POD equals HD_POD,
	 * HDD_IMDG_GROUP and HDD_IMDG_GROUP_IF are both "Seg.Grp", and HDD_IMDG_NOS and
	 * HDD_IMDG_NOS_IF are both "NOS", so a header text alone does not identify a constant.
	 */
	public static final String HDD_SUM_BY				    = "Sum.by";
	public static final String HDD_CNTR_NO				    = "Container No";
	public static final String HDD_POL					    = "POL";
	public static final String HDD_POD					    = "POD";
	public static final String HDD_OPR				        = "Opr";
	public static final String HDD_FE				        = "FE";
	public static final String HDD_CARGO	 			    = "Cargo";
	public static final String HDD_SZTP	   		 	        = "Sztp";
	public static final String HDD_POSITION			        = "Position";
	public static final String HDD_WGRP	      	 	        = "W.Grp";
	public static final String HDD_WEIHGT		        	= "Weight";
	public static final String HDD_VGM		        		= "VGM";
	public static final String HDD_IMDG		     	      	= "Imdg";
	public static final String HDD_UNNO                     = "Unno";
	public static final String HDD_CO_LOADED	         	= "Co-Loaded";
	public static final String HDD_FLASHPOINT	         	= "FP";
	public static final String HDD_CO_FLASHPOINT	       	= "Coloaded FP";
	public static final String HDD_TEMP	                    = "Temp";
	public static final String HDD_HI		        	    = "H.I";
	public static final String HDD_PRE_POS				    = "Pre Pos";
	public static final String HDD_SHIFT_PORT			    = "S.Port";
	public static final String HDD_SHIFT_TYPE			    = "S.Type";
	public static final String HDD_SHIFT_RSN			    = "S.Rsn";
	public static final String HDD_SHIFT_ACC			    = "S.Acc";
	public static final String HDD_SHIFT_PARTY	           	= "S.Party";
	public static final String HDD_DELIVERY				    = "Delv.";
	public static final String HDD_OVH					    = "OVH";
	public static final String HDD_OVL						= "OVL";
	public static final String HDD_OVA					    = "OVA";
	public static final String HDD_OVP					    = "OVP";
	public static final String HDD_OVS						= "OVS";
	public static final String HDD_OSH						= "OSH";
	public static final String HDD_OSP						= "OSP";
	public static final String HDD_OSS						= "OSS";
	public static final String HDD_LIMITED_QTY			    = "L.Qty";
	public static final String HDD_BUNDLE_NO                = "Bundle No." ;
	public static final String HDD_VOID_SLOT                = "Void";
	public static final String HDD_IMDG_NOS		            = "NOS";
	public static final String HDD_IMDG_GROUP			    = "Seg.Grp";
	public static final String HDD_QTY					    = "T.Qty";
	public static final String HDD_MP					    = "M.P";
	public static final String HDD_REMARK			        = "Remark";
	public static final String HDD_STOWAGE_HND_IF			= "Stow.Hdl";
	public static final String HDD_IMDG_GROUP_IF			= "Seg.Grp";
	public static final String HDD_CATEGORY                 = "Category";
	public static final String HDD_CLQ                      = "CLQ";
	public static final String HDD_IMDG_NOS_IF              = "NOS";
	
	
	/**
	 * Column widths for the wider table; WIDTH_ALL is built from these values, so changing one
	 * here also changes the matching array entry.
	 */
	public static final int WIDTH_SUM_BY				    = 100;
	public static final int WIDTH_CNTR_NO					= 90;
	public static final int WIDTH_POL						= 55;
	public static final int WIDTH_POD						= 55;
	public static final int WIDTH_OPR						= 40;
	public static final int WIDTH_FE					    = 20;
	public static final int WIDTH_CARGO			    		= 50;
	public static final int WIDTH_SZTP			    		= 50;
	public static final int WIDTH_POSITION				    = 70;
	public static final int WIDTH_WGRP			    		= 20;
	public static final int WIDTH_WEIGHT			    	= 40;
	public static final int WIDTH_VGM			    		= 40;
	public static final int WIDTH_IMDG			    		= 40;
	public static final int WIDTH_UNNO			    		= 40;
	public static final int WIDTH_CO_LOADED			        = 85;
	public static final int WIDTH_FLASHPOINT			    = 50;
	public static final int WIDTH_CO_FLASHPOINT			    = 85;
	public static final int WIDTH_TEMP				     	= 40;
	public static final int WIDTH_HI				        = 40;
	public static final int WIDTH_PRE_POS			    	= 60;
	public static final int WIDTH_SHIFT_PORT			   	= 50;
	public static final int WIDTH_SHIFT_TYPE			  	= 20;
	public static final int WIDTH_SHIFT_RSN				    = 30;
	public static final int WIDTH_SHIFT_ACC				    = 40;
	public static final int WIDTH_SHIFT_PARTY            	= 40;
	public static final int WIDTH_DELIVERY               	= 40;
	public static final int WIDTH_OVH					  	= 40;
	public static final int WIDTH_OVL					  	= 40;
	public static final int WIDTH_OVA					  	= 40;
	public static final int WIDTH_OVP					  	= 40;
	public static final int WIDTH_OVS					 	= 40;
	public static final int WIDTH_OSH					  	= 40;
	public static final int WIDTH_OSP					  	= 40;
	public static final int WIDTH_OSS					  	= 40;
	public static final int WIDTH_LIMITED_QTY       	  	= 40;
	public static final int WIDTH_BUNDLE_NO               	= 140;
	public static final int WIDTH_VOID_SLOT               	= 40;
	public static final int WIDTH_IMDG_NOS				    = 40;
	public static final int WIDTH_IMDG_GROUP		     	= 60;
	public static final int WIDTH_QTY		     			= 50;
	public static final int WIDTH_MP				       	= 50;
	public static final int WIDTH_REMARK			     	= 140;
	/**
	 * The _IF widths, like WIDTH_FLASHPOINT and WIDTH_CO_FLASHPOINT, are not in WIDTH_ALL; code
	 * that needs them has to name them directly.
	 */
	public static final int WIDTH_SEG_GROUP_IF				= 130;
	public static final int WIDTH_CATEGORY_IF			    = 70;
	public static final int WIDTH_CLQ_IF					= 40;
	public static final int WIDTH_STOWAGE_HND_IF			= 70;
	
	
	/**
	 * Holds 40 widths in a fixed order. Entries 0 to 13 follow the order of CMND_SUM_BY through
	 * CMND_UNNO; the array has no flash-point widths, so index 14 holds WIDTH_CO_LOADED and index
	 * 15 WIDTH_TEMP, while CMND_FLASHPOINT is 14 and CMND_CO_LOADED is 15. It ends with
	 * WIDTH_REMARK at index 39.
	 */
	public static final int[]WIDTH_ALL ={
		WIDTH_SUM_BY		
		,WIDTH_CNTR_NO			
		,WIDTH_POSITION
		,WIDTH_POL			
		,WIDTH_POD			
		,WIDTH_OPR			
		,WIDTH_FE			
		,WIDTH_CARGO		
		,WIDTH_SZTP		
		,WIDTH_WGRP		
		,WIDTH_WEIGHT		
		,WIDTH_VGM		
		,WIDTH_IMDG		
		,WIDTH_UNNO		
		,WIDTH_CO_LOADED		
		,WIDTH_TEMP		
		,WIDTH_HI			
		,WIDTH_PRE_POS		
		,WIDTH_SHIFT_PORT	
		,WIDTH_SHIFT_TYPE	
		,WIDTH_SHIFT_RSN	
		,WIDTH_SHIFT_ACC	
		,WIDTH_SHIFT_PARTY
		,WIDTH_DELIVERY
		,WIDTH_OVH
		,WIDTH_OVL
		,WIDTH_OVA
		,WIDTH_OVP
		,WIDTH_OVS
		,WIDTH_OSH
		,WIDTH_OSP
		,WIDTH_OSS
		,WIDTH_LIMITED_QTY
		,WIDTH_BUNDLE_NO  
		,WIDTH_VOID_SLOT
		,WIDTH_IMDG_NOS
		,WIDTH_IMDG_GROUP
		,WIDTH_QTY
		,WIDTH_MP
		,WIDTH_REMARK

	};
}

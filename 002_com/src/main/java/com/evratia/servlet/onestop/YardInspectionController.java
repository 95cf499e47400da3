/*
 * Serves the handheld yard inspection screens by branching on the "ref" request parameter into
 * login, container search, damage save, or a plain page load. Every branch fills a single
 * YardInspectionDomain that is first seeded from request parameters and then placed in the model
 * under "yardInspectionDomain". The view is "onestop/pdaYardInspection" except after a login
 * attempt, which shows "onestop/pdaYardLogin". The services must be injected through the setters
 * before the first request, because handleRequest calls them without null checks.
 */
package com.evratia.servlet.onestop;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.logic.CommonComboDataService;
import com.evratia.domain.logic.ondock.DamageContainerService;
import com.evratia.domain.logic.onestop.GateInspectionService;
import com.evratia.domain.logic.onestop.YardInspectionService;
import com.evratia.domain.onestop.YardDamageDomain;
import com.evratia.domain.onestop.YardInspectionDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.Controller;

public class YardInspectionController implements Controller {
	
    /**
     * Injected service collaborators; login uses gateInspectionService, while search and save use
     * yardInspectionService.
     */
    private GateInspectionService gateInspectionService;
    private YardInspectionService yardInspectionService;
    private DamageContainerService damageContainerService;
    private CommonComboDataService commonComboDataService;
    
    private static Logger log = Logger.getLogger(YardInspectionController.class);
    
	public void setGateInspectionService(GateInspectionService gateInspectionService) {
	    this.gateInspectionService = gateInspectionService;
	}
    
	public void setYardInspectionService(YardInspectionService yardInspectionService) {
	    this.yardInspectionService = yardInspectionService;
	}
	
	public void setDamageContainerService(DamageContainerService damageContainerService) {
		this.damageContainerService = damageContainerService;
	}
	
	public void setCommonComboDataService(CommonComboDataService commonComboDataService) {
	    this.commonComboDataService = commonComboDataService;
	}
	/**
	 * Each branch catches its own failures and logs them, so the method still returns a view with
	 * whatever the domain holds at that point.
	 */
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// A missing ref becomes "", so the equals checks below never see null and the request
		// falls through to the default branch; chkArea defaults to "Y".
		String ref = (request.getParameter("ref") == null) ? "" : request.getParameter("ref");
		String chkArea = (request.getParameter("chkArea") == null) ? "Y" : request.getParameter("chkArea");
		Map model = new HashMap();
		String strHtml = "onestop/pdaYardInspection";
		int rtnResult = 0;
		YardInspectionDomain yardInspectionDomain = new YardInspectionDomain();
		
		String userId = (request.getParameter("userId") == null) ? "" : request.getParameter("userId");
		String userNm = (request.getParameter("userName") == null) ? "" : request.getParameter("userName");
		// contNo is not defaulted, so a missing parameter reaches the search query as null.
		String contNo = request.getParameter("contNo");
		
		yardInspectionDomain.setUserId(userId);
		yardInspectionDomain.setUserNm(userNm);
		
		yardInspectionDomain.setSearchContNo(contNo);
		yardInspectionDomain.setContPoint(request.getParameter("cycContPoint"));
		yardInspectionDomain.setDamageGrade(request.getParameter("grade"));
		yardInspectionDomain.setCheckArea(chkArea);
		
		// userLogin is called only when both id and password are non-empty; otherwise the user
		// name is cleared. A DataAccessException leaves the request values in place, and the login
		// view is chosen either way.
		if(ref.equals("login")){
			String userPwd = (request.getParameter("userPwd") == null) ? "" : request.getParameter("userPwd");
			try {
				if(!"".equals(userId) && !"".equals(userPwd)){
					String userName = gateInspectionService.userLogin(userId, userPwd);
					yardInspectionDomain.setUserId(userId);
					yardInspectionDomain.setUserPass(userPwd);
					yardInspectionDomain.setUserNm(userName);
				}else{
					yardInspectionDomain.setUserNm("");
				}
			} catch (DataAccessException e) {
				e.printStackTrace();
				log.error("YardInspectionController.login Error :" + e.getMessage());
			}
			strHtml = "onestop/pdaYardLogin";

		}else if(ref.equals("searchCont")){
			
			YardDamageDomain yardContainer = new YardDamageDomain();
			CommonComboDataDomain commonComboDataDomain = new CommonComboDataDomain();
			ArrayList yardContList = new ArrayList();
			
			try {
				HashMap paramMap = new HashMap();
				// Asks the service for the row window 1 to 5 that matches the given container
				// number.
				paramMap.put("startNum", 1);
				paramMap.put("endNum", 5);
				paramMap.put("contNo", contNo);
				yardContList = yardInspectionService.getYardContainerList(paramMap);	

				// Zero rows sets "searchErr" with count 0, exactly one row loads its damage, seal
				// and grade data, and two or more rows set only the count.
				if((yardContList == null) || (yardContList.size() < 1)){
					yardContainer = new YardDamageDomain();
					yardInspectionDomain.setDamageList(null);
					yardInspectionDomain.setSealList(null);
					yardInspectionDomain.setDamageGradeAry(null);
					yardInspectionDomain.setResultMsg("searchErr");
					yardInspectionDomain.setContCnt(0);
				}else if(yardContList.size() == 1){
					yardContainer = (YardDamageDomain)yardContList.get(0);
					ArrayList damageList = new ArrayList();
					// Damage and seal lists are keyed by the matched row's cycle container number
					// and point, not by the typed search text.
					damageList = yardInspectionService.getYardContainerDamageList(yardContainer.getCycContNo(), yardContainer.getCycContPoint());
					yardInspectionDomain.setDamageList(damageList);
					
					ArrayList sealList = new ArrayList();
					sealList = yardInspectionService.getYardContainerSealList(yardContainer.getCycContNo(), yardContainer.getCycContPoint());
					yardInspectionDomain.setSealList(sealList);
					
					ArrayList damageGradeAry = yardInspectionService.getGradeCombo();	
					// Each combo entry is overwritten in place by its code name, so a list of two
					// combo objects becomes two name Strings for the view.
					for(int i = 0; i < damageGradeAry.size(); i++){
						commonComboDataDomain = (CommonComboDataDomain)damageGradeAry.get(i);
						damageGradeAry.set(i, commonComboDataDomain.getCdCodeName());
					}
					yardInspectionDomain.setDamageGradeAry(damageGradeAry);
					
					yardInspectionDomain.setContCnt(1);
					// The search number is replaced by the full number from the matched row.
					yardInspectionDomain.setSearchContNo(yardContainer.getCycContNo());
				}else{
					yardInspectionDomain.setContCnt(yardContList.size());
					yardInspectionDomain.setYardDamageDomain(new YardDamageDomain());
				}
				// With zero or several rows, yardContainer is still the empty object created
				// above, so the view gets an empty container in those cases.
				yardInspectionDomain.setYardDamageDomain(yardContainer);	
				
			} catch (Exception e) {
				// Any failure in the search still leaves a non-null, empty yard damage object for
				// the view.
				yardInspectionDomain.setYardDamageDomain(new YardDamageDomain());
				e.printStackTrace();
				log.error("YardInspectionController.getYardContainerList Error :" + e.getMessage());
			}

		}else if(ref.equals("save")){
			
			try {
				
				// Damage codes, damage names and seals arrive as repeated request parameters and
				// go to the service in a single call together with the grade.
				yardInspectionDomain.setDamageInfo(request.getParameterValues("damageCdAry"));
				yardInspectionDomain.setDamageDesc(request.getParameterValues("damageNmAry"));
				yardInspectionDomain.setSealAry(request.getParameterValues("sealAry"));
				yardInspectionDomain.setContGrade(request.getParameter("gradeCd"));

				rtnResult = yardInspectionService.setYardContainerDamage(yardInspectionDomain);
				// A positive count from the service means the save succeeded, and the search
				// number is then cleared. An exception leaves resultMsg unset.
				if(rtnResult > 0){
					yardInspectionDomain.setResultMsg("success");
					yardInspectionDomain.setSearchContNo("");
				}else{
					yardInspectionDomain.setResultMsg("fail");
				}
			} catch (Exception e) {
				e.printStackTrace();
				log.error("YardInspectionController.setYardContainerDamage Error :" + e.getMessage());
			} finally {
				// Runs whether or not the save fails, so the view always receives an empty yard
				// damage object.
				yardInspectionDomain.setYardDamageDomain(new YardDamageDomain());
			}
			
		}else{
			yardInspectionDomain.setYardDamageDomain(new YardDamageDomain());
		}
		
		model.put("yardInspectionDomain", yardInspectionDomain);

		return new ModelAndView(strHtml, model);
	}
	
}

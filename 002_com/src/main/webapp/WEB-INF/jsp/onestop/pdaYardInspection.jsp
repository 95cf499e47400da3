<%@ page contentType="text/html; charset=UTF-8" %>
<%-- PDA yard inspection: container search (ref=searchCont) and the found container's seals, damage and grade saved (ref=save) --%>
<html>
<head><title>Yard Inspection</title></head>
<body>
<form action="pdaYardInspection.do" method="post">
  <input type="hidden" name="ref" value="searchCont"/>
  <input type="hidden" name="userId" value="${yardInspectionDomain.userId}"/>
  <input type="hidden" name="userName" value="${yardInspectionDomain.userNm}"/>
  Container <input name="contNo" value="${yardInspectionDomain.searchContNo}"/>
  <input type="submit" value="Search"/>
</form>
<p>userNm=${yardInspectionDomain.userNm}</p>
<p>contCnt=${yardInspectionDomain.contCnt}</p>
<p>resultMsg=${yardInspectionDomain.resultMsg}</p>
<%-- one container found: its visit, how many damages and seals it has, the damage grades; the save form
     (seal: number/seq; damage: in-out/part/location/damage/place/length/width/height/container/part2/NEW) --%>
<p>contNo=${yardInspectionDomain.yardDamageDomain.cycContNo}</p>
<p>contPoint=${yardInspectionDomain.yardDamageDomain.cycContPoint}</p>
<p>damageCnt=${yardInspectionDomain.damageList.size()}</p>
<p>sealCnt=${yardInspectionDomain.sealList.size()}</p>
<p>grades=${yardInspectionDomain.damageGradeAry}</p>
<form action="pdaYardInspection.do" method="post"
      onsubmit="for (var i = 0; i &lt; this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
  <input type="hidden" name="ref" value="save"/>
  <input type="hidden" name="userId" value="${yardInspectionDomain.userId}"/>
  <input type="hidden" name="userName" value="${yardInspectionDomain.userNm}"/>
  <input type="hidden" name="contNo" value="${yardInspectionDomain.yardDamageDomain.cycContNo}"/>
  <input type="hidden" name="cycContPoint" value="${yardInspectionDomain.yardDamageDomain.cycContPoint}"/>
  Seal <input name="sealAry"/> <input name="sealAry"/> <input name="sealAry"/>
  Damage <input name="damageCdAry"/> <input name="damageNmAry"/>
  Grade <input name="grade"/>
  <input type="submit" value="Save"/>
</form>
</body>
</html>

<%@ page contentType="text/html; charset=UTF-8" %>
<%-- PDA yard inspection: container search (ref=searchCont) and damage save (ref=save) --%>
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
</body>
</html>

<%@ page contentType="text/html; charset=UTF-8" %>
<%-- PDA yard inspection, login: the user's name when the id and password match, -1 unknown id, -2 wrong password --%>
<html>
<head><title>Yard Inspection - Login</title></head>
<body>
<form action="pdaYardInspection.do" method="post">
  <input type="hidden" name="ref" value="login"/>
  User <input name="userId" value="${yardInspectionDomain.userId}"/>
  Password <input type="password" name="userPwd"/>
  <input type="submit" value="Login"/>
</form>
<p>userId=${yardInspectionDomain.userId}</p>
<p>userNm=${yardInspectionDomain.userNm}</p>
</body>
</html>

<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" session="false" %>
<html>
<head><title>Shopping Mall - Session timed out</title></head>
<body>
<h1>Session timed out</h1>
<p>Your session has ended or you have not logged in. <a href="<%= request.getContextPath() %>/ShoppingMall/login.jsp">Log in</a></p>
</body>
</html>

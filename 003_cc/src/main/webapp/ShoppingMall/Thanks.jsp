<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" session="false" %>
<html>
<head><title>Shopping Mall - Thanks</title></head>
<body>
<h1>Thanks for shopping with us</h1>
<p>You are logged out. <a href="<%= request.getContextPath() %>/ShoppingMall/login.jsp">Log in again</a></p>
</body>
</html>

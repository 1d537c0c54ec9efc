<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" session="false" %>
<html>
<head><title>Shopping Mall - Login</title></head>
<body>
<h1>Shopping Mall</h1>
<% Integer validLoginAttempt = (Integer) request.getAttribute("validLoginAttempt");
   if (validLoginAttempt != null && validLoginAttempt.intValue() == 1) { %>
<p class="status"><%= request.getAttribute("statusMessage") %></p>
<% } %>
<form method="post" action="<%= request.getContextPath() %>/SMController">
  <input type="hidden" name="action" value="5">
  <p>User: <input type="text" name="userName" maxlength="8"></p>
  <p>Password: <input type="password" name="password" maxlength="12"></p>
  <p><input type="submit" value="Log in"></p>
</form>
</body>
</html>

<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" session="false" %>
<% String controller = request.getContextPath() + "/SMController"; %>
<html>
<head><title>Shopping Mall - Status</title></head>
<body>
<h1>Shopping Mall</h1>
<div class="status"><%= request.getAttribute("statusMessage") %></div>
<p><a href="<%= controller %>?action=0">Back to the shop</a> |
   <a href="<%= controller %>?action=6">Log out</a></p>
</body>
</html>

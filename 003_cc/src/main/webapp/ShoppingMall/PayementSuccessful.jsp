<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" session="false" %>
<% String controller = request.getContextPath() + "/SMController"; %>
<html>
<head><title>Shopping Mall - Payment</title></head>
<body>
<h1>Payment successful</h1>
<div class="status"><%= request.getAttribute("statusMessage") %></div>
<p><a href="<%= controller %>?action=7">Continue shopping</a> |
   <a href="<%= controller %>?action=6">Log out</a></p>
</body>
</html>

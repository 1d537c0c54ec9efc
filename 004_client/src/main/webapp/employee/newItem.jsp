<% String title = CCWSampleMessages.CCW_NEW_EMPLOYEE_TITLE; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_NEW_EMPLOYEE_NOTE %></p>
<form method="post" action="<%= cc %>">
<input type="hidden" name="action" value="2">
<%@ include file="/WEB-INF/employee.jspf" %>
<p><input type="submit" value="Add"></p>
</form>
</body>
</html>

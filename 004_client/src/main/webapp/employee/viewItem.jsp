<% String title = CCWSampleMessages.CCW_SEARCH_UPDATE_TITLE; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_SEARCH_UPDATE_NOTE %></p>
<form method="post" action="<%= cc %>">
<input type="hidden" name="action" value="4">
<p><%= CCSampleConstants.CCW_EMPLOYEE_NUMBER_LABEL %>: <input name="number" maxlength="6"> <input type="submit" value="Search"></p>
</form>
<% if (request.getAttribute("employee") != null) { %>
<form method="post" action="<%= cc %>">
<input type="hidden" name="action" value="5">
<%@ include file="/WEB-INF/employee.jspf" %>
<p><input type="submit" value="Update"></p>
</form>
<% } %>
</body>
</html>

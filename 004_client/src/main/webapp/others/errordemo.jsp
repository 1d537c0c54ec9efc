<% String title = CCWSampleMessages.CCW_ERROR_DEMO_TITLE; %>
<%@ include file="/WEB-INF/head.jspf" %>
<form method="post" action="<%= cc %>">
<input type="hidden" name="action" value="105">
<p><%= CCSampleConstants.CCW_ERR_PGM_LABEL %>: <input name="program" maxlength="8"></p>
<p><input type="submit" value="Submit"></p>
</form>
</body>
</html>

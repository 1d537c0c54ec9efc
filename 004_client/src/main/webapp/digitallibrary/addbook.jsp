<% String title = CCWSampleMessages.CCW_DL_ADD_TITLE; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_DL_ADD_NOTE %></p>
<form method="post" action="<%= cc %>">
<input type="hidden" name="action" value="42">
<table>
<tr><td><%= CCSampleConstants.CCW_BOOK_CODE_LABEL %></td><td><input name="bookcode" maxlength="8"></td></tr>
<tr><td><%= CCSampleConstants.CCW_BOOK_NAME_LABEL %></td><td><input name="bookname" size="60" maxlength="80"></td></tr>
<tr><td><%= CCSampleConstants.CCW_AUTHOR_LABEL %></td><td><input name="author" size="50" maxlength="50"></td></tr>
<tr><td><%= CCSampleConstants.CCW_PUBLISHER_LABEL %></td><td><input name="publisher" size="50" maxlength="50"></td></tr>
<tr><td><%= CCSampleConstants.CCW_CATEGORY_LABEL %></td><td><input name="category" size="40" maxlength="40"></td></tr>
<tr><td><%= CCSampleConstants.CCW_DATE_LABEL %></td><td><input name="date" maxlength="10"></td></tr>
<tr><td><%= CCSampleConstants.CCW_COST_LABEL %></td><td><input name="cost" maxlength="8"></td></tr>
<tr><td><%= CCSampleConstants.CCW_PAGES_LABEL %></td><td><input name="pages" maxlength="6"></td></tr>
</table>
<p><input type="submit" value="Submit"></p>
</form>
</body>
</html>

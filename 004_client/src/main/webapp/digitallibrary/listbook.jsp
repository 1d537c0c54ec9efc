<%@ page import="com.ibm.cc.client.digitallibrary.data.*" %>
<% String title = CCWSampleMessages.CCW_DL_SB_TITLE; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_DL_SB_NOTE %></p>
<form method="post" action="<%= cc %>">
<input type="hidden" name="action" value="44">
<p><%= CCSampleConstants.CCW_BOOK_CODE_LABEL %>: <input name="bookcode" maxlength="8"> <input type="submit" value="Search"></p>
</form>
<% Book book = (Book) request.getAttribute("book");
   if (book != null) { %>
<table border="1">
<tr><td><%= CCSampleConstants.CCW_BOOK_CODE_LABEL %></td><td><%= h(book.getBookCode()) %></td></tr>
<tr><td><%= CCSampleConstants.CCW_BOOK_NAME_LABEL %></td><td><%= h(book.getBookName()) %></td></tr>
<tr><td><%= CCSampleConstants.CCW_AUTHOR_LABEL %></td><td><%= h(book.getAuthor()) %></td></tr>
<tr><td><%= CCSampleConstants.CCW_PUBLISHER_LABEL %></td><td><%= h(book.getPublisher()) %></td></tr>
<tr><td><%= CCSampleConstants.CCW_CATEGORY_LABEL %></td><td><%= h(book.getCategory()) %></td></tr>
<tr><td><%= CCSampleConstants.CCW_DATE_LABEL %></td><td><%= h(book.getDate()) %></td></tr>
<tr><td><%= CCSampleConstants.CCW_COST_LABEL %></td><td><%= h(book.getCost()) %></td></tr>
<tr><td><%= CCSampleConstants.CCW_PAGES_LABEL %></td><td><%= h(book.getPages()) %></td></tr>
</table>
<form method="post" action="<%= cc %>">
<input type="hidden" name="action" value="45">
<input type="hidden" name="bookcode" value="<%= h(book.getBookCode()) %>">
<input type="hidden" name="bookname" value="<%= h(book.getBookName()) %>">
<p><input type="submit" value="Delete"></p>
</form>
<% } %>
</body>
</html>

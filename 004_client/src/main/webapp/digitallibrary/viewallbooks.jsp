<%@ page import="com.ibm.cc.client.digitallibrary.data.*" %>
<% String title = CCWSampleMessages.CCW_DL_VA_TITLE; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_DL_VA_NOTE %></p>
<% Books books = (Books) request.getAttribute("books");
   if (books == null || books.size() == 0) { %>
<p><%= CCWSampleMessages.CCW_NO_BOOKS_LABEL %></p>
<% } else { %>
<table border="1">
<tr><th><%= CCSampleConstants.CCW_BOOK_CODE_LABEL %></th><th><%= CCSampleConstants.CCW_BOOK_NAME_LABEL %></th><th><%= CCSampleConstants.CCW_AUTHOR_LABEL %></th><th><%= CCSampleConstants.CCW_PUBLISHER_LABEL %></th><th><%= CCSampleConstants.CCW_CATEGORY_LABEL %></th><th><%= CCSampleConstants.CCW_DATE_LABEL %></th><th><%= CCSampleConstants.CCW_COST_LABEL %></th><th><%= CCSampleConstants.CCW_PAGES_LABEL %></th></tr>
<% for (int i = 0; i < books.size(); i++) { Book book = books.get(i); %>
<tr><td><%= h(book.getBookCode()) %></td><td><%= h(book.getBookName()) %></td><td><%= h(book.getAuthor()) %></td><td><%= h(book.getPublisher()) %></td><td><%= h(book.getCategory()) %></td><td><%= h(book.getDate()) %></td><td><%= h(book.getCost()) %></td><td><%= h(book.getPages()) %></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>

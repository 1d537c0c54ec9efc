<% String title = "Samples"; %>
<%@ include file="/WEB-INF/head.jspf" %>
<h3><%= CCSampleConstants.CCW_ORDER_CHEESE_LABEL %></h3>
<ul>
<li><a href="<%= cc %>?action=21"><%= CCSampleConstants.CCW_ORDER_LABEL %></a></li>
<li><a href="<%= cc %>?action=23"><%= CCSampleConstants.CCW_STOCK_LABEL %></a></li>
</ul>
<h3><%= CCSampleConstants.CCW_CICS_SER_LABEL %></h3>
<ul>
<li><a href="<%= request.getContextPath() %>/services/tsqServices.jsp"><%= CCSampleConstants.CCW_TSQ_LABEL %></a></li>
</ul>
<h3><%= CCSampleConstants.CCW_DL_LABEL %></h3>
<ul>
<li><a href="<%= cc %>?action=41"><%= CCSampleConstants.CCW_DL_ADD_BOOK_LABEL %></a></li>
<li><a href="<%= cc %>?action=43"><%= CCSampleConstants.CCW_DL_SEARCH_DELETE_BOOK_LABEL %></a></li>
<li><a href="<%= cc %>?action=46"><%= CCSampleConstants.CCW_DL_VIEWALL_BOOKS_LABEL %></a></li>
<li><a href="<%= cc %>?action=47"><%= CCSampleConstants.CCW_DL_TRAN_LABEL %></a></li>
</ul>
<h3><%= CCSampleConstants.CCW_EMP_MGMT %></h3>
<ul>
<li><a href="<%= cc %>?action=1"><%= CCSampleConstants.CCW_NEW_EMP_LABEL %></a></li>
<li><a href="<%= cc %>?action=3"><%= CCSampleConstants.CCW_SER_UPDT_LABEL %></a></li>
<li><a href="<%= cc %>?action=6"><%= CCSampleConstants.CCW_VIEWALL_LABEL %></a></li>
</ul>
<h3><%= CCSampleConstants.CCW_OTHER_DEMO_LABEL %></h3>
<ul>
<li><a href="<%= cc %>?action=103"><%= CCWSampleMessages.CCW_HELLOWORLD_URL_NOTE %></a></li>
<li><a href="<%= request.getContextPath() %>/others/commarea.jsp"><%= CCSampleConstants.CCW_INVK_PGM_LABEL %></a></li>
<li><a href="<%= request.getContextPath() %>/others/errordemo.jsp"><%= CCSampleConstants.CCW_ERRORS_LABEL %></a></li>
</ul>
</body>
</html>

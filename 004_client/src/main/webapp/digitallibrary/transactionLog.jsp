<%@ page import="com.ibm.cc.client.digitallibrary.data.*" %>
<% String title = CCSampleConstants.CCW_DL_LOG_LABEL; %>
<%@ include file="/WEB-INF/head.jspf" %>
<% TranLogRecords tranLogs = (TranLogRecords) request.getAttribute("tranLogs");
   if (tranLogs == null || tranLogs.size() == 0) { %>
<p><%= CCWSampleMessages.CCW_NO_LOGS_BOOKS_LABEL %></p>
<% } else { %>
<table border="1">
<tr><th>RBN</th><th>Date</th><th>Time</th><th>Operation</th><th><%= CCSampleConstants.CCW_BOOK_CODE_LABEL %></th><th><%= CCSampleConstants.CCW_BOOK_NAME_LABEL %></th></tr>
<% for (int i = 0; i < tranLogs.size(); i++) { TranLogRecord log = tranLogs.getTranLogRecord(i); %>
<tr><td><%= h(log.getRbn()) %></td><td><%= h(log.getDate()) %></td><td><%= h(log.getTime()) %></td><td><%= h(log.getOperation()) %></td><td><%= h(log.getBookCode()) %></td><td><%= h(log.getBookName()) %></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>

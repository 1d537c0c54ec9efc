<%@ page import="com.ibm.cc.client.orderacheese.*" %>
<% String title = CCSampleConstants.CCW_STOCK_LABEL; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_CHEESE_VIEWSTOCK_NOTE2 %></p>
<% CheeseList cheeseList = (CheeseList) request.getAttribute("CheeseList");
   if (cheeseList == null || cheeseList.size() == 0) { %>
<p><%= CCWSampleMessages.CCW_NO_STOCK_MSG %></p>
<% } else { %>
<table border="1">
<tr><th>ID</th><th><%= CCSampleConstants.CCW_CHEESE_LABEL %></th><th><%= CCSampleConstants.CCW_QUANTITY_LABEL %></th></tr>
<% for (int i = 0; i < cheeseList.size(); i++) { Cheese cheese = cheeseList.get(i); %>
<tr><td><%= h(cheese.getCheeseId()) %></td><td><%= h(cheese.getCheeseName()) %></td><td><%= h(cheese.getCheeseQuantity()) %></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>

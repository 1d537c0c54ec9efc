<% String title = CCSampleConstants.CCW_ORDER_CHEESE_LABEL; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_CHEESE_PURCHASE_NOTE2 %></p>
<form method="post" action="<%= cc %>">
<input type="hidden" name="action" value="22">
<p><%= CCSampleConstants.CCW_CHEESE_LABEL %>: <select name="dropdownmenu">
<% for (String vendor : new String[] { "Northern Dairies", "Nandini Dairies", "Gorge Supplies", "La Rochelle Importers", "Manchester Dairies", "Midlands Dairies" }) { %>
<option><%= vendor %></option>
<% } %>
</select></p>
<p><%= CCSampleConstants.CCW_QUANTITY_LABEL %>: <input name="Quantity" maxlength="2"></p>
<p><input type="submit" value="Submit"></p>
</form>
</body>
</html>

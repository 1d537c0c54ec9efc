<%@ page import="com.ibm.cc.client.services.*" %>
<% String title = CCSampleConstants.CCW_TSQ_LABEL; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_TSQ_SERV_NOTE1 %></p>
<p><%= CCWSampleMessages.CCW_TSQ_SERV_NOTE3 %></p>
<script>
function validate(form) {
	if (form.TSQName.value.length != 8) { alert("<%= CCWSampleMessages.CCW_TSQ_VALIDATE_MSG1 %>"); return false; }
	if (form.TSQMessage.value.length > 80) { alert("<%= CCWSampleMessages.CCW_TSQ_VALIDATE_MSG2 %>"); return false; }
	return true;
}
</script>
<% TSQRequest tsqRequest = (TSQRequest) request.getAttribute("TSQRequest"); %>
<form method="post" action="<%= cc %>" onsubmit="return validate(this)">
<input type="hidden" name="action" value="31">
<p><%= CCSampleConstants.CCW_TSQ_OPTION_LABEL %>:
<% for (String service : new String[] { "Write", "Read", "Delete", "Browse" }) { %>
<label><input type="radio" name="TSQService" value="<%= service %>"<%= service.equals("Write") ? " checked" : "" %>><%= service %></label>
<% } %></p>
<p><%= CCSampleConstants.CCW_TSQ_NAME_LABEL %>: <input name="TSQName" size="8" maxlength="8" value="<%= tsqRequest == null || tsqRequest.getTsq() == null ? "" : h(tsqRequest.getTsq().getTsqName()) %>"></p>
<p><%= CCSampleConstants.CCW_TSQ_MSG_LABEL %>: <input name="TSQMessage" size="80" maxlength="80"></p>
<p><input type="submit" value="Submit"></p>
</form>
<% if (request.getAttribute("statusMessage") != null) { %>
<p><%= String.valueOf(request.getAttribute("statusMessage")).replace("\n", "<br>\n") %></p>
<% } %>
<% if (tsqRequest != null) { %>
<p><%= CCSampleConstants.CCW_TSQ_STATUS_LABEL %> (<%= tsqRequest.getServiceType() %>): <%= h(tsqRequest.getStatus()) %></p>
<% if (tsqRequest.getTsq() != null && tsqRequest.getTsq().size() > 0) { %>
<ol>
<% for (String message : tsqRequest.getTsq().getTsqMessages()) { %>
<li><%= h(message) %></li>
<% } %>
</ol>
<% } } %>
</body>
</html>

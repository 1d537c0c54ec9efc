<% String title = CCWSampleMessages.CCW_STATUS_LABEL; %>
<%@ include file="/WEB-INF/head.jspf" %>
<%-- statusMessage is HTML or text with line breaks, so it is printed as it is --%>
<div><%= String.valueOf(request.getAttribute("statusMessage")).replace("\n", "<br>\n") %></div>
</body>
</html>

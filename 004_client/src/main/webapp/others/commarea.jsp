<% String title = CCWSampleMessages.CCW_COMMAREA_TITLE; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_INVOKE_PGM_NOTE %></p>
<form method="post" action="<%= cc %>">
<input type="hidden" name="action" value="104">
<p><%= CCSampleConstants.CCW_PROG_NAME_LABEL %>: <input name="inputProgram1" maxlength="8" value="<%= h(request.getAttribute("inputProgram1")) %>"></p>
<p><%= CCSampleConstants.CCW_IN_COMMAREA_LABEL %>:<br><textarea name="inputCommarea1" rows="4" cols="80"><%= h(request.getAttribute("inputCommarea1")) %></textarea></p>
<p><input type="submit" value="Submit"></p>
</form>
<% if (request.getAttribute("statusMessage") != null) { %>
<p><%= request.getAttribute("statusMessage") %></p>
<p><%= CCSampleConstants.CCW_OUT_COMMAREA_LABEL %>:</p>
<pre id="output"><%= h(request.getAttribute("outputCommarea1")) %></pre>
<% } %>
</body>
</html>

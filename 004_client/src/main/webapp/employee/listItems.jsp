<%@ page import="com.ibm.cc.client.employee.data.Employee, java.util.List" %>
<% String title = CCWSampleMessages.CCW_VIEWALL_EMPLOYEE_TITLE; %>
<%@ include file="/WEB-INF/head.jspf" %>
<p><%= CCWSampleMessages.CCW_VIEWALL_EMPLOYEE_NOTE %></p>
<% @SuppressWarnings("unchecked") List<Employee> employees = (List<Employee>) request.getAttribute("employees");
   if (employees == null || employees.isEmpty()) { %>
<p><%= CCWSampleMessages.CCW_NO_EMPLOYEES_LABEL %></p>
<% } else { %>
<table border="1">
<tr><th><%= CCSampleConstants.CCW_EMPLOYEE_NUMBER_LABEL %></th><th><%= CCSampleConstants.CCW_EMPLOYEE_NAME_LABEL %></th><th><%= CCSampleConstants.CCW_EMPLOYEE_ADDRESS_LABEL %></th><th><%= CCSampleConstants.CCW_EMPLOYEE_PHONE_LABEL %></th><th><%= CCSampleConstants.CCW_EMPLOYEE_DATE_LABEL %></th><th><%= CCSampleConstants.CCW_EMPLOYEE_AMT_LABEL %></th><th><%= CCSampleConstants.CCW_EMPLOYEE_COMMTS_LABEL %></th></tr>
<% for (Employee e : employees) { %>
<tr><td><%= h(e.getNumber()) %></td><td><%= h(e.getName()) %></td><td><%= h(e.getAddress()) %></td><td><%= h(e.getPhone()) %></td><td><%= h(e.getDate()) %></td><td><%= h(e.getAmount()) %></td><td><%= h(e.getComments()) %></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>

<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" import="java.util.List, java.util.Locale, com.ibm.cc.smdemo.model.Item" %>
<% String controller = request.getContextPath() + "/SMController";
   List<Item> items = (List<Item>) request.getAttribute("selectedItemsInCart"); %>
<html>
<head><title>Shopping Mall - Cart</title></head>
<body>
<h1>Your cart</h1>
<p>User: <%= session.getAttribute("user") %></p>
<table border="1">
  <tr><th>Item</th><th>Name</th><th>Price</th><th>Price after discount</th><th>Quantity</th></tr>
<% for (Item item : items) { %>
  <tr class="item">
    <td><%= item.getItemCode() %></td>
    <td><%= item.getItemName() %></td>
    <td><%= item.getItemPrice() %></td>
    <td><%= String.format(Locale.ROOT, "%.2f", Double.parseDouble(item.getItemDiscountPrice())) %></td>
    <td><%= item.getSelectedQuantity() %></td>
  </tr>
<% } %>
</table>
<p>Total: <span id="totalActualBillAmount"><%= String.format(Locale.ROOT, "%.2f", (Double) session.getAttribute("totalActualBillAmount")) %></span></p>
<p>Total after discount: <span id="totalAmountAfterDiscount"><%= String.format(Locale.ROOT, "%.2f", (Double) session.getAttribute("totalAmountAfterDiscount")) %></span></p>
<p><a href="<%= controller %>?action=3">Pay</a> |
   <a href="<%= controller %>?action=7">Continue shopping</a> |
   <a href="<%= controller %>?action=6">Log out</a></p>
</body>
</html>

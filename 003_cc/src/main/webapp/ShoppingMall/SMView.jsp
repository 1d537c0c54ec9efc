<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" import="java.util.List, com.ibm.cc.smdemo.model.Group, com.ibm.cc.smdemo.model.Item" %>
<% String controller = request.getContextPath() + "/SMController";
   List<Group> groups = (List<Group>) request.getAttribute("groups");
   List<Item> items = (List<Item>) request.getAttribute("itemsUnderGivenGroup");
   String selectedGroup = (String) session.getAttribute("selectedGroup");
   String addToCartMessage = (String) request.getAttribute("addToCartMessage"); %>
<html>
<head><title>Shopping Mall</title></head>
<body>
<h1>Shopping Mall</h1>
<p>User: <%= session.getAttribute("user") %></p>
<% if (addToCartMessage != null) { %><p class="message"><%= addToCartMessage %></p><% } %>

<form method="post" action="<%= controller %>">
  <input type="hidden" name="action" value="0">
  <input type="hidden" name="selectedGroupHiddenParameter" value="<%= selectedGroup %>">
  Group:
  <select name="groupDropDown" onchange="this.form.selectedGroupHiddenParameter.value = this.value; this.form.submit();">
<% for (Group g : groups) { %>
    <option value="<%= g.getGroupCode() %>"<%= g.getGroupCode().equals(selectedGroup) ? " selected" : "" %>><%= g.getGroupName() %></option>
<% } %>
  </select>
</form>

<form method="post" action="<%= controller %>">
  <input type="hidden" name="action" value="1">
  <table border="1">
    <tr><th></th><th>Item</th><th>Name</th><th>Price</th><th>Price after discount</th><th>In stock</th><th>Quantity</th><th>Total</th></tr>
<% for (Item item : items) {
     String code = item.getItemCode();
     double discountPrice = Double.parseDouble(item.getItemDiscountPrice());
     int stock = (int) Double.parseDouble(item.getItemQuantity());
     int selectedQty = Integer.parseInt(item.getSelectedQuantity()); %>
    <tr class="item">
      <td><input type="checkbox" name="itemCheckBox" value="<%= code %>"<%= item.isSelected() ? " checked" : "" %>></td>
      <td><%= code %></td>
      <td><%= item.getItemName() %></td>
      <td><%= item.getItemPrice() %></td>
      <td><%= item.getItemDiscountPrice() %></td>
      <td><%= stock %></td>
      <td><select name="itemQuantityDropDown<%= code %>"
            onchange="this.form['totalPriceFor<%= code %>'].value = (<%= discountPrice %> * this.value).toFixed(2);">
<% for (int q = 0; q <= stock; q++) { %>
        <option value="<%= q %>"<%= q == selectedQty ? " selected" : "" %>><%= q %></option>
<% } %>
      </select></td>
      <td><input type="text" readonly size="10" name="totalPriceFor<%= code %>"
            value="<%= String.format(java.util.Locale.ROOT, "%.2f", discountPrice * selectedQty) %>"></td>
    </tr>
<% } %>
  </table>
  <p><input type="submit" value="Add to cart"></p>
</form>

<p><a href="<%= controller %>?action=2">Show cart</a> |
   <a href="<%= controller %>?action=8">Check out</a> |
   <a href="<%= controller %>?action=6">Log out</a></p>
</body>
</html>

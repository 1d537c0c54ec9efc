/*
 * Bean carrying one shop item between the actions and the pages. Every value is kept as text,
 * including prices and counts, so any arithmetic has to parse it first. The boolean selected is
 * the only non-text field.
 */
package com.ibm.cc.smdemo.model;

/**
 * An item of the shop as shown on the pages: prices, stock (itemQuantity) and the quantity the
 * user chose (selectedQuantity), all as text.
 */
public class Item {

	private String itemCode;
	private String itemName;
	/**
	 * Full price as text, for example "123.45".
	 */
	private String itemPrice;
	/**
	 * Price after discount, also text.
	 */
	private String itemDiscountPrice;
	/**
	 * Units in stock.
	 */
	private String itemQuantity;
	/**
	 * How many the user picked, as text.
	 */
	private String selectedQuantity;
	/**
	 * Code of the group the item belongs to.
	 */
	private String groupCode;
	private boolean selected;

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(String itemPrice) {
		this.itemPrice = itemPrice;
	}

	public String getItemDiscountPrice() {
		return itemDiscountPrice;
	}

	public void setItemDiscountPrice(String itemDiscountPrice) {
		this.itemDiscountPrice = itemDiscountPrice;
	}

	public String getItemQuantity() {
		return itemQuantity;
	}

	public void setItemQuantity(String itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public String getSelectedQuantity() {
		return selectedQuantity;
	}

	public void setSelectedQuantity(String selectedQuantity) {
		this.selectedQuantity = selectedQuantity;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

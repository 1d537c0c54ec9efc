/*
 * Holds one stock entry as three Strings: id, display name and quantity. The stock views fill
 * these from the parsed program output.
 */
package com.ibm.cc.client.orderacheese;

/**
 *  Define Entity Class "Cheese"
 */

public class Cheese {
	
	/**
	 * Null when the stock view finds no vendor name for the id.
	 */
	private String cheeseName;
	private String cheeseId;
	private String cheeseQuantity;
	
	public String getCheeseId() {
		return cheeseId;
	}

	public void setCheeseId(String cheeseId) {
		this.cheeseId = cheeseId;
	}

	public String getCheeseQuantity() {
		return cheeseQuantity;
	}

	public void setCheeseQuantity(String cheeseQuantity) {
		this.cheeseQuantity = cheeseQuantity;
	}
	
	public String getCheeseName(){
		return cheeseName;
	}
	
	public void setCheeseName(String cheeseName){
		this.cheeseName = cheeseName;
	}
}

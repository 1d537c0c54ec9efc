/*
 * Wraps an ArrayList of Cheese for the stock view, which adds one entry per parsed token and then
 * stores the list as a request attribute. toString prints each entry on three lines.
 */
package com.ibm.cc.client.orderacheese;

import java.util.ArrayList;

/**
 *  Cheese List Class
 */

public class CheeseList {

	ArrayList<Cheese> cheeseList = new ArrayList<Cheese>();
	
	/**
	 * @return Array List
	 */
	public ArrayList<Cheese> getCheeseList() {
		return cheeseList;
	}
	
	/**
	 * @param cheeseList
	 */
	public void setCheeseList(ArrayList<Cheese> cheeseList) {
		this.cheeseList = cheeseList;
	}
	
	/**
	 * @param cheese
	 */
	public void addCheese(Cheese cheese){
		
		// Silently skips the add if setCheeseList installed null.
		if(cheeseList!=null)
			cheeseList.add(cheese);
		
	}
	
	/**
	 * @param cheese
	 */
	public void removeCheese(Cheese cheese){
		
		// Cheese does not override equals, so only the same instance is removed.
		cheeseList.remove(cheese);
		
	}
	
	/**
	 * @return Size of the List
	 */
	public int size(){
		// Reports 0 for a null list instead of failing.
		return cheeseList==null?0:cheeseList.size();
	}
	
	/**
	 * @param index
	 * @return Cheese
	 */
	public Cheese get(int index){
		return cheeseList.get(index);
	}
	
	
	@Override
	public String toString(){
		
		StringBuffer sb = new StringBuffer();
		
		// Prints ID, Name and Quantity lines for each entry; a missing name prints as "null".
		for(int i=0; i < cheeseList.size(); i++){
			
			Cheese cheese = cheeseList.get(i);
			
			sb.append("ID :" + (cheese.getCheeseId()));
			sb.append("\n");
			
			sb.append("Name:" + (cheese.getCheeseName()));
			sb.append("\n");
			
			sb.append("Quantity:" + (cheese.getCheeseQuantity()));
			
			sb.append("\n");
		}
		
		return sb.toString();
		
	}

}

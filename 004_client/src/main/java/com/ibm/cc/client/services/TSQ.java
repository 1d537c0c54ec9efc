/*
 * Holds a queue name and its messages, kept in the order they were added, for passing TSQ data to
 * the page. getLastMessage returns the newest entry, and listMessages joins every entry with no
 * separator.
 */
package com.ibm.cc.client.services;

import java.util.ArrayList;

public class TSQ {
	String tsqName = null;
	ArrayList<String> tsqMessages = new ArrayList<String>();


	/************************************************
	 * Getter and Setter methods
	 ************************************************/
	
	public String getTsqName() {
		return tsqName;
	}
	public void setTsqName(String tsqName) {
		this.tsqName = tsqName;
	}
	public ArrayList<String> getTsqMessages() {
		return tsqMessages;
	}
	public void setTsqMessages(ArrayList<String> tsqMessages) {
		this.tsqMessages = tsqMessages;
	}
	
	
	/************************************************
	 * Public methods
	 ************************************************/

	public void addMessage(String newMessage) {
		tsqMessages.add(newMessage);
	}
	
	public void deleteMessage(String someMessage) {
		// Only the first entry equal to the argument is removed.
		tsqMessages.remove(someMessage);
	}
	
	public String getLastMessage() {
		// An empty list makes this throw IndexOutOfBoundsException.
		return tsqMessages.get(tsqMessages.size()-1);
	}

	public int size() {
		// setTsqMessages can install a null list, and only size checks for it.
		if (tsqMessages == null)
			return 0;
		else
			return tsqMessages.size();
	}
	
	public String listMessages() {
		String completeMessage = new String("");
		for (int i = 0; i < tsqMessages.size(); i++) {
			// For example, "AB" and "CD" give "ABCD".
			completeMessage += (String) tsqMessages.get(i);
		}
		
		return completeMessage;
		
	}
}

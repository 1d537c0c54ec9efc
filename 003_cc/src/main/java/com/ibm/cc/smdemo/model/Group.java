package com.ibm.cc.smdemo.model;

/**
 * A group of items of the shop, as listed by TRANS GLIG.
 */
public class Group {

	/**
	 * Item.groupCode holds this code for each item of the group.
	 */
	private String groupCode;
	private String groupName;

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}

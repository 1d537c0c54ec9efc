package com.ibm.cc.ui.server;

/**
 * The ways servers can be viewed.
 */
public enum ServerView {
	/**
	 * Group by location.
	 */
	LOCATION,
	SERVERS
}

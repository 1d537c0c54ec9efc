package com.ibm.saas.core.util;

import java.util.Collection;
import java.util.List;

public class NetworkUtil {
	
	/**
	 * Private constructor
	 */
	private NetworkUtil() {
	}
	
	/**
	 * Returns true if the supplied list contains the supplied remote address. Addresses are allowed to contain
	 * wildcards, specified using an asterisk (*).
	 * 
	 * @param ipList
	 *            The list of IP addresses to check (and optional wildcards) against
	 * @param remoteAddr
	 *            The remote/actual IP address to check
	 * @return True if the remote address is present (or matched by a wildcard) in the supplied list
	 */
	public static boolean ipListContains(Collection<String> ipList, String remoteAddr) {
		
		// A lone "*" entry matches every address, even a null one.
		if (ipList != null && ipList.contains("*")) {
			return true;
		}
		
		if (remoteAddr != null && ipList != null) {
			
			List<String> remoteElements = StringUtil.toList(remoteAddr, '.');
			int numElements = remoteElements.size();
			
			for (String anAddr : ipList) {
				
				List<String> addrElements = StringUtil.toList(anAddr, '.');
				
				if (addrElements.size() == numElements) {
					
					boolean allElementsMatch = true;
					
					for (int i = 0; i < numElements; i++) {
						
						String addrElement = addrElements.get(i);
						
						if (!addrElement.equals("*") && !addrElement.equals(remoteElements.get(i))) {
							allElementsMatch = false;
							break;
						}
					}
					
					if (allElementsMatch) {
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
}

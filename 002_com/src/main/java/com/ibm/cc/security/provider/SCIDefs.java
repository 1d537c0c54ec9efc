/*
 * Holds algorithm names and the default iteration count, and picks the cipher algorithm from the
 * ALGDEFAULT system property, falling back to DESede.
 */
package com.ibm.cc.security.provider;

/**
 *  PBE Algorithm Configuration.
 */
public class SCIDefs {

	public static final String ALGDEFAULT = "DESede";
	
	public static final String ALG_AES = "AES";
	public static final String ALG_DES = "DES";
	public static final String ALG_DESEDE = "DESede";
	public static final String ALG_RC2 = "RC2";
	public static final String ALG_SHA1 = "SHA";		
	public static final String ALG_SHA2 = "SHA-256";	
	public static final String ALG_MD5 = "MD5";

	// Iteration count
	public static final int DEFAULT_ITERATION_COUNT = 2048;
	
	public static final String ALGDEFAULT_PROPERTY = "ALGDEFAULT";
	
	
	public static String getAlgorithm() throws Exception {
		
		String temp = System.getProperty(ALGDEFAULT_PROPERTY);
		
		if (temp != null) {
			
			// The match uses the untrimmed value, so " AES" falls back to DESede, while "aes" is
			// returned exactly as written, in lower case.
			if ((temp.trim().length() > 0))
				
				if (temp.equalsIgnoreCase(ALG_DESEDE) || temp.equalsIgnoreCase(ALG_AES)) {
					
					return temp;
				}
		}

		return ALGDEFAULT;
	}
}

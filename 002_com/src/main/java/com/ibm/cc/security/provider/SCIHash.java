/*
 * Computes SHA-256, SHA-1 and MD5 digests of byte arrays or input streams and returns each digest
 * as the string SCIUtil.encode makes of it. Every method takes its own MessageDigest from
 * getInstance, so no digest state is shared between calls. The stream forms feed the data in
 * 1024-byte chunks until end of stream and leave the stream open. A main method checks that
 * hashing the same input twice gives equal strings.
 */
package com.ibm.cc.security.provider;

import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message Digest Utility class
 */
public class SCIHash {

  /**
   * Only main logs; the hashing methods report failures by throwing.
   */
  private static final Logger logger =
      LogManager.getLogger(SCIHash.class);

  /**
   * Get SHA-256 hash
   */
  public static String sha2(byte[] input)
      throws NoSuchAlgorithmException, SCIProviderException {
    MessageDigest md = MessageDigest.getInstance(SCIDefs.ALG_SHA2);

    md.reset();
    // A null input makes update throw NullPointerException before any encoding.
    md.update(input);
    return SCIUtil.encode(md.digest());
  }


  /**
   * Get SHA-1 hash
   */
  public static String sha1(byte[] input)
      throws NoSuchAlgorithmException, SCIProviderException {
    MessageDigest md = MessageDigest.getInstance(SCIDefs.ALG_SHA1);

    md.reset();
    md.update(input);
    return SCIUtil.encode(md.digest());
  }
  
  /**
   * Get SHA-1 hash
   */
  public static String sha1(InputStream is) throws NoSuchAlgorithmException, IOException, SCIProviderException {
	  
	    MessageDigest md = MessageDigest.getInstance(SCIDefs.ALG_SHA1);
	    
	    md.reset();
	    
	    byte[] buffer = new byte[1024];
	    
	    int byteRead = -1;
	    
	    // Only byteRead bytes of the buffer are hashed, so a short final read adds no stale bytes;
	    // a 45-byte stream is one read of 45, then -1 ends the loop.
	    while ((byteRead = is.read(buffer, 0, 1024)) != -1)
	    	md.update(buffer, 0, byteRead);
	 
	    return SCIUtil.encode(md.digest());
  }
 
  /**
   * Get SHA-256 hash
   */
  public static String sha2(InputStream is) throws NoSuchAlgorithmException, IOException, SCIProviderException {
	  
	    MessageDigest md = MessageDigest.getInstance(SCIDefs.ALG_SHA2);
	    
	    md.reset();
	    
	    byte[] buffer = new byte[1024];
	    
	    int byteRead = -1;
	    
	    // Same chunked loop as sha1(InputStream); the stream is left at its end, so hashing it
	    // again gives the digest of no bytes.
	    while ((byteRead = is.read(buffer, 0, 1024)) != -1)
	    	md.update(buffer, 0, byteRead);
	 
	    return SCIUtil.encode(md.digest());
 }
  
  /**
   * Get MD5 hash
   */
  public static String md5(InputStream is) throws NoSuchAlgorithmException, IOException, SCIProviderException {
	  
	    MessageDigest md = MessageDigest.getInstance(SCIDefs.ALG_MD5);
	    
	    md.reset();
	    
	    byte[] buffer = new byte[1024];
	    
	    int byteRead = -1;
	    
	    // An empty stream returns -1 at once and yields the MD5 of zero bytes.
	    while ((byteRead = is.read(buffer, 0, 1024)) != -1)
	    	md.update(buffer, 0, byteRead);
	 
	    return SCIUtil.encode(md.digest());
 }
  
  
  /**
   * Get MD5 hash
   */
  public static String md5(byte[] input)
      throws NoSuchAlgorithmException, SCIProviderException {
    MessageDigest md = MessageDigest.getInstance(SCIDefs.ALG_MD5);

    md.reset();
    md.update(input);
    return SCIUtil.encode(md.digest());
  }

  /**
   * main function for testing
   */
  public static void main(String args[]) {
    String original = "test string";
	String longerOriginal = "long long long long long original test string";
    try {

      logger.debug("\nTest1: byte array hashing with SHA1: input :" + original);

      String hash1 = sha1(original.getBytes());
      String hash2 = sha1(original.getBytes());

      // Both hashes come from the same function and input, so this checks only that the result
      // repeats, not a known digest value.
      if (hash1.equals(hash2))
        logger.debug("SHA1 hashing passed!");
      else
        logger.debug("SHA1 hashing failed!");


      logger.debug("\nTest2: byte array hashing with MD5: input :" + original);


      hash1 = md5(original.getBytes());
      hash2 = md5(original.getBytes());

      if (hash1.equals(hash2))
        logger.debug("MD5 hashing passed!");
      else
        logger.debug("MD5 hashing failed!");
      
      
      logger.debug("\nTest3: input stream hashing with SHA1: input :" + longerOriginal);
      
      // Two streams are needed because each stream method reads its stream to the end.
      ByteArrayInputStream bs1 = new ByteArrayInputStream(longerOriginal.getBytes());
      ByteArrayInputStream bs2 = new ByteArrayInputStream(longerOriginal.getBytes());

      hash1 = sha1(bs1);
      hash2 = sha1(bs2);

      if (hash1.equals(hash2))
        logger.debug("SHA1 hashing passed!");
      else
        logger.debug("SHA1 hashing failed!");
      
      logger.debug("\nTest4: input stream hashing with MD5: input :" + longerOriginal);
      
      bs1 = new ByteArrayInputStream(longerOriginal.getBytes());
      bs2 = new ByteArrayInputStream(longerOriginal.getBytes());

      hash1 = md5(bs1);
      hash2 = md5(bs2);

      if (hash1.equals(hash2))
        logger.debug("MD5 hashing passed!");
      else
        logger.debug("MD5 hashing failed!"); 

    } catch (Exception e) {
      // Any exception stops the remaining tests; it is only logged at debug level.
      logger.debug("Test failed with exception message: " + e.getMessage());
      logger.debug(e.getStackTrace());
    }
  }
}

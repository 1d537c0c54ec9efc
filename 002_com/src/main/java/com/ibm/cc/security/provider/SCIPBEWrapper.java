package com.ibm.cc.security.provider;

import com.ibm.cc.i18n.CryptoMessages;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class for performing Password-Based Encryption and Decryption.
 */
public class SCIPBEWrapper {
	
    	private int mode = -1;
	
	private String MODEERROR = CryptoMessages.CACL020E.translate();
	
	private String PASSERROR = CryptoMessages.CACL021E.translate();
	
	private String MDERROR = CryptoMessages.CACL022E.translate();

	private String UNSUPPORTED = CryptoMessages.CACL023E.translate();

	private String alg = SCIDefs.ALG_DESEDE;

	private byte[] encrypted = null;

	private Cipher cipher = null;

	private String m_ssAlgorithm = "DESede/CBC/PKCS5Padding";
	
	private String m_ssKeyGenAlgorithm = "DESede/CBC/PKCS5Padding";
	
	private MessageDigest md = null;
	
	private int m_iKeyBits = 192;
	
	private int m_iKeyBytes = 24;

	private String MD_SHA_1 = SCIDefs.ALG_SHA1;
	
	private String MD_SHA_2 = SCIDefs.ALG_SHA2;
	
	private String MD_DEFAULT_ALG = MD_SHA_2;
	
	private String messageDigestAlg = null;
	
	private static final Logger logger = LogManager.getLogger(SCIPBEWrapper.class);

	// a blob holds only what encrypt writes: the algorithm and version strings, the salt, the
	// iteration count and the encrypted bytes
	private static final ObjectInputFilter BLOB_CLASSES =
	    ObjectInputFilter.Config.createFilter("java.lang.String;java.lang.Integer;java.lang.Number;!*");
	
	/**
	 * Creates a new <code>SCIPBEWrapper</code> instance for encrypting data.
	 * @exception NoSuchAlgorithmException the indicated algorithm can not be
	 * found.
	 */
	public SCIPBEWrapper() throws NoSuchAlgorithmException {
	    mode = 1;
	    messageDigestAlg = MD_DEFAULT_ALG;
	    md = MessageDigest.getInstance(messageDigestAlg);
	}

	/**
	 * Creates a new <code>SCIPBEWrapper</code> instance for decrypting
	 * data.
	 *  @param encrypted the encrypted data to be decrypted.
	 *  @exception NoSuchAlgorithmException the indicated algorithm can not be
	 * found.
	 */
	public SCIPBEWrapper(byte []encrypted) throws NoSuchAlgorithmException
	{
		mode = 2;
		this.encrypted = encrypted;
	        messageDigestAlg = MD_DEFAULT_ALG;
		md = MessageDigest.getInstance(messageDigestAlg);
	}

    	/**
	 * Encrypts the given data with the given password.  A random 8 byte salt
	 * value is used.
	 *  @param password the password used for encrypting the data.
	 *  @param content the data to be encrypted.
	 * @return the encrypted data.
	 * @exception IOException IOException.
	 * @exception IllegalBlockSizeException error in encryption.
	 * @exception InvalidKeyException error in encryption.
	 * @exception InvalidParameterSpecException error in encryption.
	 * @exception NoSuchAlgorithmException The indicated algorithm can not be
	 * found.
	 * @exception SCIProviderException error in encryption.
	 * @exception BadPaddingException error in encryption.
	 * @exception InvalidAlgorithmParameterException error in encryption.
	 * @exception NoSuchPaddingException error in encryption.
	 */
	public byte[] encrypt(byte[] password, byte[] content) 
	    throws IOException, IllegalBlockSizeException,
	    InvalidKeyException, InvalidParameterSpecException,
	    NoSuchAlgorithmException, SCIProviderException,
	    BadPaddingException, InvalidAlgorithmParameterException,
	    NoSuchPaddingException, Exception
	{
	    // Create a random salt byte array
	    SecureRandom sr = SCIRandom.getRandom();
	    byte[] salt = new byte[8];
	    sr.nextBytes(salt);
	    return encrypt(SCIDefs.DEFAULT_ITERATION_COUNT,
			   password,
			   salt,
			   content);
	}

    	/**
	 * Encrypts the given data with the given password and salt.  The filling
	 * of <code>salt</code> is done externally.
	 *  @param password the password used for encrypting the data.
	 *  @param salt 8 bytes of data used to encrypt the data.
	 *  @param content the data to be encrypted.
	 * @return the encrypted data.
	 * @exception IOException IOException.
	 * @exception IllegalBlockSizeException error in encryption.
	 * @exception InvalidKeyException error in encryption.
	 * @exception InvalidParameterSpecException error in encryption.
	 * @exception NoSuchAlgorithmException The indicated algorithm can not be
	 * found.
	 * @exception SCIProviderException error in encryption.
	 * @exception BadPaddingException error in encryption.
	 * @exception InvalidAlgorithmParameterException error in encryption.
	 * @exception NoSuchPaddingException error in encryption.
	 */
    public byte[] encrypt(byte []password, byte []salt, byte []content)
	throws IOException, IllegalBlockSizeException,
	InvalidKeyException, InvalidParameterSpecException,
	NoSuchAlgorithmException, SCIProviderException,
	BadPaddingException, InvalidAlgorithmParameterException, 
	NoSuchPaddingException
	{
	    return encrypt(SCIDefs.DEFAULT_ITERATION_COUNT,
			   password,
			   salt,
			   content);
	}
	
    /**
     * Encrypts the given data with the given password, salt, and <code>ic</code>,
     * iteration count.  The filling of <code>salt</code> is done externally.
     *  @param ic the iteration count used for encrypting the data.
     *  @param password the password used for encrypting the data.
     *  @param salt 8 bytes of data used to encrypt the data.
     *  @param content the data to be encrypted.
     * @return the encrypted data.
     * @exception IOException IOException.
     * @exception IllegalBlockSizeException error in encryption.
     * @exception InvalidKeyException error in encryption.
     * @exception InvalidParameterSpecException error in encryption.
     * @exception NoSuchAlgorithmException The indicated algorithm can not be
     * found.
     * @exception SCIProviderException error in encryption.
     * @exception BadPaddingException error in encryption.
     * @exception InvalidAlgorithmParameterException error in encryption.
     * @exception NoSuchPaddingException error in encryption.
     */
    public byte[] encrypt(int ic, byte []password, byte []salt, byte []content)
	throws IOException, IllegalBlockSizeException,
	InvalidKeyException, InvalidParameterSpecException,
	NoSuchAlgorithmException, SCIProviderException,
	BadPaddingException, InvalidAlgorithmParameterException, 
	NoSuchPaddingException
	{
	
		 
	    if (mode != 1) {
		throw new SCIProviderException(MODEERROR);
	    }
	    
	    if (password == null || salt == null) {
		throw new SCIProviderException(PASSERROR);
	    }
	    if (md == null) {
		throw new SCIProviderException(MDERROR);
	    }
	    try {
	    	alg = SCIDefs.getAlgorithm();
	    } catch (Exception e) {
	    	// just use default setting ...
	    	logger.debug("SCIPBEWrapper: using default " + SCIDefs.ALGDEFAULT + ".");
	    }
	    
	    if (alg == null || alg.length() == 0) {
	    	alg = SCIDefs.ALGDEFAULT;
	    }

	    if( alg.equalsIgnoreCase("none") )
	      {
		m_ssAlgorithm = "none";
		m_iKeyBytes = 0;
		m_ssKeyGenAlgorithm = "none";
		encrypted = content;
		  }
	    else {
		if ( alg.equalsIgnoreCase(SCIDefs.ALG_AES) )
		  {
		m_ssAlgorithm = "AES/CBC/PKCS5Padding";
		    m_iKeyBytes = 24;
		    m_ssKeyGenAlgorithm = "AES";
		  }
	      else if ( alg.equalsIgnoreCase(SCIDefs.ALG_DESEDE) )
		  {
		m_ssAlgorithm = "DESede/CBC/PKCS5Padding";
		m_iKeyBytes = 24;
		m_ssKeyGenAlgorithm = "DESede";
	      }
	      else if ( alg.equalsIgnoreCase(SCIDefs.ALG_DES))
		  {
		m_ssAlgorithm = "DES/CBC/PKCS5Padding";
		    m_iKeyBytes = 8;
		    m_ssKeyGenAlgorithm = "DES";
		  }
	      else if ( alg.equalsIgnoreCase("RC2-40") )
		  {
		m_ssAlgorithm = "RC2/CBC/PKCS5Padding";

		    // Fill in 40 bit key and Key Bytes
		m_iKeyBits = 40;
		m_iKeyBytes = 5;
		    m_ssKeyGenAlgorithm = "RC2";

		  }
	      else if ( alg.equalsIgnoreCase("RC2-128") )
		  {
		m_ssAlgorithm = "RC2/CBC/PKCS5Padding";

		// Fill in 128 bit key and Key Bytes
		m_iKeyBits = 128;
		m_iKeyBytes = 16;
		    m_ssKeyGenAlgorithm = "RC2";

		  }
	      else {
		throw new SCIProviderException(UNSUPPORTED);
	    }
	    
	    cipher =
		Cipher.getInstance(m_ssAlgorithm);
	    int outputSize = 32;
	    if ( !messageDigestAlg.equals(MD_SHA_2) ) {
		if ( messageDigestAlg.equals(MD_SHA_1) ) {
		    outputSize=20;
		    logger.warn("SHA-1 is used for Message Digest.");
		    throw new RuntimeException("SHA-1 should not be used anymore ...");
		} else {
		    throw new RuntimeException("Unknown Message Digest Algorithm :"+messageDigestAlg);
		}
	    } else {
		outputSize = 32;	    
	    }
	    //Generate initial key
	    byte[] key = SCIPKCS12KeyIV.genKeyBytes(md, password,
						    salt, ic, m_iKeyBytes, outputSize);

	    // Create IV
	    int ivBytes = 8;
	    if (m_ssKeyGenAlgorithm.equalsIgnoreCase("AES"))
	      ivBytes = 16;

	    byte []iv = SCIPKCS12KeyIV.genIVBytes(md, password,
						  salt, ic, ivBytes, outputSize);
	    AlgorithmParameters algParams = null;
	    
	    SecretKeyFactory skf =
		SecretKeyFactory.getInstance(m_ssKeyGenAlgorithm);

	    SecretKey testKey =
		skf.translateKey(new SecretKeySpec(key,m_ssKeyGenAlgorithm));
	    SecretKey kSpec =
		new SecretKeySpec(testKey.getEncoded(),m_ssKeyGenAlgorithm);
	  if (m_ssKeyGenAlgorithm.equalsIgnoreCase("AES"))
	      {
		algParams = AlgorithmParameters.getInstance("AES");
		algParams.init( new IvParameterSpec(iv) );

	      } else if (m_ssKeyGenAlgorithm.equalsIgnoreCase("DESede")) // Just to make sure we know what we do
	      {
		algParams = AlgorithmParameters.getInstance("DESede");
		algParams.init( new IvParameterSpec(iv) );
	      } else if (m_ssKeyGenAlgorithm.equalsIgnoreCase("DES")) // Just to make sure that we know what we do
	      {
		algParams = AlgorithmParameters.getInstance("DES");
		algParams.init( new IvParameterSpec(iv) );
	    }
	  else
	      {
	      algParams = AlgorithmParameters.getInstance("RC2");
	      algParams.init( new RC2ParameterSpec(m_iKeyBits, iv) );
	    }
	    cipher.init(Cipher.ENCRYPT_MODE,kSpec,algParams);
	    encrypted = cipher.doFinal(content);
	}
	
	    
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	ObjectOutputStream oos = new ObjectOutputStream(baos);
	oos.writeObject(alg);
	oos.writeObject(salt);
	oos.writeObject(new Integer(ic));
	oos.writeObject(encrypted);
	if ( messageDigestAlg.equalsIgnoreCase(MD_SHA_2) ) {
	    oos.writeObject("V2.0"); //for SHA-2
	}
	oos.flush();
	byte[] result = baos.toByteArray();
	oos.close();
	oos.reset();
	baos.close();
	return result;
	
    }
    
    
    /**
     * Decrypts the encrypted data kept by this <code>SCIPBEWrapper</code>
     * instance.
     * @param password the password used for encrypting the data.
     * @return the decrypted data.
     * @exception IOException IOException.
     * @exception IllegalBlockSizeException error in encryption.
     * @exception InvalidKeyException error in encryption.
     * @exception InvalidParameterSpecException error in encryption.
     * @exception NoSuchAlgorithmException The indicated algorithm can not be
     * found.
     * @exception SCIProviderException error in encryption.
     * @exception NoSuchPaddingException error in encryption.
     * @exception InvalidAlgorithmParameterException error in encryption.
     * @exception BadPaddingException error in encryption.
     * @exception OptionalDataException error in encryption.
     * @exception ClassNotFoundException error in encryption.
     *
     */
	
    public byte[] decrypt(byte []password)
	throws SCIProviderException, IllegalBlockSizeException,
	InvalidKeyException, InvalidParameterSpecException,
	NoSuchAlgorithmException, OptionalDataException,
	IOException, ClassNotFoundException,
	NoSuchPaddingException, InvalidAlgorithmParameterException,
	BadPaddingException
	{
	    byte []bOutput = null;
	    int outputSize = 32;
	    if ( messageDigestAlg.equals(MD_SHA_2) ) {
		outputSize = 32;
	    } else if ( messageDigestAlg.equals(MD_SHA_1) ) {
		outputSize = 20;
	    } else {
		throw new RuntimeException("Unknown Message Digest Algorithm :"+messageDigestAlg);
	    }
			
	    if (password == null)
	    {
		throw new SCIProviderException(PASSERROR);
	    }
	    
	    if (mode != 2)
	    {
		throw new SCIProviderException(MODEERROR);
	    }
	    
	    if (md == null)
	    {
		throw new SCIProviderException(MDERROR);
	    }

	    ObjectInputStream ois = new ObjectInputStream(
		new ByteArrayInputStream(encrypted));
	    ois.setObjectInputFilter(BLOB_CLASSES);
	    String alg = (String)ois.readObject();
	    byte []salt = (byte[])ois.readObject();
	    Integer tmpIC = (Integer)ois.readObject();
	    int ic = tmpIC.intValue();

	    byte []encrypted = (byte[])ois.readObject();
		try{
				String version = (String)ois.readObject();
				logger.info("Encryption Version :"+version);

		}catch(Exception e1){
			logger.warn("Pre-NIST encryption and so using sha-1 process it");
			md = MessageDigest.getInstance(MD_SHA_1);
			outputSize = 20;
		}


	if( alg.equalsIgnoreCase("none") )
	{
		m_ssAlgorithm = "none";
		m_iKeyBytes = 0;
		m_ssKeyGenAlgorithm = "none";
		bOutput = encrypted;
	}
	else {
		if ( alg.equalsIgnoreCase(SCIDefs.ALG_AES) )
		{
			m_ssAlgorithm = "AES/CBC/PKCS5Padding";
			m_iKeyBytes = 24;
			m_ssKeyGenAlgorithm = "AES";
		}
		else if ( alg.equalsIgnoreCase(SCIDefs.ALG_DESEDE) )
		{
			m_ssAlgorithm = "DESede/CBC/PKCS5Padding";
			m_iKeyBytes = 24;
			m_ssKeyGenAlgorithm = "DESede";
		}
		else if ( alg.equalsIgnoreCase(SCIDefs.ALG_DES))
		{
			m_ssAlgorithm = "DES/CBC/PKCS5Padding";
			m_iKeyBytes = 8;
			m_ssKeyGenAlgorithm = "DES";
		}
		else if ( alg.equalsIgnoreCase("RC2-40"))
		{
			m_ssAlgorithm = "RC2/CBC/PKCS5Padding";

			// Fill in 40 bit key and Key Bytes
			m_iKeyBits = 40;
			m_iKeyBytes = 5;
			m_ssKeyGenAlgorithm = "RC2";

		}
		else if ( alg.equalsIgnoreCase("RC2-128"))
		{
			m_ssAlgorithm = "RC2/CBC/PKCS5Padding";

			// Fill in 128 bit key and Key Bytes
			m_iKeyBits = 128;
			m_iKeyBytes = 16;
			m_ssKeyGenAlgorithm = "RC2";

		}
		else
		{
			throw new SCIProviderException(UNSUPPORTED);
		}

	    cipher =
		Cipher.getInstance(m_ssAlgorithm);

	    // Create IV
	    int ivBytes = 8;
	    if (m_ssKeyGenAlgorithm.equalsIgnoreCase("AES"))
		ivBytes = 16;


	    byte [] key =
		SCIPKCS12KeyIV.genKeyBytes(md, password,
					   salt, ic, m_iKeyBytes, outputSize );

	    byte [] iv =
		SCIPKCS12KeyIV.genIVBytes(md, password,
					  salt, ic, ivBytes, outputSize );

	    AlgorithmParameters algParams = null;
	    
	    SecretKeyFactory skf =
		SecretKeyFactory.getInstance(m_ssKeyGenAlgorithm);

	    SecretKey testKey =
		skf.translateKey(new SecretKeySpec(key,m_ssKeyGenAlgorithm));

	    SecretKeySpec kSpec =
		new SecretKeySpec(testKey.getEncoded(),m_ssKeyGenAlgorithm);
	  if (m_ssKeyGenAlgorithm.equalsIgnoreCase("AES"))
	      {
		algParams = AlgorithmParameters.getInstance("AES");
		algParams.init( new IvParameterSpec(iv) );

	      } else if (m_ssKeyGenAlgorithm.equalsIgnoreCase("DESede")) // Just to make sure we know what we do
	      {
		algParams = AlgorithmParameters.getInstance("DESede");
		algParams.init( new IvParameterSpec(iv) );
	      } else if (m_ssKeyGenAlgorithm.equalsIgnoreCase("DES")) // Just to make sure that we know what we do
	      {
		algParams = AlgorithmParameters.getInstance("DES");
		algParams.init( new IvParameterSpec(iv) );
	    }
	  else
	      {
	      algParams = AlgorithmParameters.getInstance("RC2");
	      algParams.init( new RC2ParameterSpec(m_iKeyBits, iv) );
	    }
	    cipher.init(Cipher.DECRYPT_MODE,kSpec,algParams);

	    bOutput = cipher.doFinal(encrypted);
		}
		try{
		ois.reset();
		}catch(Exception e)
		{
			logger.info("SCIPBEWrapper: ois exception ignored.");
		}
		
	return bOutput;	    
    }

	public boolean isEncryptedWithSha1() throws Exception {
		boolean sha1 = false;
		ObjectInputStream ois = new ObjectInputStream(
				new ByteArrayInputStream(this.encrypted));
			ois.setObjectInputFilter(BLOB_CLASSES);
			ois.readObject();
			ois.readObject();
			ois.readObject();
			ois.readObject();
			try {
				String version = (String) ois.readObject();
				logger.info("It is version " + version + " encrytion.");
			} catch (Exception e1) {
				sha1 = true;
			}
		return sha1;
	}

  public static void main(String[] args) {
    //Some init string
    String testString = "testString";
    String password = "password";
    String salt = "saltsalt";
  	int ic = SCIDefs.DEFAULT_ITERATION_COUNT;

    System.out.println("Test Encryption/Decryption");
    try {
      //Create encryptor
      SCIPBEWrapper pbe1 = new SCIPBEWrapper();
      //Get encrypted code
      byte[] encrypted = pbe1.encrypt(ic,password.getBytes(),salt.getBytes(),testString.getBytes());
      //Create decryptor using the encrypted message
      SCIPBEWrapper pbe2 = new SCIPBEWrapper(encrypted);
      //Get the decrypted byte array
      byte[] decrypted = pbe2.decrypt(password.getBytes());
      //Convert to String
      String resultString = new String(decrypted);
      if(testString.equals(resultString)){
      	System.out.println("Test passed!");
      }else{
      	System.out.println("Test failed!");
      }

    }catch(Exception e){
			System.out.println("Test failed! Exception Message: "+e.getMessage());
      e.printStackTrace();
		}

    System.out.println("Test Encryption/Decryption with default ic");

		try {
			//Create encryptor
			SCIPBEWrapper pbe1 = new SCIPBEWrapper();
			//Get encrypted code
			byte[] encrypted = pbe1.encrypt(password.getBytes(),salt.getBytes(),testString.getBytes());
			//Create decryptor using the encrypted message
			SCIPBEWrapper pbe2 = new SCIPBEWrapper(encrypted);
			//Get the decrypted byte array
			byte[] decrypted = pbe2.decrypt(password.getBytes());
			//Convert to String
			String resultString = new String(decrypted);
			if(testString.equals(resultString)){
				System.out.println("Test passed!");
			}else{
				System.out.println("Test failed!");
			}

		}catch(Exception e){
			System.out.println("Test failed! Exception Message: "+e.getMessage());
			e.printStackTrace();
		}

		System.out.println("*** Test Encryption/Decryption eith default ic and system generated salt");

		try {
			//Create encryptor
			SCIPBEWrapper pbe1 = new SCIPBEWrapper();
			//Get encrypted code
			byte[] encrypted = pbe1.encrypt(password.getBytes(),testString.getBytes());
			//Create decryptor using the encrypted message
			SCIPBEWrapper pbe2 = new SCIPBEWrapper(encrypted);
			//Get the decrypted byte array
			byte[] decrypted = pbe2.decrypt(password.getBytes());
			//Convert to String
			String resultString = new String(decrypted);
			if(testString.equals(resultString)){
				System.out.println("Test passed!");
			}else{
				System.out.println("Test failed!");
			}

		}catch(Exception e){
			System.out.println("Test failed! Exception Message: "+e.getMessage());
			e.printStackTrace();
		}
  }
}

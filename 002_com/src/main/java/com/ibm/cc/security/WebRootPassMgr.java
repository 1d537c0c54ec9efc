package com.ibm.cc.security;

import com.ibm.cc.security.provider.SCIHash;
import com.ibm.cc.security.provider.SCIPBEWrapper;
import com.ibm.cc.security.provider.SCIProviderException;
import com.ibm.cc.security.provider.SCIRandom;
import com.ibm.cc.security.provider.SCIUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.admin.config.model.Property;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Keeps the root passphrase of the console and encrypts and decrypts user passwords with it
 * (password-based encryption of {@link SCIPBEWrapper}; the result is hex text).
 * <p>
 * The passphrase is random: it is generated with {@link SCIRandom} the first time
 * {@link #initializeRootPass()} runs, and kept in the properties table (CC_PROPERTIES) under two
 * keys: {@link #USER_PASS_ENCRYPTED_FILE} holds the passphrase, encrypted with the installation
 * secret when one is configured (system property {@value #ROOT_SECRET_PROPERTY} or environment
 * variable {@value #ROOT_SECRET_ENV}), and {@link #USER_PASS_DIGEST_FILE} holds its SHA-256
 * digest, which is checked each time the passphrase is loaded. No key or password is part of the
 * code.
 */
public class WebRootPassMgr
{
    private static final Logger s_log = LogManager.getLogger(WebRootPassMgr.class);

    /** Property key (and export file name) of the stored root passphrase. */
    public static final String USER_PASS_ENCRYPTED_FILE = "webRootPass.encrypted";

    /** Property key (and export file name) of the SHA-256 digest of the root passphrase. */
    public static final String USER_PASS_DIGEST_FILE = "webRootPass.digest";

    /** System property naming the installation secret that protects the stored passphrase. */
    public static final String ROOT_SECRET_PROPERTY = "cc.root.secret";

    /** Environment variable naming the installation secret (used when the property is unset). */
    public static final String ROOT_SECRET_ENV = "CC_ROOT_SECRET";

    /** Prefix of a stored passphrase that is encrypted with the installation secret. */
    private static final String SEALED_PREFIX = "sealed:";

    /** Prefix of a stored passphrase kept as plain hex (no installation secret configured). */
    private static final String PLAIN_PREFIX = "plain:";

    private static final int PASSPHRASE_BYTES = 32;

    /**
     * Where the two keys are kept.
     */
    interface Store
    {
        String get(String key);

        void set(String key, String value);
    }

    private static final Store PROPERTY_STORE = new Store()
    {
        @Override
        public String get(String key)
        {
            String value = Property.getStringValue(key, null);
            // Blank values read as absent, so an emptied property counts as missing in
            // loadOrCreate.
            return (value == null || value.trim().length() == 0) ? null : value.trim();
        }

        @Override
        public void set(String key, String value)
        {
            Property.setStringValue(key, value);
        }
    };

    private static WebRootPassMgr s_instance;

    private final Store _store;
    private byte[] _passphrase;

    /**
     * Package-private and taking any Store, so a store other than the properties table can be
     * supplied.
     */
    WebRootPassMgr(Store store)
    {
        _store = store;
    }

    /**
     * The manager of the console, whose root passphrase lives in the properties table.
     */
    public static synchronized WebRootPassMgr getInstanceForWeb()
    {
        if (s_instance == null)
        {
            s_instance = new WebRootPassMgr(PROPERTY_STORE);
        }
        return s_instance;
    }

    /**
     * The same manager as {@link #getInstanceForWeb()}; it loads the passphrase on first use if
     * {@link #initializeRootPass()} has not run yet.
     */
    public static WebRootPassMgr getInstance()
    {
        return getInstanceForWeb();
    }

    /**
     * Loads the root passphrase, or generates and stores one if none is stored yet.
     *
     * @throws BaseRuntimeException if the stored passphrase cannot be read or does not match its
     *             digest
     */
    public synchronized void initializeRootPass()
    {
        try
        {
            loadOrCreate();
        }
        catch (CryptoException e)
        {
            throw new BaseRuntimeException(e);
        }
    }

    /**
     * Encrypts a clear-text password.
     *
     * @return the encrypted password as hex text
     */
    public String encryptPassword(String clearText) throws CryptoException
    {
        if (clearText == null)
        {
            throw new CryptoException("No password to encrypt");
        }
        byte[] passphrase = getPassphrase();
        try
        {
            // UTF-8 here must match the decoding in decryptPassword.
            byte[] encrypted = new SCIPBEWrapper().encrypt(passphrase, clearText.getBytes(StandardCharsets.UTF_8));
            return SCIUtil.encode(encrypted);
        }
        catch (Exception e)
        {
            throw new CryptoException("The password could not be encrypted", e);
        }
    }

    /**
     * Decrypts a password encrypted by {@link #encryptPassword(String)}; no stored password (a
     * user without one, e.g. a new user) is the empty one.
     */
    public String decryptPassword(String encrypted) throws CryptoException
    {
        if (encrypted == null)
        {
            return "";
        }
        byte[] passphrase = getPassphrase();
        try
        {
            // Trimming tolerates whitespace around the stored hex.
            byte[] clear = new SCIPBEWrapper(SCIUtil.decode(encrypted.trim())).decrypt(passphrase);
            return new String(clear, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            throw new CryptoException("The password could not be decrypted", e);
        }
    }

    /**
     * This shares the instance monitor with initializeRootPass, so two threads cannot both
     * generate and store a passphrase.
     */
    private synchronized byte[] getPassphrase() throws CryptoException
    {
        if (_passphrase == null)
        {
            loadOrCreate();
        }
        return _passphrase;
    }

    private void loadOrCreate() throws CryptoException
    {
        String stored = _store.get(USER_PASS_ENCRYPTED_FILE);
        String digest = _store.get(USER_PASS_DIGEST_FILE);
        // Both keys absent means a first start. If the second write fails, the next load reports
        // an incomplete passphrase instead of silently generating a new one.
        if (stored == null && digest == null)
        {
            byte[] passphrase = newPassphrase();
            _store.set(USER_PASS_ENCRYPTED_FILE, seal(passphrase));
            _store.set(USER_PASS_DIGEST_FILE, digest(passphrase));
            _passphrase = passphrase;
            s_log.info("A new root passphrase has been generated and stored.");
            return;
        }
        // Only one key is present. A fresh passphrase could not decrypt passwords encrypted with
        // the old one, so this is refused rather than regenerated.
        if (stored == null || digest == null)
        {
            throw new CryptoException("The root passphrase is incomplete: " + USER_PASS_ENCRYPTED_FILE + " and "
                + USER_PASS_DIGEST_FILE + " must both be stored");
        }
        byte[] passphrase = unseal(stored);
        // MessageDigest.isEqual compares the hex digests in time independent of where they differ.
        // A mismatch means a damaged value or, for example, a different installation secret than
        // the one that sealed it.
        if (!MessageDigest.isEqual(digest(passphrase).getBytes(StandardCharsets.US_ASCII),
                                   digest.getBytes(StandardCharsets.US_ASCII)))
        {
            throw new CryptoException("The stored root passphrase does not match its digest");
        }
        // The passphrase is assigned only after the digest check, so a failed load leaves it null
        // and the next use tries again.
        _passphrase = passphrase;
    }

    private static String digest(byte[] passphrase) throws CryptoException
    {
        try
        {
            return SCIHash.sha2(passphrase);
        }
        catch (Exception e)
        {
            throw new CryptoException("The digest of the root passphrase cannot be computed", e);
        }
    }

    private static byte[] newPassphrase() throws CryptoException
    {
        try
        {
            // 32 random bytes become a 64-character passphrase.
            byte[] random = new byte[PASSPHRASE_BYTES];
            SCIRandom.getRandom().nextBytes(random);
            // the passphrase is the hex text of the random bytes
            return SCIUtil.encode(random).getBytes(StandardCharsets.US_ASCII);
        }
        catch (SCIProviderException e)
        {
            throw new CryptoException("No random generator available", e);
        }
    }

    private static byte[] installationSecret()
    {
        String secret = System.getProperty(ROOT_SECRET_PROPERTY);
        // An empty property falls back to the environment variable; empty in both means no secret.
        if (secret == null || secret.length() == 0)
        {
            secret = System.getenv(ROOT_SECRET_ENV);
        }
        return (secret == null || secret.length() == 0) ? null : secret.getBytes(StandardCharsets.UTF_8);
    }

    private static String seal(byte[] passphrase) throws CryptoException
    {
        byte[] secret = installationSecret();
        if (secret == null)
        {
            s_log.warn("No installation secret (" + ROOT_SECRET_PROPERTY + " or " + ROOT_SECRET_ENV
                + ") is configured: the root passphrase is stored without protection.");
            // The prefix lets unseal tell the forms apart. Here the passphrase can be read from
            // the properties table alone.
            return PLAIN_PREFIX + SCIUtil.encode(passphrase);
        }
        try
        {
            return SEALED_PREFIX + SCIUtil.encode(new SCIPBEWrapper().encrypt(secret, passphrase));
        }
        catch (Exception e)
        {
            throw new CryptoException("The root passphrase could not be encrypted", e);
        }
    }

    private static byte[] unseal(String stored) throws CryptoException
    {
        try
        {
            if (stored.startsWith(PLAIN_PREFIX))
            {
                return SCIUtil.decode(stored.substring(PLAIN_PREFIX.length()));
            }
            if (stored.startsWith(SEALED_PREFIX))
            {
                byte[] secret = installationSecret();
                // A sealed passphrase can only be read with the secret that sealed it. Changing or
                // removing the secret afterwards makes the stored passphrase, and with it every
                // encrypted password, unreadable.
                if (secret == null)
                {
                    throw new CryptoException("The root passphrase is encrypted, but no installation secret ("
                        + ROOT_SECRET_PROPERTY + " or " + ROOT_SECRET_ENV + ") is configured");
                }
                return new SCIPBEWrapper(SCIUtil.decode(stored.substring(SEALED_PREFIX.length()))).decrypt(secret);
            }
        }
        catch (CryptoException e)
        {
            // Rethrown unchanged so its message is not replaced by the generic wrapping below.
            throw e;
        }
        catch (Exception e)
        {
            throw new CryptoException("The stored root passphrase cannot be read", e);
        }
        // Reached only when the stored value has neither prefix.
        throw new CryptoException("The stored root passphrase has an unknown form");
    }
}

/*
 * Returns a seeded SecureRandom by trying three named algorithms in a fixed order and then falling
 * back to the platform default. Each attempt has its own try block, so any exception during
 * creation or seeding logs a warning and moves on to the next choice. Whichever generator succeeds
 * first is seeded with the bytes from generateSeed. The caller receives an SCIProviderException
 * only when the default generator also fails.
 */
package com.ibm.cc.security.provider;

import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.security.SecureRandom;
import java.util.Enumeration;

/**
* Provides a seeded SecureRandom, trying several algorithms in turn.
*/

public class SCIRandom {
    private static final Logger logger = LogManager.getLogger(SCIRandom.class);

    /**
     * Concatenates a tag, every system property value, the current time in milliseconds and the
     * free heap size, with hash codes of the growing string in between, and returns the result in
     * the platform default charset.
     */
    private static byte[] generateSeed() {
        final String beginTag = "SCIRandom";
        String s = beginTag;
        s += "HASH" + System.identityHashCode(s);
        final Enumeration<Object> e = System.getProperties().elements();
        while (e.hasMoreElements()) {
            s += e.nextElement();
        }
        s += "HASH" + System.identityHashCode(s);
        // now get system time
        s += "TIME" + System.currentTimeMillis();
        s += "HASH" + System.identityHashCode(s);

        final Runtime r = Runtime.getRuntime();
        s += "MEM" + r.freeMemory();
        s += "HASH" + s.hashCode();

        return s.getBytes();
    }

    /**
     * Return a seeded secure random, falling back from SHA2DRBG to SHA1PRNG,
     * ECCPRESSO and finally the system default.
     *
     * @return A secure random
     */
    public static SecureRandom getRandom() throws SCIProviderException {
        SecureRandom sr = null;
        try {
            sr = SecureRandom.getInstance("SHA2DRBG");
            sr.setSeed(SCIRandom.generateSeed());
            return sr;
        } catch (final Exception e) {
            logger.warn("SHA2DRNG PRNG not available on this system...");
        }

        try {
            sr = SecureRandom.getInstance("SHA1PRNG");
            // Force self-seeding first so the predictable seed only supplements it
            sr.nextBytes(new byte[1]);
            sr.setSeed(SCIRandom.generateSeed());
            return sr;
        } catch (final Exception e) {
            logger.warn("SHA1PRNG PRNG not available on this system...");
        }

        try {
            // Try ECCPRESSO
            sr = SecureRandom.getInstance("ECCPRESSO");
            sr.setSeed(SCIRandom.generateSeed());
            return sr;
        } catch (final Exception e) {
            logger.warn("ECCPRESSO not available on this system...");
        }

        try {
            logger.warn("Using default secure random available on this system...");
            // Reached only when all three named algorithms have failed; the no-argument
            // constructor uses the platform's default algorithm.
            sr = new SecureRandom();
            sr.setSeed(SCIRandom.generateSeed());
            return sr;
        } catch (final Exception e) {
            logger.error("SecureRandom not available", e);
            throw new SCIProviderException("SecureRandom not available");
        }
    }
}

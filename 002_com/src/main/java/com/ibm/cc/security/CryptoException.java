package com.ibm.cc.security;

import com.ibm.saas.core.exception.BaseException;

/**
 * Encryption or decryption failed (missing or damaged root passphrase, damaged data, ...).
 */
public class CryptoException extends BaseException
{
    private static final long serialVersionUID = 1L;

    public CryptoException(Object reason)
    {
        super(reason);
    }

    /**
     * The cause carries the provider or format error that made the operation fail.
     */
    public CryptoException(Object reason, Throwable cause)
    {
        super(reason, cause);
    }
}

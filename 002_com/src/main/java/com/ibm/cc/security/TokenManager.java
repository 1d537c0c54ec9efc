package com.ibm.cc.security;

import com.ibm.cc.security.provider.SCIProviderException;
import com.ibm.cc.security.provider.SCIRandom;
import com.ibm.cc.security.provider.SCIUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One-time sign-on tokens: a token is handed to another server (the reporting server) on behalf of
 * a user and is later exchanged once for that user's name. Tokens are random, kept in memory, and
 * expire after {@link #TOKEN_LIFETIME_MILLIS}.
 */
public class TokenManager
{
    /** How long a token stays valid (10 minutes). */
    public static final long TOKEN_LIFETIME_MILLIS = 10 * 60 * 1000L;

    /**
     * 24 random bytes are 192 bits, so each token is 48 hex characters.
     */
    private static final int TOKEN_BYTES = 24;

    private static final TokenManager s_instance = new TokenManager();

    /**
     * A concurrent map lets request threads generate, look up and remove tokens without locking.
     * Its iterators tolerate concurrent changes, which removeExpired relies on.
     */
    private final Map<String, Entry> _tokens = new ConcurrentHashMap<String, Entry>();
    private SecureRandom _random;

    private static final class Entry
    {
        private final String _username;
        private final long _expires;

        Entry(String username, long expires)
        {
            _username = username;
            _expires = expires;
        }
    }

    private TokenManager()
    {
    }

    public static TokenManager getInstance()
    {
        return s_instance;
    }

    /**
     * A new token for the user (hex text).
     */
    public String generateToken(String username)
    {
        byte[] bytes = new byte[TOKEN_BYTES];
        random().nextBytes(bytes);
        String token = SCIUtil.encode(bytes);
        long now = System.currentTimeMillis();
        // Expired tokens are purged on every generation, so tokens that are never redeemed cannot
        // accumulate.
        removeExpired(now);
        _tokens.put(token, new Entry(username, now + TOKEN_LIFETIME_MILLIS));
        return token;
    }

    /**
     * The user the token was made for, or null when the token is unknown or expired.
     */
    public String findUsernameByToken(String token)
    {
        if (token == null)
        {
            return null;
        }
        Entry entry = _tokens.get(token);
        if (entry == null)
        {
            return null;
        }
        // A token is still valid in its expiry millisecond. An expired token found here is removed
        // at once.
        if (entry._expires < System.currentTimeMillis())
        {
            _tokens.remove(token);
            return null;
        }
        // The lookup does not consume the token; one-time use depends on the caller calling
        // deleteTemporaryToken.
        return entry._username;
    }

    /**
     * Removes the token, so it cannot be used again.
     */
    public void deleteTemporaryToken(String token)
    {
        if (token != null)
        {
            _tokens.remove(token);
        }
    }

    private void removeExpired(long now)
    {
        for (Iterator<Entry> iter = _tokens.values().iterator(); iter.hasNext();)
        {
            if (iter.next()._expires < now)
            {
                iter.remove();
            }
        }
    }

    /**
     * Synchronized so only one generator is created. On a provider failure _random stays null, and
     * the next call tries again.
     */
    private synchronized SecureRandom random()
    {
        if (_random == null)
        {
            try
            {
                _random = SCIRandom.getRandom();
            }
            catch (SCIProviderException e)
            {
                throw new BaseRuntimeException(e);
            }
        }
        return _random;
    }
}

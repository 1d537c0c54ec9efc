package com.ibm.saas.core.config.vault;

import com.ibm.saas.core.json.JSONObject;

import java.util.Calendar;
import java.util.Date;

/**
 * An object that models a Vault Token.
 */
public class VaultToken extends JSONObject {

    /**
     * Set at construction, so expiry is measured from when the token object was created.
     */
    private Date _obtained = new Date();

    /**
     * Constructor.
     * 
     * @param json The JSON representation of the token obtained from Vault.
     */
    public VaultToken(String json) {
        super(json);
    }

    /**
     * Constructor.
     * 
     * The token should be set via {@link #setToken(String)} after this constructor is called.
     */
    VaultToken() {
        // Do nothing.
    }

    /**
     * Sets the token.
     * 
     * @param token The token.
     */
    void setToken(String token) {
        JSONObject auth = new JSONObject();
        auth.setValue("client_token", token);
        // Mirrors the shape of a login response, so toString and getLeaseDuration work the same
        // for both kinds of token.
        setValue("auth", auth);
    }

    /**
     * @return The date when this token was obtained.
     */
    public Date getObtained() {
        return _obtained;
    }

    /**
     * @return The lease duration for this token (in seconds).
     */
    public int getLeaseDuration() {
        JSONObject auth = getObject("auth");
        if (auth != null && auth.containsKey("lease_duration")) {
            return auth.getInt("lease_duration");
        }
        // Tokens without a lease, such as those from the environment or a file, effectively never
        // expire.
        return Integer.MAX_VALUE;
    }

    /**
     * Is this token expired?
     * 
     * @return True if the token is expired.
     */
    public boolean isExpired() {
        // Automatically expire the token before it really expires.
        Calendar cal = Calendar.getInstance();
        cal.setTime(getObtained());
        // Integer.MAX_VALUE seconds is about 68 years, so the date arithmetic stays in range.
        cal.add(Calendar.SECOND, getLeaseDuration());
        // Treats the token as expired 10 seconds early. For example, a 3600-second lease counts as
        // expired 3590 seconds after it was obtained.
        int buffer = 10;
        cal.add(Calendar.SECOND, buffer * -1);
        Date expires = cal.getTime();

        Date now = new Date();
        return now.after(expires);
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        JSONObject auth = getObject("auth");
        return auth.getString("client_token");
    }
}

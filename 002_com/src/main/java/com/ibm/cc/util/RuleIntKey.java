/*
 * Lists the integer-valued rule keys, each paired with its property name, and lets callers test a
 * name against all of them.
 */
package com.ibm.cc.util;

import java.util.HashSet;
import java.util.Set;

public enum RuleIntKey implements Key {
    BYTES_READ("bytesRead"),
    DAYS_BEFORE_EXPIRY("daysBeforeExpiry"),
    EXECUTING_PROCS("executingProcs"),
    FEED_BACK("FDBK"),
    FILE_SIZE("fileSize"),
    MINUTES_SINCE_LAST_SUBMIT("minutesSinceLastSubmit"),
    NON_EXECUTING_PROCS("nonExecutingProcs"),
    RETURN_CODE("returnCode"),
    SERVER_TYPE("nodeType");

    private String stringForm;

    private static Set<String> keys = new HashSet<String>();

    static {
        for (RuleIntKey so : RuleIntKey.values()) {
            keys.add(so.getStringForm());
        }
    }

    RuleIntKey(String stringForm) {
        this.stringForm = stringForm;
    }

    /**
     *
     * @param key
     *            String
     * @return boolean
     */
    @Override
    public boolean isKey(String key) {
        // Checks against every constant's string form, not just this one's, so
        // RETURN_CODE.isKey("fileSize") is true.
        return keys.contains(key);
    }

    /**
     *
     * @return String
     */
    @Override
    public String getStringForm() {
        return stringForm;
    }
}

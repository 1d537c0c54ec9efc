package com.ibm.tenx.db.metadata;

/**
 * What an operation does with inputs it does not declare. THROW rejects them; PROCESS_THROW accepts those the entity declares as attributes and rejects the rest; IGNORE and PROCESS_IGNORE let them pass.
 */
public enum UndeclaredInputs
{
    THROW, PROCESS_THROW, PROCESS_IGNORE, IGNORE
}

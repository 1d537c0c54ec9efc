package com.ibm.cc.model;

/**
 * A report definition (its XML and type).
 */
public class Report extends com.ibm.cc.model.generated.Report
{
    /**
     * Kept fixed so the serial form stays the same when methods are added to this class.
     */
    private static final long serialVersionUID = 1L;
}

package com.ibm.tenx.db;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The request parameters that direct the web service rather than give inputs.
 */
public class WebServiceRequestDirective
{
    /**
     * The set is unmodifiable, so it can be shared, and it keeps the order in which the names are
     * listed.
     */
    public static final Set<String> s_directives = Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays.asList("_method", "_accept", "_query", "_bulk", "_headers", "_sort", "_range", "_contentType")));

    private WebServiceRequestDirective()
    {
    }
}

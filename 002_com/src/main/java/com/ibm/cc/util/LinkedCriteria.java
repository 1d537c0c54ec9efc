/*
 * Contract for criteria built from key, operator and value triples, returned as Parm objects.
 */
package com.ibm.cc.util;

import java.util.List;

/**
 * LinkedCriteria
 */
public interface LinkedCriteria {

    public List<Parm> getParameters();

    public void addParm(String key, String operator, String value);

    public String toString();
}

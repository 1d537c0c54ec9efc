/*
 * DiscoveryNode entity whose getKey always returns the fixed string "DiscoveryNode", whatever the
 * instance holds.
 */
package com.ibm.cc.model;

public class DiscoveryNode extends com.ibm.cc.model.generated.DiscoveryNode
{
  public String getKey()
  {
    return "DiscoveryNode";
  }
}

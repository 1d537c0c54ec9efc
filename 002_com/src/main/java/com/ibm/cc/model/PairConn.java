/*
 * Entity subclass whose key is always the fixed string "PairConn".
 */
package com.ibm.cc.model;

public class PairConn extends com.ibm.cc.model.generated.PairConn {
  public String getKey(){
	  return "PairConn";
  }
}

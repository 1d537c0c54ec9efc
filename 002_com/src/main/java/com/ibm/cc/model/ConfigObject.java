/*
 * Model subclass whose key is always the fixed string "ConfigObject".
 */
package com.ibm.cc.model;

public class ConfigObject extends com.ibm.cc.model.generated.ConfigObject
{
	public String getKey()
	{
		return "ConfigObject";
	}
}

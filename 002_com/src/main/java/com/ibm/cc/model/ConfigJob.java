/*
 * Model subclass whose key is always the fixed string "ConfigJob".
 */
package com.ibm.cc.model;

public class ConfigJob extends com.ibm.cc.model.generated.ConfigJob
{
	public String getKey()
	{
		return "ConfigJob";
	}
}

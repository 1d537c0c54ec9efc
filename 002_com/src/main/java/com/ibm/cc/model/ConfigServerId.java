/*
 * Model class adding no members to its generated superclass.
 */
package com.ibm.cc.model;

public class ConfigServerId extends com.ibm.cc.model.generated.ConfigServerId
{

}

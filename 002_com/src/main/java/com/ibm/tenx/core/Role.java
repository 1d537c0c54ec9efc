package com.ibm.tenx.core;

/**
 * Marks the role entity of an application, so that the metadata manager can find the role type
 * (EntityDefinition.getRoleType) among the entity definitions.
 */
public interface Role
{
}

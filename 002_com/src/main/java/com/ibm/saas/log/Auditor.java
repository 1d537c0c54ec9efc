package com.ibm.saas.log;

/**
 * Implementor of this interface persists AuditableEvent in a way that users can generate audit logs.
 */
public interface Auditor
{
	/**
	 * Called once per record() on the shared instance, possibly from several threads at once.
	 */
	public void record(AuditableEvent event);
}

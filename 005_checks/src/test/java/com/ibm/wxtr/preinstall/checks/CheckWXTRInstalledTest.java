/*
 * Tests CheckWXTRInstalled with InstallerHost contexts that take an install flag and the offering
 * ids held by profiles.
 */
package com.ibm.wxtr.preinstall.checks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.cic.host.InstallerHost;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

class CheckWXTRInstalledTest {

	private final CheckWXTRInstalled check = new CheckWXTRInstalled();

	@Test
	void installFailsOnlyWhenAProfileHoldsTheOffering() {
		// When one of the ids matches the offering, the check fails with code -1 and names that id
		// in its message.
		IStatus held = check.evaluate(InstallerHost.context(true, "other.offering", "com.ibm.websphere.wxtr.main.forwas8"));
		assertEquals(IStatus.ERROR, held.getSeverity());
		assertEquals(-1, held.getCode());
		assertTrue(held.getMessage().contains("com.ibm.websphere.wxtr.main.forwas8"), held.getMessage());

		// When no profile holds the offering, the check passes.
		assertEquals(IStatus.OK, check.evaluate(InstallerHost.context(true, "other.offering")).getSeverity());
		// only an install is checked
		assertEquals(IStatus.OK, check.evaluate(InstallerHost.context(false, "com.ibm.websphere.wxtr.main")).getSeverity());
	}
}

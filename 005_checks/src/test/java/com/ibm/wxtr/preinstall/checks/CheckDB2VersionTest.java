/*
 * Checks that CheckDB2Version answers ERROR with code -1 and the URL message when db2ls cannot
 * report a level.
 */
package com.ibm.wxtr.preinstall.checks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.ibm.cic.host.InstallerHost;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

class CheckDB2VersionTest {

	@Test
	void failsWhereDb2lsCannotReportADB2Level() {
		// The test is skipped where /usr/local/bin/db2ls exists, since a real level might be found
		// there.
		assumeFalse(new File("/usr/local/bin/db2ls").exists());
		IStatus status = new CheckDB2Version().evaluate(InstallerHost.context(true));
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(-1, status.getCode());
		assertEquals(Messages.CheckDB2Version_ErrorMessage_URL, status.getMessage());
	}
}

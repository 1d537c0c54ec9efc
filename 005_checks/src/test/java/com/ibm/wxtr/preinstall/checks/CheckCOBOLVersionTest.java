/*
 * Checks that CheckCOBOLVersion answers ERROR with code -1 and the URL message when lslpp cannot
 * report a runtime.
 */
package com.ibm.wxtr.preinstall.checks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.ibm.cic.host.InstallerHost;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

class CheckCOBOLVersionTest {

	@Test
	void failsWhereLslppCannotReportACOBOLRuntime() {
		// The test is skipped where /usr/bin/lslpp exists, since a real runtime might be found
		// there.
		assumeFalse(new File("/usr/bin/lslpp").exists());
		IStatus status = new CheckCOBOLVersion().evaluate(InstallerHost.context(false));
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(-1, status.getCode());
		assertEquals(Messages.CheckCOBOLVersion_ErrorMessage_URL, status.getMessage());
	}
}

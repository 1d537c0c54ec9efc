/*
 * Tests CheckAIXVersion at chosen AIX levels by setting the os.version system property, so no AIX
 * host is needed.
 */
package com.ibm.wxtr.preinstall.checks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.cic.host.InstallerHost;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

class CheckAIXVersionTest {

	private static IStatus evaluateAt(String osVersion) {
		String saved = System.getProperty("os.version");
		System.setProperty("os.version", osVersion);
		try {
			return new CheckAIXVersion().evaluate(InstallerHost.context(true));
		} finally {
			// Restoring the property in finally keeps later tests on the real value, even if
			// evaluate throws.
			System.setProperty("os.version", saved);
		}
	}

	@Test
	void levelBelowTheMinimumFailsAndAboveItPasses() {
		IStatus below = evaluateAt("5.3");
		assertEquals(IStatus.ERROR, below.getSeverity());
		// A level below the minimum gives code -2.
		assertEquals(-2, below.getCode());
		// 5.3.0.10 used to pass once its dots were dropped (53010 * 100 >= 6100)
		assertEquals(IStatus.ERROR, evaluateAt("5.3.0.10").getSeverity());
		assertEquals(IStatus.OK, evaluateAt("7.1").getSeverity());
	}
}

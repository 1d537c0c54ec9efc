/*
 * Expects every check to answer OK when its DISABLE_* variable is present in the environment of a
 * separate InstallerHost process.
 */
package com.ibm.wxtr.preinstall.checks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.cic.host.InstallerHost;

import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The checks read their DISABLE_* variables from the real environment, so the host runs in a child process. */
class DisableVariablesTest {

	@Test
	void everyCheckAnswersOkWhenItsVariableIsSetEvenEmpty() throws Exception {
		// The child runs on the same Java and class path with an install of the offering.
		// Discarding stderr leaves only the report lines on stdout.
		ProcessBuilder host = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), InstallerHost.class.getName(), "install",
				"com.ibm.websphere.wxtr.main").redirectError(Redirect.DISCARD);
		for (String name : List.of("DISABLE_WXTR_AIX_CHECK", "DISABLE_WXTR_COBOL_CHECK", "DISABLE_WXTR_DB2_CHECK",
				"DISABLE_WXTR_INSTALLED_CHECK")) {
			// The value is empty, so the test shows that the variable being present is enough.
			host.environment().put(name, "");
		}
		Process process = host.start();
		// Output is read to the end before waitFor, so the child cannot stall on a full pipe.
		List<String> lines = new String(process.getInputStream().readAllBytes()).lines().toList();
		assertEquals(0, process.waitFor());
		assertEquals(List.of("CheckAIXVersion: OK 0 OK", "CheckCOBOLVersion: OK 0 OK", "CheckDB2Version: OK 0 OK",
				"CheckWXTRInstalled: OK 0 OK"), lines);
	}
}

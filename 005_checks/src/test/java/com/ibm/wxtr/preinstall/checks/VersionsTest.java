package com.ibm.wxtr.preinstall.checks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VersionsTest {

	@Test
	void partsAreComparedAsNumbers() {
		// with the dots dropped these two passed (95010 >= 9700, 31012 >= 4100)
		assertTrue(Versions.compare("9.5.0.10", "9.7.0.0") < 0);
		assertTrue(Versions.compare("3.1.0.12", "4.1.0.0") < 0);
		assertTrue(Versions.compare("10.1.0.0", "9.7.0.0") > 0);
		assertEquals(0, Versions.compare("6.1", "6.1.0.0"));
	}
}

/*
 * Checks DFHCOMMAREA's packed decimal sums: a new area reads 0.00, and a set value is stored as
 * signed packed digits and read back at scale 2.
 */
package com.ibm.cc.smdemo.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class DFHCOMMAREATest {

	@Test
	void packedSumsCarrySignAndRoundToTheirScale() {
		DFHCOMMAREA comm = new DFHCOMMAREA();
		assertEquals(new BigDecimal("0.00"), comm.getTrn__csum());
		comm.setTrn__dsum(new BigDecimal("-1234.565"));
		// The eight bytes at offset 38 hold -1234.565 rounded to digits 123457, followed by the
		// sign nibble D for negative.
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0x01, 0x23, 0x45, 0x7D }, Arrays.copyOfRange(comm.getBytes(), 38, 46));
		// Rounding half away from zero gives -1234.57.
		assertEquals(new BigDecimal("-1234.57"), comm.getTrn__dsum());
	}
}

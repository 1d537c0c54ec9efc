/*
 * Runs NewCopy.main with standard output captured and checks the printed text, once for an
 * accepted program name and once for a name longer than eight characters.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class NewCopyTest {

	/**
	 * Swaps System.out for an ISO-8859-1 buffer and restores the old stream in finally, so a
	 * failing main does not leave later tests writing into the buffer.
	 */
	private static String run(String... args) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "ISO-8859-1"));
		try {
			NewCopy.main(args);
		} finally {
			System.setOut(old);
		}
		return buf.toString("ISO-8859-1");
	}

	@Test
	void newCopyOfAKnownProgramPrintsTheServersAnswer() throws Exception {
		String out = run("NEWCOPY");
		assertTrue(out.startsWith("NEWCOPY of program NEWCOPY succeeded."), out);
	}

	@Test
	void nameOverEightCharactersStopsBeforeTheCall() throws Exception {
		// The whole output must be this one line, so nothing else may be printed for a name that
		// is too long.
		assertEquals("Program name exceeded 8 characters." + System.lineSeparator(), run("NEWCOPYXY"));
	}
}

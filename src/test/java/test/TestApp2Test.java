/*
 * Runs TestApp2.main with standard input and output redirected to in-memory streams. It then
 * checks what was printed and how many input bytes were consumed.
 */
package test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TestApp2Test {
	/**
	 * Original streams are kept so restore() can put them back even after a failing test.
	 */
	private final InputStream in = System.in;
	private final PrintStream out = System.out;
	private final ByteArrayInputStream input = new ByteArrayInputStream("abcde".getBytes());
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	@Before
	public void redirect() {
		System.setIn(input);
		System.setOut(new PrintStream(output, true));
	}

	@After
	public void restore() {
		System.setIn(in);
		System.setOut(out);
	}

	@Test
	public void launchPrintsOneToFiveReadingAByteAfterEach() throws Exception {
		TestApp2.main(new String[0]);
		assertEquals(String.format("1%n2%n3%n4%n5%n"), output.toString());
		// All five bytes of "abcde" are consumed, one per printed number.
		assertEquals(0, input.available());
	}

	@Test
	public void directCallWithNullPrintsNothingAndReadsNothing() throws Exception {
		TestApp2.main(null);
		assertEquals("", output.toString());
		// Not one of the five bytes was read.
		assertEquals(5, input.available());
	}
}

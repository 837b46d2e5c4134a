/*
 * Checks that TestClassLoader, built with no URLs over this class's loader, resolves classes only
 * by delegating to that parent.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TestClassLoaderTest {
	@Test
	public void hasNoUrlsSoLookupsGoToTheParent() throws Exception {
		try (TestClassLoader loader = new TestClassLoader(getClass().getClassLoader())) {
			assertEquals(0, loader.getURLs().length);
			// This is the parent's own Class object, so the class was not defined a second time.
			assertSame(Student.class, loader.loadClass("test.Student"));
			assertThrows(ClassNotFoundException.class, () -> loader.loadClass("test.NoSuchClass"));
		}
	}
}

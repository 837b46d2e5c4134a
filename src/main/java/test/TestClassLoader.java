/*
 * URLClassLoader created with no URLs, so classes come from its parent.
 */
package test;

import java.net.URL;
import java.net.URLClassLoader;

public class TestClassLoader extends URLClassLoader {
	public TestClassLoader(ClassLoader parent) {
		super(new URL[0], parent);
	}

}

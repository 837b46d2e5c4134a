/*
 * Checks that Student routes field access through an installed InterceptFieldCallback, and that it
 * uses its own fields once the callback is cleared. A java.lang.reflect.Proxy implements the
 * callback. Each call is logged into calls as the method name followed by its arguments, and its
 * return value is looked up in answers. Each test fills answers, installs the proxy, drives
 * Student, and then compares the results and the call log.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.cglib.transform.impl.InterceptFieldCallback;

import org.junit.Test;

public class StudentTest {
	/**
	 * Keyed as method name, a space, then the field name; a missing key makes the proxy return
	 * null.
	 */
	private final Map<String, Object> answers = new HashMap<String, Object>();
	/**
	 * Filled only through callback(); JUnit builds a fresh instance per test, so each test starts
	 * with an empty log.
	 */
	private final List<List<Object>> calls = new ArrayList<List<Object>>();

	/** Records each call with its arguments and returns the answer kept under "method field". */
	private InterceptFieldCallback callback() {
		return (InterceptFieldCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { InterceptFieldCallback.class }, (proxy, method, args) -> {
					// Copied into a mutable list because Arrays.asList is fixed-size and add(0,
					// ...) would fail on it.
					List<Object> call = new ArrayList<Object>(Arrays.asList(args));
					call.add(0, method.getName());
					calls.add(call);
					// For every hook args[1] is the field name, so writeInt(student, "id", 1, 2)
					// looks up "writeInt id" and returns 7.
					return answers.get(method.getName() + " " + args[1]);
				});
	}

	@Test
	public void fieldsGoThroughTheCallbackWhenSetAndStraightToTheFieldOtherwise() {
		Student student = new Student();
		// Taken before the callback is installed so the log can show it as the old value passed to
		// writeObject.
		Set oldCourses = student.getCourses();
		Date oldCal = new Date(1), newCal = new Date(2), storedCal = new Date(3), readCal = new Date(4);
		Set newCourses = Set.of("new"), storedCourses = Set.of("stored"), readCourses = Set.of("read");
		// Set while no callback is installed, so these values go straight into the fields and
		// become the old values the write hooks see.
		student.setId(1);
		student.setName("old");
		student.setCal(oldCal);

		answers.put("writeInt id", 7);
		answers.put("readInt id", 8);
		answers.put("writeObject name", "stored");
		answers.put("readObject name", "read");
		answers.put("writeObject cal", storedCal);
		answers.put("readObject cal", readCal);
		answers.put("writeObject courses", storedCourses);
		answers.put("readObject courses", readCourses);
		student.setInterceptFieldCallback(callback());
		// Each setter now stores what the write hook returns rather than its argument: setId(2)
		// stores 7.
		student.setId(2);
		student.setName("new");
		student.setCal(newCal);
		student.setCourses(newCourses);
		// Getters pass the stored value to the read hook and return its answer: readInt receives 7
		// and yields 8.
		assertEquals(8, student.getId());
		assertEquals("read", student.getName());
		assertSame(readCal, student.getCal());
		assertSame(readCourses, student.getCourses());
		// All writes precede all reads in the log, and each read receives the value its matching
		// write returned.
		assertEquals(Arrays.asList(
				Arrays.asList("writeInt", student, "id", 1, 2),
				Arrays.asList("writeObject", student, "name", "old", "new"),
				Arrays.asList("writeObject", student, "cal", oldCal, newCal),
				Arrays.asList("writeObject", student, "courses", oldCourses, newCourses),
				Arrays.asList("readInt", student, "id", 7),
				Arrays.asList("readObject", student, "name", "stored"),
				Arrays.asList("readObject", student, "cal", storedCal),
				Arrays.asList("readObject", student, "courses", storedCourses)), calls);

		// With the callback cleared, getters return what the write hooks stored, not what the
		// setters were given.
		student.setInterceptFieldCallback(null);
		assertEquals(7, student.getId());
		assertEquals("stored", student.getName());
		assertSame(storedCal, student.getCal());
		assertSame(storedCourses, student.getCourses());
	}

	@Test
	public void addCoursePutsTheCourseInTheSetReadAndPointsItBack() {
		Student student = new Student();
		Course first = new Course(), second = new Course();
		// Without a callback the course goes into the student's own set and gets this student as
		// its owner.
		student.addCourse(first);
		student.addCourse(second);
		assertEquals(new HashSet<Course>(Arrays.asList(first, second)), student.getCourses());
		assertSame(student, first.getStudent());
		assertSame(student, second.getStudent());

		Set<Course> supplied = new HashSet<Course>();
		// With the callback installed, addCourse is expected to add to whatever set the read hook
		// returns, here supplied.
		answers.put("readObject courses", supplied);
		student.setInterceptFieldCallback(callback());
		Course third = new Course();
		student.addCourse(third);
		assertEquals(new HashSet<Course>(Arrays.asList(third)), supplied);
		assertSame(student, third.getStudent());
		student.setInterceptFieldCallback(null);
		// The stored set was never touched and still holds first and second.
		assertEquals(2, student.getCourses().size());
	}
}

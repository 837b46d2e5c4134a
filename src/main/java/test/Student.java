/*
 * Student record whose field reads and writes all pass through per-field methods that defer to an
 * InterceptFieldCallback when one is installed and touch the field directly otherwise. The
 * getters, setters, constructor and addCourse use only those methods, so an installed callback
 * sees every access. A write stores whatever the callback returns. addCourse also sets the
 * course's back-reference to this student.
 */
package test;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import net.sf.cglib.transform.impl.InterceptFieldCallback;
import net.sf.cglib.transform.impl.InterceptFieldEnabled;

public class Student implements InterceptFieldEnabled {
	// Field and accessor names follow CGLIB's field interception convention
	private transient InterceptFieldCallback $CGLIB_READ_WRITE_CALLBACK;
	
	public InterceptFieldCallback getInterceptFieldCallback() {
		return $CGLIB_READ_WRITE_CALLBACK;
	}
	public void setInterceptFieldCallback(InterceptFieldCallback callback) {
		$CGLIB_READ_WRITE_CALLBACK = callback;
	}
	private int id;

	private String name;

	private Date cal;

	private Set<Course> courses;

	public int $cglib_read_id() {
		// With a callback installed, the caller gets the callback's result for the current id,
		// which may differ from the stored field.
		return (this.getInterceptFieldCallback() == null) ? this.id
				: this.getInterceptFieldCallback().readInt(this, "id", this.id);
	}

	public void $cglib_write_id(int value) {
		// The callback receives both the old and the new value, and its return value, not the
		// argument, is what gets stored.
		this.id = (this.getInterceptFieldCallback() == null) ? value : this
				.getInterceptFieldCallback().writeInt(this, "id", this.id, value);
	}

	public String $cglib_read_name() {
		return (this.getInterceptFieldCallback() == null) ? this.name
				: (String) this.getInterceptFieldCallback().readObject(this, "name",
						this.name);
	}

	public void $cglib_write_name(String value) {
		this.name = (this.getInterceptFieldCallback() == null) ? value
				: (String) this.getInterceptFieldCallback().writeObject(this,
						"name", this.name, value);
	}

	public Date $cglib_read_cal() {
		return (this.getInterceptFieldCallback() == null) ? this.cal
				: (Date) this.getInterceptFieldCallback().readObject(this, "cal",
						this.cal);
	}

	public void $cglib_write_cal(Date value) {
		this.cal = (this.getInterceptFieldCallback() == null) ? value
				: (Date) this.getInterceptFieldCallback().writeObject(this, "cal",
						this.cal, value);
	}

	public Set $cglib_read_courses() {
		return (this.getInterceptFieldCallback() == null) ? this.courses
				: (Set) this.getInterceptFieldCallback().readObject(this,
						"courses", this.courses);
	}

	public void $cglib_write_courses(Set value) {
		this.courses = (this.getInterceptFieldCallback() == null) ? value
				: (Set) this.getInterceptFieldCallback().writeObject(this,
						"courses", this.courses, value);
	}

	public Student() {
		// No callback can be set yet, since the field is still null during construction, so the
		// empty set is stored directly.
		this.$cglib_write_courses(new HashSet<Course>());
	}

	public int getId() {
		return this.$cglib_read_id();
	}

	public void setId(int id) {
		this.$cglib_write_id(id);
	}

	public String getName() {
		return this.$cglib_read_name();
	}

	public void setName(String name) {
		this.$cglib_write_name(name);
	}

	public void setCal(Date cal) {
		this.$cglib_write_cal(cal);
	}

	public Date getCal() {
		return this.$cglib_read_cal();
	}

	public void setCourses(Set courses) {
		this.$cglib_write_courses(courses);
	}

	public Set getCourses() {
		return this.$cglib_read_courses();
	}

	public void addCourse(Course course) {
		// The set is read through interception, so if a callback returns a different set, that set
		// receives the course.
		this.$cglib_read_courses().add(course);
		course.setStudent(this);
	}
}

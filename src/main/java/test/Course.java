/*
 * Holds one Student reference, read and replaced through plain accessors.
 */
package test;

public class Course {
	private Student student;

	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}
}

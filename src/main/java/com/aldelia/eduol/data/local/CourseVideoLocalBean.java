/*
 * Declares a course video class with no fields or methods of its own.
 */
package com.aldelia.eduol.data.local;

public class CourseVideoLocalBean {
}

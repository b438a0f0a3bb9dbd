/*
 * Declares an empty public class with no fields, methods or declared constructors.
 */
package com.quavitia.frame.dept.domain;

public class testBean {
}

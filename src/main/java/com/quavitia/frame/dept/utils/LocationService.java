/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.quavitia.frame.dept.utils;

public class LocationService{
}

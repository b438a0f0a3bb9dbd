/*
 * Declares an empty class with no fields or methods.
 */
package com.fs.utils;

public class FileType {

}

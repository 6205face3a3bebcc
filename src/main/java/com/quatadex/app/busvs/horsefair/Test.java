/*
 * Declares an empty public class in this package with no fields or methods.
 */
package com.quatadex.app.busvs.horsefair;

public class Test {
}

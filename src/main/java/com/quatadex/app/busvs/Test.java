/*
 * Declares an empty public class named Test with no fields or methods.
 */
package com.quatadex.app.busvs;

public class Test {
}

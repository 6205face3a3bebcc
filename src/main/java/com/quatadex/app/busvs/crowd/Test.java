/*
 * Declares an empty public class with no fields or methods.
 */
package com.quatadex.app.busvs.crowd;

public class Test {}

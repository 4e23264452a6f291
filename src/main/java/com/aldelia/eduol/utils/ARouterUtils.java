/*
 * Declares an empty class with no fields or methods.
 */
package com.aldelia.eduol.utils;

public class ARouterUtils {
}

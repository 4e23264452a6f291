package app.employment.util;

/**
 * The string and display helpers of StringUtils2 under the name the employment screens import.
 */
public class StringUtils extends StringUtils2 {
}

/*
 * Two named integer type codes, one and two, kept as plain static constants.
 */
package sdk.constant;

public class TypeConstants {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
}

/*
 * Two-argument function; fold passes the accumulator first and the element second.
 */
package functions;

public interface BinaryOperation
{
    Object combine(Object first, Object second);
}

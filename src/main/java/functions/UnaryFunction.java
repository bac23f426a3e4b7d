/*
 * One-argument function that builds an Object from its parameter.
 */
package functions;

public interface UnaryFunction
{
    Object create(Object param);
}

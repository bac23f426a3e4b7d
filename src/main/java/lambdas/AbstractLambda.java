package lambdas;

//  Base of the function objects (ContextFolder, InitializerFactory)
public abstract class AbstractLambda
{
}

package app.coroutines;

//  An element under InterceptorKey.INSTANCE; MERGE keeps it outermost
public interface ContinuationInterceptor extends ContextElement
{
}

/*
 * A no-argument, no-result action called through invoke().
 */
package app.window;

//  What OneShotRunner fires
public interface Callback
{
    void invoke();
}

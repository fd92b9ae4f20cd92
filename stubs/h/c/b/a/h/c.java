// Stand-in for an internal class of Google's data transport library (CCT backend; not served by the
// registry), under the name the app's code uses. Only the members the code calls.
package h.c.b.a.h;

/** A call that may throw: sends one request and returns its response. */
public interface c<TInput, TResult, TException extends Throwable> {
    TResult a(TInput input) throws TException;
}

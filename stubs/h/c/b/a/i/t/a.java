// Stand-in for an internal class of Google's data transport library (CCT backend; not served by the
// registry), under the name the app's code uses. Only the members the code calls.
package h.c.b.a.i.t;

/** Decides whether a request is sent again after a response. */
public interface a<TInput, TResult> {
}

/*
 * Empty abstract base type with no members, giving subclasses nothing beyond Object.
 */
package app.model;

public abstract class BaseAppModel {
}

/*
 * Empty marker interface; MenuAdapter casts its instance to MakerActivity when an item opens.
 */
package app.lists.ui;

public interface AppNewScreenListener {
}

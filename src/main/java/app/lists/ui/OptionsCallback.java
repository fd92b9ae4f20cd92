/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package app.lists.ui;

public interface OptionsCallback {
}

/*
 * Declares a single click callback that takes no arguments and returns nothing.
 */
package app.callback;

public interface ClickListener{
    void onClick();
}

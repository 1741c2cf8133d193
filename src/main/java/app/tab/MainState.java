package app.tab;

/**
 * A main-screen tab's state: the tab's position and whether it is shown.
 */
public class MainState {
    public int tab;

    public boolean shown;

    public MainState(int tab, boolean shown) {
        this.tab = tab;
        this.shown = shown;
    }
}

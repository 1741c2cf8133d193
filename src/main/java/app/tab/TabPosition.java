/*
 * Serializable value that holds a tab position and a sub-tab position, both mutable.
 */
package app.tab;

import java.io.Serializable;

public class TabPosition implements Serializable {
    /**
     * tab 位置
     */
    public int tab;

    /**
     * sub-tab 位置
     */
    public int subTab;

    public TabPosition(int tab, int subTab){
        this.tab = tab;
        this.subTab = subTab;
    }
}

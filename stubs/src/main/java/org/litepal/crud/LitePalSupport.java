/* Stand-in for LitePal's LitePalSupport (see org/litepal/LitePal.java): a row with an id, saved into memory. */
package org.litepal.crud;

import java.util.List;

public class LitePalSupport {
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Stores the row (a new id on the first save, else in place of the row of its id); the rows it refers to are saved by their own save(). */
    public boolean save() {
        synchronized (org.litepal.LitePal.class) {
            List<LitePalSupport> table = org.litepal.LitePal.table(getClass());
            if (baseObjId == 0) {
                baseObjId = org.litepal.LitePal.nextId();
                table.add(this);
            } else {
                table.replaceAll(row -> row.baseObjId == baseObjId ? this : row);
                if (!table.contains(this)) table.add(this);
            }
        }
        return true;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }
}

/* Stand-in for LitePal's FluentQuery (see LitePal.java): the rows of a class matching a where condition. */
package org.litepal;

import java.util.ArrayList;
import java.util.List;
import org.litepal.crud.LitePalSupport;

public class FluentQuery {
    private final String[] conditions;
    private String order;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** "column" or "column desc". */
    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        return find(type, false);
    }

    /** Copies of the matching rows, as a query reads rows afresh: a found object's changes stay out of the store. */
    @SuppressWarnings("unchecked")
    public <T> List<T> find(Class<T> type, boolean isEager) {
        List<T> out = new ArrayList<>();
        for (LitePalSupport row : rows(type)) out.add((T) LitePal.copy(row));
        return out;
    }

    /** The stored rows of [type] that match, in order. */
    @SuppressWarnings("unchecked")
    List<LitePalSupport> rows(Class<?> type) {
        List<LitePalSupport> out = new ArrayList<>();
        synchronized (LitePal.class) {
            String clause = conditions.length == 0 ? "" : conditions[0].trim();
            String[] parts = clause.isEmpty() ? new String[0] : clause.split("(?i)\\s+and\\s+");
            for (LitePalSupport row : LitePal.table(type)) {
                boolean match = true;
                for (int i = 0; i < parts.length && match; i++) {
                    String column = parts[i].split("=")[0].trim();
                    match = String.valueOf(LitePal.get(row, column)).equals(conditions[i + 1]);
                }
                if (match) out.add(row);
            }
        }
        if (order != null) {
            String[] o = order.trim().split("\\s+");
            boolean desc = o.length > 1 && o[1].equalsIgnoreCase("desc");
            out.sort((a, b) -> {
                int c = ((Comparable<Object>) LitePal.get(a, o[0])).compareTo(LitePal.get(b, o[0]));
                return desc ? -c : c;
            });
        }
        return out;
    }

    public <T> T findFirst(Class<T> type) {
        List<T> all = find(type);
        return all.isEmpty() ? null : all.get(0);
    }
}

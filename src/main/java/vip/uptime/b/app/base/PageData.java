/*
 * Holds one page of a backend list: the page number, page size, total count and the page's items,
 * with getters only.
 */
package vip.uptime.b.app.base;

import java.util.List;

/** One page of a list from the backend. */
public class PageData<T> {
    private int page;
    private int pageSize;
    private int total;
    private List<T> list;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}

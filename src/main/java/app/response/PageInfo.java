/*
 * Holds paging details from page_info: page size from pageper, plus item and page counts.
 */
package app.response;

import com.alibaba.fastjson.annotation.JSONField;

public class PageInfo {

    @JSONField(name = "pageper")
    public int pageSize;

    @JSONField(name = "item_count")
    public int itemCount;

    @JSONField(name = "page_count")
    public int pageCount;
}

/*
 * Captures ListResponse<GoodsDetail> so fastjson can rebuild the generic type at runtime.
 */
package app.api;

import com.alibaba.fastjson.TypeReference;

import app.model.GoodsDetail;
import app.response.ListResponse;

class PriceListType extends TypeReference<ListResponse<GoodsDetail>> {

}

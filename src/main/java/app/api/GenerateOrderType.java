/*
 * Captures DataResponse<PayOrder> so fastjson can rebuild the generic type at runtime.
 */
package app.api;

import com.alibaba.fastjson.TypeReference;

import app.model.PayOrder;
import app.response.DataResponse;

class GenerateOrderType extends TypeReference<DataResponse<PayOrder>> {
}

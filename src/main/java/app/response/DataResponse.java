/*
 * Adds a typed payload, read from the JSON key data.
 */
package app.response;

import com.alibaba.fastjson.annotation.JSONField;

public class DataResponse <T> extends BaseResponse {

    @JSONField(name = "data")
    public T data;

}

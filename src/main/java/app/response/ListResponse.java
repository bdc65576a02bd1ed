/*
 * Adds a list payload, read from the JSON array under key data.
 */
package app.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ListResponse<T>  extends BaseResponse {

    // 服务端返回的 list 数据
    @JSONField(name = "data")
    public ArrayList<T> data;

}

/*
 * Holds the fields every reply shares, mapped from the JSON keys result, msg and page_info.
 */
package app.response;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseResponse {

    // 响应结果的返回值 1: 成功
    @JSONField(name = "result")
    public int resultCode;

    // 服务端返回的提示信息
    @JSONField(name = "msg")
    public String message;

    @JSONField(name = "page_info")
    public PageInfo pageInfo;

    // 响应是否成功
    public boolean isSuccess() {
        return resultCode == 1;
    }
    /*result = 2为其它设备登陆*/
    public boolean isOtherLogin()  {
        // Any code other than 1 or 2 makes both checks false.
        return resultCode == 2;
    }

}

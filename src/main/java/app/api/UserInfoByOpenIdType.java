/*
 * Captures DataResponse<UserInfo> so fastjson can rebuild the generic type at runtime.
 */
package app.api;

import com.alibaba.fastjson.TypeReference;

import app.model.UserInfo;
import app.response.DataResponse;

class UserInfoByOpenIdType extends TypeReference<DataResponse<UserInfo>> {
}

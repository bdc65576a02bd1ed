/*
 * Gives fastjson the BaseResponse target type for the logout reply.
 */
package app.api;

import com.alibaba.fastjson.TypeReference;

import app.response.BaseResponse;

class LogoutType extends TypeReference<BaseResponse> {

}

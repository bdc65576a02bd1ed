/*
 * Captures DataResponse<String> so fastjson can rebuild the generic type at runtime.
 */
package app.api;

import com.alibaba.fastjson.TypeReference;

import app.response.DataResponse;

class CourseUpdateType extends TypeReference<DataResponse<String>> {

}

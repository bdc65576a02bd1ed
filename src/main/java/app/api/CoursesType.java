/*
 * Captures ListResponse<CourseWeekInfo> so fastjson can rebuild the generic type at runtime.
 */
package app.api;

import com.alibaba.fastjson.TypeReference;

import app.model.CourseWeekInfo;
import app.response.ListResponse;

class CoursesType extends TypeReference<ListResponse<CourseWeekInfo>> {

}

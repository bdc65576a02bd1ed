/*
 * Type token whose generic superclass carries DataResponse<AppConfig>, so fastjson can build the
 * nested AppConfig rather than a generic map.
 */
package app.api;

import app.model.AppConfig;
import app.response.DataResponse;

import com.alibaba.fastjson.TypeReference;

class ObjectResultType extends TypeReference<DataResponse<AppConfig>> {
    final ObjectResultCallback owner;

    ObjectResultType(ObjectResultCallback objectResultCallback) {
        this.owner = objectResultCallback;
    }
}

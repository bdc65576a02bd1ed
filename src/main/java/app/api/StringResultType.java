/*
 * Type token that carries DataResponse<String> through its generic superclass, so fastjson applies
 * the String type argument.
 */
package app.api;

import app.response.DataResponse;

import com.alibaba.fastjson.TypeReference;

class StringResultType extends TypeReference<DataResponse<String>> {
    final StringResultCallback owner;

    StringResultType(StringResultCallback stringResultCallback) {
        this.owner = stringResultCallback;
    }
}

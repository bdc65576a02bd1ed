/*
 * Type token for ListResponse without a type argument, used by ListCallback for every getList
 * reply.
 */
package app.net.api;

import app.response.ListResponse;

import com.alibaba.fastjson.TypeReference;

@SuppressWarnings("rawtypes")
class ListResultType extends TypeReference<ListResponse> {
    final ListCallback owner;

    ListResultType(ListCallback listCallback) {
        this.owner = listCallback;
    }
}

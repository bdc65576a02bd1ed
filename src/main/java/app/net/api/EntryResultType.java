/*
 * Type token for DataResponse with no type argument, used by EntryCallback for every getEntry
 * reply.
 */
package app.net.api;

import app.response.DataResponse;

import com.alibaba.fastjson.TypeReference;

@SuppressWarnings("rawtypes")
class EntryResultType extends TypeReference<DataResponse> {
    final EntryCallback owner;

    EntryResultType(EntryCallback entryCallback) {
        this.owner = entryCallback;
    }
}

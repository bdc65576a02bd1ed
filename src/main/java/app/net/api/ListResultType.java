package app.net.api;

import com.alibaba.fastjson.TypeReference;

@SuppressWarnings("rawtypes")
class ListResultType extends TypeReference {
    final ListCallback owner;

    ListResultType(ListCallback listCallback) {
        this.owner = listCallback;
    }
}

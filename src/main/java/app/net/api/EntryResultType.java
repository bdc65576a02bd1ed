package app.net.api;

import com.alibaba.fastjson.TypeReference;

@SuppressWarnings("rawtypes")
class EntryResultType extends TypeReference {
    final EntryCallback owner;

    EntryResultType(EntryCallback entryCallback) {
        this.owner = entryCallback;
    }
}

package cn.garbevel.library.net.rxjava;

import cn.garbevel.library.net.bean.Result;
import cn.garbevel.library.net.callbacks.DataExtractor;

import data.base.rx.result.model.optional.IndexedObserver;

/**
 * Singleton DataExtractor that takes the data field of a Result, passes it to
 * IndexedObserver.extract and returns what that call yields; the private constructor leaves
 * INSTANCE as the only instance.
 */
public final class ResultDataExtractor implements DataExtractor {

    public static final ResultDataExtractor INSTANCE = new ResultDataExtractor();

    @Override
    public Object getDataFromHttpResult(Result result) {
        return IndexedObserver.extract(result.getData());
    }

    private ResultDataExtractor() {
    }
}

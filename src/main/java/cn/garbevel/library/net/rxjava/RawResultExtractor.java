/*
 * Singleton DataExtractor that hands back the whole Result object unchanged, so callers receive
 * the raw result instead of its data.
 */
package cn.garbevel.library.net.rxjava;

import cn.garbevel.library.net.bean.Result;
import cn.garbevel.library.net.callbacks.DataExtractor;

public final class RawResultExtractor implements DataExtractor {

    public static final RawResultExtractor INSTANCE = new RawResultExtractor();

    @Override
    public Object getDataFromHttpResult(Result result) {
        return result;
    }

    private RawResultExtractor() {
    }
}

package cn.garbevel.library.net.callbacks;

import cn.garbevel.library.net.bean.Result;

/** Takes the value a caller wants out of a Result. */
public interface DataExtractor {

    Object getDataFromHttpResult(Result result);
}

package cn.lanvabex.lib.collect.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.garbevel.library.net.utils.Util;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.abtest.ArticleAdapter;
import cn.lanvabex.lib.collect.db.bean.CollectInfo;
import cn.lanvabex.lib.collect.model.CollectModel;

/**
 * Turns one event (name, data, experiments) into the row stored in the collect table. With no
 * experiments given, the event carries the experiments kept for reports. collect_body holds the
 * event as it is uploaded.
 */
public class DataUtils {

    public static CollectInfo changeCollectData(String ac, Map data, Map ab) {
        Map abMap = ab != null ? ab : new HashMap<>(ArticleAdapter.getInstance().getReportAbMap());
        Map dataMap = data != null ? data : new HashMap<>();
        CollectInfo info = new CollectInfo();
        info.setAc(ac);
        info.setData(JsonUtils.toJson(dataMap));
        info.setAb(JsonUtils.toJson(abMap));
        info.setT(CommonUtils.getCurrentTime());
        info.setChannel(CollectConfig.CHANNEL);
        info.setKey(CollectConfig.KEY);
        info.setMid(CollectConfig.MID);
        info.setUid(Util.getDevicesId());
        info.setToken(CollectConfig.TOKEN);
        Object type = dataMap.get("type");
        info.setType(type == null ? null : String.valueOf(type));
        CollectModel model = CollectModel.change(info);
        model.setLog_id(UUID.randomUUID().toString());
        info.setCollectBody(JsonUtils.toJson(model));
        return info;
    }
}

/*
 * Rebuilds the owner's selected experiment list from the selection saved in MMKV. Only saved
 * entries that still appear in getAllAbData with the same name and version are kept. Matches go
 * into getData without duplicates, and into the report map as name to version.
 * ArticleAdapter.saveToLocal then persists the result, and hasExp is set when anything matched.
 * When nothing is saved, the data list is replaced with an empty one and saved.
 */
package cn.lanvabex.lib.collect.abtest;

import android.text.TextUtils;

import cn.lanvabex.lib.collect.model.AbTestListMode;
import cn.lanvabex.lib.collect.model.AbTestListMode.DataBean.ExpsBean;
import cn.lanvabex.lib.collect.model.AbTestLocalModel;
import cn.lanvabex.lib.collect.utils.MmkvUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class AbTestLocalAcceptor implements Consumer<List<ExpsBean>> {

  public final ArticleAdapter owner;

  public void accept(List<AbTestListMode.DataBean.ExpsBean> msg) {
    try {
      AbTestLocalModel list = MmkvUtils
          .decodeParcelable("local_ab", "local_ab_finish",
              AbTestLocalModel.class);

      // 重置选择列表
      owner.getData().clear();
      // Both are cleared first, so entries missing from the current list do not survive from an
      // earlier run.
      owner.ensureReportAbMap().clear();

      if (list != null && list.getData().size() > 0) {
        // 源数据list
        List<ExpsBean> source = list.getData();
        for (int i = 0; i < source.size(); i++) {
          // 选择的某个数据 从sources
          ExpsBean bean = source.get(i);
          // Example: saved A/v1 and B/v2 against current A/v1 and B/v3 keeps only A, giving the
          // map {A: v1}.
          for (int j = 0; j < owner.getAllAbData().size(); j++) {
            AbTestListMode.DataBean.ExpsBean bean1 = owner.getAllAbData().get(j);
            // 源数据 对比本地缓存还在不在
            if (bean != null && bean1 != null
                && TextUtils.equals(bean.getExpName(), bean1.getExpName())
                && TextUtils.equals(bean.getVersion(), bean1.getVersion())) {

              if (!owner.getData().contains(bean1)) {
                owner.getData().add(bean1);
              }
              owner.ensureReportAbMap().put(bean1.getExpName(),
                  bean1.getVersion());
            }
          }
        }
        ArticleAdapter.saveToLocal(owner);
        if (owner.ensureReportAbMap().size() > 0) {
          ArticleAdapter.hasExp = true;
        }
      } else {
        owner.data = new ArrayList<>();
        ArticleAdapter.saveToLocal(owner);
      }
    } catch (OutOfMemoryError error) {
      // Whatever was matched before the error is still saved.
      ArticleAdapter.saveToLocal(owner);
    }
  }

  public AbTestLocalAcceptor(ArticleAdapter owner) {
    this.owner = owner;
  }
}

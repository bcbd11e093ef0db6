/*
 * Copies the account_bind_type intent extra into BindAccountActivity.accountBindType, keeping the
 * field's current value when the extra is absent.
 */
package cn.garbevel.bxtapp.bindPhone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `BindAccountActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)
    // Any target that is not a BindAccountActivity makes this cast throw.
    var substitute: BindAccountActivity = target as BindAccountActivity
    substitute.accountBindType = java.lang.Integer.valueOf(substitute.intent.getIntExtra("account_bind_type", substitute.accountBindType))

  }
}

/*
 * Applies a region chosen in the RegionAdapter to BindTelephoneFragment: it stores the country
 * code, re-evaluates the confirm button with it, then closes the picker dialog.
 */
package cn.garbevel.bxtapp.bindPhone

import cn.garbevel.bxtapp.bindPhone.data.Country
import cn.garbevel.bxtapp.bindPhone.region.RegionAdapter

class CountrySelectListener internal constructor(internal val fragment: BindTelephoneFragment) :
    RegionAdapter.RegionSelectListener {
    override fun onRegionSelected(bean: Country, position: Int) {
        BindTelephoneFragment.setCountryCode(fragment, bean.code)
        BindTelephoneFragment.refreshConfirmButton(fragment)
        BindTelephoneFragment.dismissDialog(fragment)
    }
}

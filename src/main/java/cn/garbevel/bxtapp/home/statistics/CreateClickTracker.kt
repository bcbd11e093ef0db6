/*
 * Reports a button click on the creator page through CollectManager. The event name is built from
 * the given title.
 */
package cn.garbevel.bxtapp.home.statistics

import cn.lanvabex.lib.collect.CollectManager

import com.app.base.statistical.EventTracker

class CreateClickTracker : EventTracker()
{
    companion object
    {
        @JvmStatic
        public fun trackCreateClick(title: String)
        {
            val page: String? = "creatorPage"
            // For the title poster, name becomes create_poster.
            val name: String? = "create_$title"
            val params = HashMap<String, Any>()
            // Both page and name are non-empty here, so both guards pass and the params always
            // carry page, type and name.
            if (!page.isNullOrEmpty())
            {
                params["page"] = page
            }
            params["type"] = "button"
            if (!name.isNullOrEmpty())
            {
                params["name"] = name
            }
            CollectManager.reportSimple("click", params)
        }
    }
}

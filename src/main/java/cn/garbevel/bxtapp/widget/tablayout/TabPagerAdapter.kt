package cn.garbevel.bxtapp.widget.tablayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of a tag pager over the caller's title and fragment lists; pages can be added and
 * removed while it is shown.
 */
class TabPagerAdapter(
    fm: FragmentManager,
    private val titles: MutableList<String>,
    private val fragments: MutableList<Fragment>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    // Pages are rebuilt after an add or remove, so the positions stay right.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun addPage(fragment: Fragment, title: String, index: Int) {
        fragments.add(index, fragment)
        titles.add(index, title)
        notifyDataSetChanged()
    }

    fun removePage(position: Int) {
        fragments.removeAt(position)
        titles.removeAt(position)
        notifyDataSetChanged()
    }

    fun clearPages() {
        fragments.clear()
        titles.clear()
        notifyDataSetChanged()
    }
}

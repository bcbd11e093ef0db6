package cn.garbevel.bxtapp.aichat.presentation

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the owner for its view model store. */
class ViewModelFragmentProducer1(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same instance every call, so the store is scoped to this fragment.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}

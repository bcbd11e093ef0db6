/*
 * Declares a Hilt entry-point fragment with no members of its own.
 */
package cn.garbevel.bxtapp.home.presentation.topic

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopicFragment : Hilt_TopicFragment()

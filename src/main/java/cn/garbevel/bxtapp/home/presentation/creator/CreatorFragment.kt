/*
 * Shows a two-column grid of creation cards for one source tag, which is read from the fragment
 * arguments. Cards come either from a list handed to newInstance or from aiViewModel.listCreation,
 * and both paths end in setUpRecyclerView, which sets the click handler and pushes cardList into
 * the adapter. Observers registered in onPostInit reload the list: the "custom" tag reloads on
 * receive_add_creator events and the "all" tag reloads on logout. The stored flag
 * key_creator_refresh links clicks to resumes: a card click on a tag that is not auto-refresh sets
 * it, and an auto-refresh tag fetches again in onResume and clears it.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import cn.garbevel.bxtapp.aichat.dpToPxForFragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.data.model.CreationData
import cn.garbevel.bxtapp.home.statistics.CreateClickTracker
import cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorViewModel
import cn.garbevel.bxtapp.home.util.SpaceItemDecoration
import cn.garbevel.bxtapp.home.util.Util
import cn.garbevel.bxtapp.main.R
import com.app.base.AppContext
import com.app.base.livedata.base.ResourceLiveBus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_creator.*
import app.log.AppLogger as Logger
import javax.inject.Inject

@AndroidEntryPoint
class CreatorFragment : Hilt_CreatorFragment<CardData>() {
    @Inject
    lateinit var mainNavigator: AppNavigator
    private val aiViewModel by activityViewModels<AICreatorViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private var cardList: List<CardData> = emptyList()
    /**
     * Empty when there are no arguments or the key is missing, and loadCreationData then returns
     * at once.
     */
    private val sourceTag: String get() = arguments?.getString("source_tag").orEmpty()

    companion object {
        /**
         * The tag is kept in the fragment arguments, so a recreated page still loads; the list is
         * a plain field. A non-empty list lets the first load skip the network fetch.
         */
        fun newInstance(tag: String, dataList: List<CardData> = emptyList()): CreatorFragment {
            return CreatorFragment().apply {
                arguments = bundleOf("source_tag" to tag)
                this.cardList = dataList
            }
        }
    }

    override fun getViewContent(): Any {
        return R.layout.fragment_creator
    }

    override fun onPostInit() {
        // The same key string is passed to listCreation below; events on it stop the loading and
        // refresh state and show the error.
        ResourceLiveBus.observeResource("CreatorFragment")
            .observe(this, Observer { restTable ->
                dismissLoading()
                if (isRefreshing()) loadFinish()
                Util.showError(restTable)
            })
        // The tag is compared with two different literals, so at most one of these two reload
        // observers is registered.
        if ("custom" == sourceTag) {
            AppBus.channel<CreationData>("receive_add_creator")
                .observe(this, Observer {
                    loadCreationData(true)
                })
        }
        if ("all" == sourceTag) {
            AppBus.observeLogout()
                .observe(this, Observer<Boolean> {
                    Logger.debug("<<<<<<<<<<receiveLogout")
                    loadCreationData(true)
                })
        }
    }

    private fun loadCreationData(isRefresh: Boolean) {
        if (sourceTag.isEmpty()) return

        // Reuse the preset list unless a refresh is requested
        if (cardList.isNotEmpty() && !isRefresh) {
            setUpRecyclerView()
            return
        }

        // The callback ends the refresh even when nothing comes back. A null or empty item list
        // keeps the old cardList and leaves the grid as it was.
        aiViewModel.listCreation("CreatorFragment", sourceTag) { it ->
            loadFinish()
            val card = it.items
            if (!card.isNullOrEmpty()) {
                cardList = card
                if ("all" == sourceTag) {
                    // Only the "all" tag caches the whole response under config_creators.
                    AppContext.storageManager.stableStorage().put("config_creators", it)
                }
                setUpRecyclerView()
            }
        }
    }

    override fun onStartLoad() {
        // When isRefreshing() is true, the preset list is skipped and a fetch runs.
        loadCreationData(isRefreshing())
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        registerAdapter(creatorAdapter)

        // On first load with a preset list from newInstance, this only builds the grid and sends
        // no request.
        loadCreationData(isRefresh = false)
    }

    private fun setUpRecyclerView() {
        creatorAdapter.setItemClickListener(object : CreatorItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: CardData) {
                // A click on a tag that is not auto-refresh marks the auto-refresh tabs as stale,
                // and those tabs read this flag in onResume.
                if (!Util.isAutoRefreshTag(sourceTag)) {
                    AppContext.storageManager.stableStorage().putBoolean("key_creator_refresh", true)
                }
                CreateClickTracker.trackCreateClick(item.title)
                AppBus.postItemClick(1)
                mainViewModel.sendCardClick(item.ty)
                // Cards with an image config open the drawing screen, and all other cards open the
                // article screen.
                if (item.imgConfig != null) {
                    mainNavigator.showAiDrawFragment(item)
                } else {
                    mainNavigator.openMyArticle(item)
                }
            }
        })

        rvCreatorList.layoutManager = GridLayoutManager(requireContext(), 2)
        rvCreatorList.setAdapter(creatorAdapter)
        // This method runs after every load, so the count check stops a second spacing decoration
        // from being added on each refresh.
        if (rvCreatorList.itemDecorationCount == 0) rvCreatorList.addItemDecoration(
            SpaceItemDecoration(
                dpToPxForFragment(75)
            )
        )

        // With an empty list, the adapter keeps whatever items it already shows.
        if (cardList.isNotEmpty()) {
            creatorAdapter.replaceItems(cardList)
        }
    }


    override fun onResume() {
        super.onResume()
        if (Util.isAutoRefreshTag(sourceTag)) {
            if (AppContext.storageManager.stableStorage().getBoolean("key_creator_refresh", false)) {
                loadCreationData(isRefresh = true)
                // The flag is cleared once the reload starts, so later resumes do not fetch again
                // until another click sets it.
                AppContext.storageManager.stableStorage().putBoolean("key_creator_refresh", false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Built on first use in initView; requireContext needs the fragment to be attached at that
     * point.
     */
    private val creatorAdapter: CreatorItemAdapter by lazy {
        CreatorItemAdapter(requireContext())
    }
}

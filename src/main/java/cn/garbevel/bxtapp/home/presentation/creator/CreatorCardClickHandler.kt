/*
 * Handles a tap on a creator card. It sets the creator refresh flag in stable storage, tracks the
 * click by title, posts item click 1 on the bus and reports the card's ty to the view model, then
 * navigates.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.home.statistics.CreateClickTracker
import com.app.base.AppContext

class CreatorCardClickHandler(private val fragment: SearchFragment) : CreatorItemAdapter.OnItemClickListener{
    override fun onItemClick(position: Int, mData: CardData) {
        AppContext.storageManager.stableStorage().putBoolean("key_creator_refresh", true)
        CreateClickTracker.trackCreateClick(mData.title)
        AppBus.postItemClick(1)

        fragment.viewModel.sendCardClick(mData.ty)

        // A card with an image config opens the AI drawing screen; any other card opens the
        // article screen with the same card data.
        if(mData.imgConfig!=null){
            fragment.mainNavigator.showAiDrawFragment(mData)
        }else{
            fragment.mainNavigator.openMyArticle(mData)
        }
    }
}

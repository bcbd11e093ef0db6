/*
 * Runs the assistant requests on the io scheduler and delivers their results on the main thread.
 * autoDispose ties each subscription to this view model. Results go to the lambda the caller
 * passes in rather than to LiveData. For add and delete, a failure is shown through Util.showError
 * and the lambda is not called. listAssistantByTag calls its lambda on both success and failure,
 * and on failure the error message is carried inside a CardDataList.
 */
package cn.garbevel.bxtapp.home.presentation.assistant.data

import androidx.hilt.lifecycle.ViewModelInject
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.data.model.CardDataList
import cn.garbevel.bxtapp.home.util.Util
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.app.base.data.app.AppDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AssistantViewModel
@ViewModelInject constructor(
        val appDataSource: AppDataSource,
        private val repository: AssistantRepository):RxViewModel(){



    fun addAssistant(title: String, assistant: String, resp: (CardData) -> Unit) {
        repository.addAssistant(title, assistant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    // An absent result is replaced by a default CardData, so resp still runs when
                    // the server returns no payload.
                    resp(it.orElse(CardData()))
                },{
                    Util.showError(Resource.error<Any>(it))
                })
    }

    fun deleteAssistant(ty: Int, resp: () -> Unit) {
        repository.deleteAssistant(ty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    // resp takes no arguments, so the response body of a delete is ignored.
                    resp()
                },{
                    Util.showError(Resource.error<Any>(it))
                })
    }

    // limit defaults to 50, but because it comes before tag, a caller that leaves it out must pass
    // tag and onResp by name.
    fun listAssistantByTag(cursor: String, limit: Int = 50, tag:String, onResp: (CardDataList) -> Unit) {
        val param= mapOf(Pair("cursor",cursor), Pair("limit",limit),
                Pair("tag",tag))
        repository.listAssistantByTag(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    onResp(it.orElse(CardDataList()))
                },{
                    // A failure with a null message is reported as "error", so callers can tell
                    // success from failure by the error field.
                    onResp(CardDataList(error = it.message?:"error"))
                })
    }

}

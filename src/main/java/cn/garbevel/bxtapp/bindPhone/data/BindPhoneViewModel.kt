/*
 * Drives phone binding. Each method subscribes to a BindPhoneRepository call and reports the
 * result in one of three ways: through a callback, through a returned LiveData, or through a bus
 * channel keyed by a tag the caller supplies. A successful bind copies the new phone number into
 * the saved user and posts true on the "receiver_bind_success" channel. Most failures show a
 * centered message.
 */
package cn.garbevel.bxtapp.bindPhone.data

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.garbevel.bxtapp.bindPhone.track.PageTracker
import cn.garbevel.bxtapp.bindPhone.events.BindPhoneBus
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.android.base.rx.RxLiveData
import com.app.base.AppContext
import com.app.base.data.IS_PHONE_BIND
import com.app.base.data.models.User
import com.app.base.livedata.base.DefaultLiveBus
import com.app.base.livedata.base.ResourceLiveBus
import com.app.base.widget.dialog.BaseTipsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BindPhoneViewModel @ViewModelInject constructor(
    private val bindPhoneRepository: BindPhoneRepository
) : RxViewModel() {

    /**
     * Refreshes the saved user from the server but keeps the local sk and token, because the
     * fetched user replaces the stored one. If no user is logged in, it returns at once and never
     * calls resp. Otherwise resp runs after both success and failure.
     */
    fun getUser(resp: () -> Unit) {
        if (!AppContext.accessor.appDataSource.userLogined()) {
            return
        }
        autoDispose(
            bindPhoneRepository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
            .subscribe({

                // An empty result falls back to a default User(), which is then saved with the
                // current sk and token.
                val dt = it.orElse(User())

                val tempUser = AppContext.accessor.appDataSource.user()

                if (dt != null) {
                    dt.sk = tempUser.sk
                    dt.token = tempUser.token

                    AppContext.accessor.appDataSource.let {
                        it.saveUser(dt)
                    }
                }

                resp()
            }, {
                resp()
            })
    }

    /**
     * Passes the bind status to resp and falls back to a default IsPhoneBind() when the result is
     * empty.
     */
    fun isBindPhoneNum(tag: String, resp: (IsPhoneBind) -> Unit) {
        autoDispose(bindPhoneRepository.isBindPhoneNum())
            .subscribe({

                resp(it.orElse(IsPhoneBind()))

            }, {
                // On failure resp is not called; the error is sent to ResourceLiveBus under tag
                // instead.
                ResourceLiveBus.postResource(Resource.error(it), tag)
            })
    }

    /**
     * Binds the phone with a token and, on success, stores the returned phone_number on the saved
     * user. Both outcomes are posted as a Boolean on "receiver_bind_success": true on success,
     * false on failure.
     */
    fun bindPhoneByUMToken(um_token: String) {
        autoDispose(
            bindPhoneRepository.bindPhoneByUMToken(BindPhoneByUMTokenRequest(um_token))
        ).subscribe({

            val info: PhoneInfo?

            info = it.orElse(PhoneInfo())

            AppContext.accessor.appDataSource.let {
                val currentUser = it.user()
                // Both the copy, which is the one saved, and the object returned by user() receive
                // the new number.
                val user = currentUser.copy(phone = info!!.phone_number)
                currentUser.phone = info.phone_number
                it.saveUser(user)
            }

            DefaultLiveBus.channel<Boolean>("receiver_bind_success").postValue(true)

        }, {

            BaseTipsManager.showCenterMessage(it.localizedMessage)
            DefaultLiveBus.channel<Boolean>("receiver_bind_success").postValue(false)

        })
    }


    /**
     * The returned LiveData receives the request's Resource states through RxLiveData. On
     * completion, true is also posted on the BindPhoneBus "receiver_send_code_success" channel,
     * and an error shows a centered message.
     */
    fun sendVerificationCode(country_code: Int, phone_number: String, type: Int): MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        RxLiveData.subscribeWithLiveData(
            bindPhoneRepository.sendVerificationCode(
                SendVerificationRequest(
                    country_code,
                    phone_number,
                    type
                )
            ).doOnComplete {
                BindPhoneBus.channel<Boolean>("receiver_send_code_success").postValue(true)
            }.doOnError {
                BaseTipsManager.showCenterMessage(it.localizedMessage)
            },
            data
        )
        return data
    }

    /**
     * On completion, saves phone_number on the user, sets IS_PHONE_BIND in stable storage and
     * posts true on "receiver_bind_success". Unlike the token path, a failure posts nothing on
     * that channel; it is reported to PageTracker and shown as a message instead.
     */
    fun bindPhoneByVerificationCode(
        country_code: Int,
        phone_number: String,
        type: Int,
        verification_code: String
    ): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        RxLiveData.subscribeWithLiveData(
            bindPhoneRepository.bindPhoneByVerificationCode(
                BindByVerificationCodeRequest(
                    country_code,
                    phone_number,
                    type,
                    verification_code
                )
            ).doOnComplete {
                AppContext.accessor.appDataSource.let {
                    val currentUser = it.user()
                    val user = currentUser.copy(phone = phone_number)
                    currentUser.phone = phone_number
                    it.saveUser(user)
                }
                AppContext.accessor.storageManager.stableStorage()
                    .putBoolean(IS_PHONE_BIND, true)
                DefaultLiveBus.channel<Boolean>("receiver_bind_success").postValue(true)
            }.doOnError {
                //埋点绑定失败
                PageTracker.reporter.trackShow(
                    "phoneNoBindingPage",
                    it.localizedMessage
                )
                BaseTipsManager.showCenterMessage(it.localizedMessage)
            },
            data
        )
        return data
    }


    /**
     * Success is posted on a channel named by the tag plus the CheckBindPhoneResp class name, so
     * observers must build the same key. Errors go to the plain tag.
     */
    fun checkBindPhone(tag: String, country_code: Int, old_phone_num: String) {
        autoDispose(
            bindPhoneRepository.checkBindPhone(
                CheckBindPhoneRequest(
                    country_code,
                    old_phone_num
                )
            )
        ).subscribe({

            // For example, tag "edit" gives the channel
            // "editcn.garbevel.bxtapp.bindPhone.data.CheckBindPhoneResp".
            ResourceLiveBus.channel<Any>(tag + CheckBindPhoneResp::class.java.name).postValue(
                it.orElse(CheckBindPhoneResp())
            )

        }, {

            ResourceLiveBus.postResource(Resource.error(it), tag)

        })
    }


    /**
     * Uses the same keying as checkBindPhone, with the java.util.ArrayList class name appended to
     * the tag. An empty result posts an empty list.
     */
    fun getCountryCode(tag: String) {
        autoDispose(bindPhoneRepository.getCountryCode())
            .subscribe({

                ResourceLiveBus.channel<Any>(tag + ArrayList::class.java.name).postValue(
                    it.orElse(arrayListOf<CountryList>())
                )

            }, {

                ResourceLiveBus.postResource(Resource.error(it), tag)

            })
    }
}

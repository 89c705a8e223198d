/*
 * Debounces follow and unfollow toggles for one seller and turns the use case results into
 * LiveData state. updateSeller seeds followState. toggleVelraZo and requestFollow cancel any
 * pending job and post a seller id to followRequests after 650 ms. requestResults runs the toggle
 * use case for each id it receives. toggleResults flips the stored flag on success and maps each
 * result to a toggle output. followEvents republishes every followState change, overlaid with the
 * repository's stored state.
 */
package com.mobile.products.velrazo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.livedata.SingleEventLiveData
import app.recent.tracking.VelraZoHolder
import com.mobile.authenticator.Authenticator
import com.mobile.domain.model.seller.Seller
import com.mobile.jdomain.common.Resource
import com.mobile.products.velrazo.VelraZoContract.VelraZoOutput
import com.mobile.products.velrazo.VelraZoContract.VelraZoOutput.FollowEvent.IsCalnoLor
import com.mobile.products.velrazo.VelraZoContract.VelraZoOutput.ToggleOutput.ToggleVelraZoWarning
import com.mobile.products.velrazo.VelraZoContract.VelraZoOutput.ToggleOutput.ToggleHandled
import com.mobile.tracking.gtm.AppTracker
import follow.model.SellerFollowResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sellers.VelraZoView
import kotlin.coroutines.CoroutineContext

class VelraZoProvider(
        private val toggleVelraZoUseCase: VelraZoHolder,
        private val fetchAlreadySellerFollowedUseCase: velrazo.VelraZoHolder,
        coroutineContextProvider: CoroutineDispatcher,
        private val authenticator: Authenticator
) : CoroutineScope {

    /**
     * followState points to this same instance, so a post through either name reaches the same
     * observers.
     */
    internal val mutableFollowState = MutableLiveData<VelraZoView>()

    val followState: MutableLiveData<VelraZoView> = mutableFollowState

    override val coroutineContext: CoroutineContext = coroutineContextProvider

    /**
     * Set by updateSeller; when it is null, followEvents skips the repository lookup.
     */
    internal var seller: Seller? = null
    private var trackingSource: String? = null

    /**
     * Receives a seller id once the debounce delay has passed; requestResults reacts to each id.
     */
    private val followRequests = SingleEventLiveData<Long?>()


    private val requestResults = MediatorLiveData<Resource<SellerFollowResponse>>().apply {
        addSource(followRequests) { sellerId ->
            sellerId?.let {
                launch {
                    // The use case gets the flag held at request time, defaulting to false, not
                    // the flag passed to toggleVelraZo; every Resource it emits is posted.
                    val currentIsFollowed = followState.value?.isFollowed ?: false
                    toggleVelraZoUseCase.setFollowState(sellerId, currentIsFollowed)
                        .collect {
                            postValue(it)
                        }
                }
            }
        }
    }

    /**
     * The pending debounce job; cancelling it drops a request that has not been posted yet.
     */
    private var followJob: Job? = null

    val toggleResults: LiveData<VelraZoOutput.ToggleOutput> = requestResults.map {
        if (it.isSuccess) {
            mutableFollowState.value?.let { velraZoView ->
                val isFollowed = !velraZoView.isFollowed
                val newTotalFollowers = it.data?.seller?.totalFollowers
                mutableFollowState.postValue(VelraZoView(isFollowed, newTotalFollowers))
                val source = trackingSource ?: ""
                if (isFollowed) AppTracker.instance.trackVelraZo(source) else AppTracker.instance.trackUnfollowSeller(source)
            }
        } else if (it.isError) {
            // On error the unchanged value is reposted so observers redraw the previous state.
            mutableFollowState.postValue(mutableFollowState.value)
        }

        // An error with code 231 yields ToggleHandled; every other result, success included,
        // becomes ToggleVelraZoWarning.
        if (it.isError && it.code == 231) {
            mutableFollowState.postValue(mutableFollowState.value)
            return@map ToggleHandled
        }

        return@map ToggleVelraZoWarning(Resource.copyWithData(it, it.data))
    }

    val followEvents: MediatorLiveData<VelraZoOutput.FollowEvent> =
            MediatorLiveData<VelraZoOutput.FollowEvent>().apply {
                this@VelraZoProvider.followState.let {
                    addSource(it) { velraZoView ->
                        seller?.let {s ->
                           val stateInRepo = fetchAlreadySellerFollowedUseCase.repository.getVelraZoView(s.id)
                            stateInRepo?.let { state ->
                                velraZoView.isFollowed = state.isFollowed
                                velraZoView.totalFollowers = stateInRepo.totalFollowers
                            }
                        }

                        // Posts even when there is no seller or no stored state, leaving the view
                        // unchanged.
                        postValue(IsCalnoLor(velraZoView))
                    }

                }
            }


    fun updateSeller(seller: Seller?, tp: String) {
        // A null seller yields not followed with a null follower count.
        val isFollowed = seller?.isFollowed ?: false
        val totalFollowers = seller?.totalFollowers
        this.mutableFollowState.postValue(VelraZoView(isFollowed, totalFollowers))
        this.seller = seller
        this.trackingSource = tp
    }

    fun toggleVelraZo(sellerId: Long, isFollowed: Boolean, triggerLoginRedirect: Unit.() -> Unit) {
        // When logged out, the current state is reposted to reset the view and the redirect runs;
        // no request is scheduled.
        if (!authenticator.isLoggedIn()) {
            this.mutableFollowState.postValue(followState.value)
            triggerLoginRedirect(Unit)
            return
        }
        val currentState = followState.value
        // For example, with current followed true and requested false, a request is scheduled;
        // matching flags cancel any pending request, so two toggles within 650 ms send nothing.
        if (currentState?.isFollowed != isFollowed) {
            followJob?.cancel()
            followJob = launch {
                delay(650)
                followRequests.postValue(sellerId)
            }
        } else {
            followJob?.cancel()
        }
    }

    fun requestFollow(seller: Seller?) {
        // The state is reset to not followed, keeping the follower count, before a null seller
        // stops the call.
        mutableFollowState.postValue(VelraZoView(isFollowed = false, totalFollowers = followState.value?.totalFollowers))
        if (seller == null) {
            return
        }
        followJob?.cancel()
        followJob = launch {
            delay(650)
            followRequests.postValue(seller.id)
        }
    }
}

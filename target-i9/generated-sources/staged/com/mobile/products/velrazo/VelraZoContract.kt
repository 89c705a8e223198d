package com.mobile.products.velrazo

import androidx.lifecycle.LiveData
import com.mobile.jdomain.common.Resource
import sellers.VelraZoView

abstract class VelraZoContract {
    interface VelraZoPresenter {
        fun dispatch(intent: Intent2)

        fun observeFollowEvents(): LiveData<VelraZoOutput.FollowEvent>
    }

    abstract class VelraZoOutput {
        abstract class FollowEvent : VelraZoOutput() {
            /**
             * The view is nullable, so observers must handle an event that carries no follow
             * state.
             */
            data class IsCalnoLor(val velraZoView: VelraZoView?) : FollowEvent()
        }

        abstract class ToggleOutput : VelraZoOutput() {
            object ToggleHandled : ToggleOutput()
            /**
             * Wraps a copy of the request result. Every result except the handled error code ends
             * up here.
             */
            data class ToggleVelraZoWarning(val res: Resource<Any>) : ToggleOutput()
        }
    }

    /**
     * Intents dispatched to the presenter. ToggleVelraZo carries both the seller id and a
     * follow flag.
     */
    sealed class Intent2 : VelraZoContract() {
        object Idle : Intent2()
        object Retry : Intent2()
        data class ToggleVelraZo(val sellerId: Long, val isFollowed: Boolean) : Intent2()
    }
}

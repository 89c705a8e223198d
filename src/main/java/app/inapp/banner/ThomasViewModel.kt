package app.inapp.banner

import android.view.View

import androidx.lifecycle.ViewModel

import com.urbanairship.UALog
import com.urbanairship.android.layout.ModelFactoryException
import com.urbanairship.android.layout.environment.ModelEnvironment
import com.urbanairship.android.layout.model.BaseModel
import com.urbanairship.android.layout.reporting.DisplayTimer

import event.EventHandler

import info.ViewInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import model.LegacyBannerEvent
import model.ModelFactory

import state.ActionRunner
import state.LayoutState
import state.PermissionsReporter

/**
 * Retains the layout model and its environment for banner rendering.
 */
class ThomasViewModel : ViewModel() {
    @JvmField
    val viewId = View.generateViewId()
    var environment: ModelEnvironment? = null
    var model: BaseModel<*, *>? = null

    /**
     * Called when viewmodel is to be destroyed and signals the retained model environment to be
     * destroyed.
     */
    override fun onCleared() {
        UALog.v("Lifecycle: CLEARED")
        // Cancellation runs only if an environment was created; otherwise clearing does nothing.
        environment?.let {
            val job = it.e
            //force finish on destroyed coroutines
            job?.cancel()
        }
    }

    fun getViewId(): Int {
        return viewId
    }

    companion object {
        /**
         * Retain same model environment when recreating.
         *
         * @param viewModel ViewModel
         * @param reporter PermissionsReporter
         * @param listener LegacyBannerEvent
         * @param timer DisplayTimer
         *
         * @return ModelEnvironment
         */
        @JvmStatic
        fun createModelEnvironment(
            viewModel: ThomasViewModel,
            reporter: PermissionsReporter,
            listener: LegacyBannerEvent,
            timer: DisplayTimer
        ): ModelEnvironment {
            // The environment is built once and reused while the view model lives; later calls
            // ignore the new reporter, listener and timer.
            val layoutState = LayoutState.DEFAULT
            var environment = viewModel.environment

            if (environment == null) {
                // Main-thread scope with a SupervisorJob, so one failed child coroutine does not
                // cancel the others.
                CoroutineScope(Dispatchers.Main + SupervisorJob())
                    .also {
                        environment = ModelEnvironment(layoutState, reporter, ActionRunner(listener), timer, it, com.urbanairship.android.layout.environment.a_2(0), EventHandler(it))
                        viewModel.environment = environment
                    }
            }
            return environment!!
        }

        /**
         * Retain same model when recreating.
         *
         * @param viewModel ThomasViewModel
         * @param viewInfo ViewInfo
         * @param environment ModelEnvironment
         *
         * @return BaseModel<*, *>
         */
        @JvmStatic
        @Throws(ModelFactoryException::class)
        fun getOrCreateModel(
            viewModel: ThomasViewModel,
            viewInfo: ViewInfo,
            environment: ModelEnvironment
        ): BaseModel<*, *> {
            val factory: ModelFactory = ModelFactory()
            var model = viewModel.model
            // Created once per view model. Later calls return the stored model and ignore viewInfo
            // and environment. A factory failure leaves model null, so the next call retries.
            if (model == null) {
                model = factory.create(viewInfo, environment)
                viewModel.model = model
            }
            return model
        }
    }
}

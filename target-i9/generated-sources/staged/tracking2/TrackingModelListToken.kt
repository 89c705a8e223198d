package tracking2

import com.google.gson.reflect.TypeToken
import com.mobile.jdomain.model.tracking.TrackingModel

/**
 * Subclassing TypeToken keeps the generic element type, so Gson can deserialize an
 * ArrayList<TrackingModel>.
 */
class TrackingModelListToken : TypeToken<ArrayList<TrackingModel>>()

package holders

import com.mobile.jdb.MallDatabase

/**
 * Holds the Room database that the DI graph opens ("mall.db"), for code that reaches it through
 * MallDatabase.getInstance().
 */
object MallDatabaseHolder {
    lateinit var mallDatabase: MallDatabase
}

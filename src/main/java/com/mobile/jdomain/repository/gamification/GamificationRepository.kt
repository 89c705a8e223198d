/*
 * Keeps one in-memory game record in step with a local database table, and decides whether the
 * user may play or should see the intro. Building the repository launches a load of the stored
 * record on the injected dispatcher. canUserPlay waits for that load, then compares the record
 * with the content repository's config and rebuilds or resets it. A click starts a countdown: it
 * stamps an end time, works out a restart time from the playAfter text and writes the record back.
 * Times in the record are epoch seconds, and only getRemainingTimeMillis converts them to
 * milliseconds.
 */
package com.mobile.jdomain.repository.gamification

import androidx.lifecycle.MutableLiveData
import app.config.entity.GameOneEntity
import app.dao.GamificationDao as GamificationContentDao
import app.db.dao.GameOneDao
import valsadex.GamificationDTO
import com.mobile.jdomain.repository.tallevik.gamification.GamificationContentRepository
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GamificationRepository(
    private val gameOneDao: GameOneDao,
    private val gamificationContentDAO: GamificationContentDao,
    dispatcher: CoroutineDispatcher
) : CoroutineScope {
    /**
     * Shared mutable state that every method reads; it is null until the init load finishes or
     * when nothing is stored, and destroyGamification sets it back to null.
     */
    var gameConfig: GameOneEntity? = null
        private set
    /**
     * Backs coroutineContext, so each bare launch here runs on the injected dispatcher, which is
     * Dispatchers.IO when the repository is built through getInstance.
     */
    private val scope = CoroutineScope(dispatcher)
    /**
     * This class only ever posts false, and only from canUserPlay when the record is rebuilt or
     * reset.
     */
    val playableLiveData = MutableLiveData<Boolean>()
    private val loadJob: Job

    init {
        // canUserPlay joins this job before reading gameConfig, so it does not see the null that
        // exists before the load.
        loadJob = launch {
            gameConfig = gameOneDao.getGameOne()
        }
    }

    /**
     * Get the remaining count down time
     */
    fun getRemainingTimeMillis() : Long{
        // Example: endOfCampaignTime 1000 and a current time of 940 s give 60, returned as 60000
        // ms. A missing record or end time gives 0, and an end time already past gives a negative
        // value.
        val diff = gameConfig?.endOfCampaignTime?.let {
            it - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        } ?: 0L
        return TimeUnit.SECONDS.toMillis(diff)
    }

    /**
     * Figuring out if user can play the Gamification module
     * or display game intro screen
     *
     * user 'isCountdownActive' as game has not finished
     * user 'hasConfigChanged' to check if the config has changed in the CMS and start game as necessary
     * user 'gameRestart' to reset the user's game when he reaches that time
     */
    suspend fun canUserPlay() : Boolean{
        loadJob.join()
        val config = GamificationContentRepository.getInstance(gamificationContentDAO).getGamificationContent()
        // No countdown running and the CMS config differs from the stored one
        if (!isCountdownActive() && hasConfigChanged(config)) {
            playableLiveData.postValue(false)
            return loadGameConfigs()
        }
        // No record, or a record without gameRestart, counts as playable.
        val restartTarget = gameConfig?.gameRestart ?: return true
        // Once the restart time has passed, the record is reset and reloaded, and this returns
        // true whatever loadGameConfigs reports.
        if (restartTarget < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())){
            playableLiveData.postValue(false)
            resetGameConfig()
            loadGameConfigs()
            return true
        }

        // A restart time still in the future means not yet playable.
        return false
    }

    /**
     * Deletes every stored game in a child coroutine and clears gameConfig without waiting for
     * that deletion.
     */
    fun destroyGamification(){
        launch {
            this@GamificationRepository.launch {
                launch {
                    gameOneDao.deleteAllGames()
                }
            }
            gameConfig = null
        }
    }

    /**
     * Changes the held object in place, so gameConfig reads as inactive with end time 0 straight
     * away; gameRestart is kept, and the object is then persisted.
     */
    fun resetGameConfig(){
        gameConfig?.isGameActive = false
        gameConfig?.endOfCampaignTime = 0
        gameConfig?.let { gameConfig ->
            launch {
                launch {
                    val cleared = this@GamificationRepository.launch {
                        launch {
                            gameOneDao.deleteAllGames()
                        }
                    }
                    this@GamificationRepository.launch {
                        launch {
                            // The second write waits for the first deletion job before it deletes
                            // again and inserts, so the insert lands after that delete.
                            cleared.join()
                            gameOneDao.deleteAllGames()
                            gameOneDao.insertGames(*arrayOf(gameConfig))
                        }
                    }
                }
            }
        }
    }


    /**
     * True only when an end time is set and is later than the current epoch second; after
     * resetGameConfig sets the end time to 0, this reads false.
     */
    fun isCountdownActive() = gameConfig?.endOfCampaignTime != null
            && (gameConfig?.endOfCampaignTime ?: 0) > TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    /**
     * An active game never counts as changed. When isGameActive is set, any difference in
     * playAfter against startAfter, campaignTime or target is a change.
     */
    fun hasConfigChanged(config: GamificationDTO?) : Boolean {
        if (gameConfig?.isGameActive == true) return false
        return if (gameConfig?.isGameActive != null) {
            if (config?.playAfter != gameConfig?.startAfter) true
            else if (config?.campaignTime != gameConfig?.campaignTime) true
            else if (config?.target != gameConfig?.target) true
            else false
        } else {
            // Example: no stored record and a CMS config present gives true; both absent gives
            // false.
            config != null && gameConfig == null
        }
    }

    /**
     * Load gamification configs and save them to the local db
     */
    suspend fun loadGameConfigs() : Boolean {
        val config = GamificationContentRepository.getInstance(gamificationContentDAO).getGamificationContent()
        if (hasConfigChanged(config)) {
            // The fresh record starts inactive, with no end or restart time, and copies playAfter
            // into startAfter.
            val newConfig = GameOneEntity(
                isGameActive = false,
                endOfCampaignTime = null,
                campaignTime = config?.campaignTime,
                startAfter = config?.playAfter,
                gameRestart = null,
                target = config?.target
            )
            // gameConfig is replaced at once, while the database write runs in a launched
            // coroutine that this method does not wait for.
            gameConfig = newConfig
            launch {
                launch {
                    gameOneDao.deleteAllGames()
                    gameOneDao.insertGames(*arrayOf(newConfig))
                }
            }
        }

        // Without a restart time, only a fresh record is playable, meaning no end time and
        // inactive; the record built just above returns true.
        val restartTarget = gameConfig?.gameRestart ?: return gameConfig?.endOfCampaignTime == null && gameConfig?.isGameActive == false
        return restartTarget < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    }

    /**
     * Called to start the countdown on playGameOne click
     */
    suspend fun processGamificationClick() {
        val config = GamificationContentRepository.getInstance(gamificationContentDAO).getGamificationContent()
        // Nothing changes when there is no record or no campaignTime.
        val field = gameConfig ?: return

        // from now on, the period of the countdown will be added to the endOfCampaignTime
        val campaignTimeSeconds = field.campaignTime ?: return
        // Example: a current time of 1_000_000 s and a campaignTime of 3600 give an end of
        // 1_003_600.
        gameConfig?.endOfCampaignTime =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + campaignTimeSeconds
        gameConfig?.isGameActive = true

        val playAfterString: String? = config?.playAfter

        // The base is 01:00:00 today in the default time zone; leftover milliseconds are dropped
        // when toSeconds truncates.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.set(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        // Matching against an empty string keeps the matcher valid when playAfter is null. The
        // null check then skips the restart calculation, and gameRestart keeps its old value.
        val makeMatch = Pattern.compile("\\d+").matcher(playAfterString ?: "")
        if (playAfterString != null && makeMatch.find()) {
            // find() takes the first run of digits, for example "3 weeks" gives "3".
            val digit = makeMatch.group()
            // A run of digits larger than Int.MAX_VALUE makes parseInt throw
            // NumberFormatException.
            val startAfterInt = Integer.parseInt(digit)
            // "month" is checked before "week" and "day". This branch alone moves the base to
            // midnight, so "2 months" gives 00:00 two months from today.
            if (playAfterString.contains("month")) {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.add(Calendar.MONTH, startAfterInt)
                gameConfig?.gameRestart = TimeUnit.MILLISECONDS.toSeconds(calendar.time.time)
            } else if (playAfterString.contains("week")) {
                // Example: "1 week" gives 01:00 seven days from today.
                calendar.add(Calendar.WEEK_OF_YEAR, startAfterInt)
                gameConfig?.gameRestart = TimeUnit.MILLISECONDS.toSeconds(calendar.time.time)
            } else if (playAfterString.contains("day")) {
                calendar.add(Calendar.DAY_OF_YEAR, startAfterInt)
                gameConfig?.gameRestart = TimeUnit.MILLISECONDS.toSeconds(calendar.time.time)
            } else {
                // Text with digits but no known unit is counted as days.
                calendar.add(Calendar.DAY_OF_YEAR, startAfterInt)
                gameConfig?.gameRestart = TimeUnit.MILLISECONDS.toSeconds(calendar.time.time)
            }
        }

        // Persists the updated record with the same delete-then-insert sequence as
        // resetGameConfig.
        gameConfig?.let { gameConfig ->
            launch {
                launch {
                    val cleared = this@GamificationRepository.launch {
                        launch {
                            gameOneDao.deleteAllGames()
                        }
                    }
                    this@GamificationRepository.launch {
                        launch {
                            cleared.join()
                            gameOneDao.deleteAllGames()
                            gameOneDao.insertGames(*arrayOf(gameConfig))
                        }
                    }
                }
            }
        }

    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object GamificationRepositoryCompanion {

        @Volatile
        private var instance: GamificationRepository? = null

        fun getInstance(
            gameOneDAO: GameOneDao,
            gamificationContentDAO: GamificationContentDao
        ): GamificationRepository {
            // Double-checked locking on the volatile instance. Later calls return the first
            // repository and ignore the DAOs they pass in.
            return instance ?: synchronized(this) {
                instance ?: GamificationRepository(
                    gameOneDAO,
                    gamificationContentDAO,
                    Dispatchers.IO
                ).also {
                    instance = it
                }
            }
        }

    }
}

/*
 * Builds a Room database named mall.db for each test instance, allowing main-thread queries so
 * runBlocking bodies can use it, and closes it after each test. The repository gets the country
 * DAO and Dispatchers.Unconfined, so its work runs in the test's own coroutine. One test seeds
 * twice and checks the count and Nigeria's entry. The other inserts an unsupported country first
 * and checks it is gone after seeding.
 */
package com.mobile.jdomain.repository.tallevik.availablecountries

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.country.AvailableCountry
import com.mobile.jdb.MallDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** S03: the country list that country selection shows, kept in mall.db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvailableCountriesRepositoryTest {

    private val database = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), MallDatabase::class.java, "mall.db"
    ).allowMainThreadQueries().build()
    /**
     * Dispatchers.Unconfined starts the repository's work on the caller's thread, so each call has
     * done its work before runBlocking moves to the next line.
     */
    private val repository = AvailableCountriesRepository(database.availableCountryDao(), Dispatchers.Unconfined)

    @After
    fun close() = database.close()

    @Test
    fun firstStartSeedsEachCountryOnceWithItsDefaultLanguage() = runBlocking {
        // Called twice; a count of 10 afterwards shows the second call added no duplicates.
        repository.insertAvailableCountriesIfNeeded()
        repository.insertAvailableCountriesIfNeeded()
        val countries = repository.getAvailableCountries()!!
        assertEquals(10, countries.size)
        val nigeria = countries.single { it.isoCode == "NG" }
        assertEquals("Nigeria", nigeria.name)
        // Nigeria has exactly one locale, and that locale is marked as the default.
        assertTrue(nigeria.locale!!.single().isDefault)
    }

    @Test
    fun unsupportedCountriesAreRemoved() = runBlocking {
        // The unsupported country is put straight in through the DAO, without going through the
        // repository.
        database.availableCountryDao().insertCountry(
            AvailableCountry(name = "Cameroon", url = "cm.example/mobapi/", flag = "", countryIso = "CM", httpProtocol = "https", forceHttps = true)
        )
        repository.insertAvailableCountriesIfNeeded()
        val countries = repository.getAvailableCountries().orEmpty()
        assertTrue(countries.none { it.isoCode == "CM" })
        // A table that held only unsupported countries is seeded in the same call.
        assertEquals(10, countries.size)
    }
}

/*
 * Checks that the component PEPApplication builds injects every kind of Android component the test
 * reaches. Activities and fragments share one ViewModelFactory. The dialog, the service, the
 * provider and the view models all get the same PaperDao, database and API objects. The test reads
 * private fields by reflection where the view models do not expose them.
 */
package com.syterix.pastexampapers.di

import android.content.Intent
import com.syterix.pastexampapers.DownloadService
import com.syterix.pastexampapers.PEPApplication
import com.syterix.pastexampapers.PapersApi
import com.syterix.pastexampapers.PapersProvider
import com.syterix.pastexampapers.TestServer
import com.syterix.pastexampapers.dao.PaperDaoImpl
import com.syterix.pastexampapers.ui.BoardActivity
import com.syterix.pastexampapers.ui.DeleteDocumentDialog
import com.syterix.pastexampapers.ui.ProgrammeActivity
import com.syterix.pastexampapers.viewmodel.PaperViewModel
import com.syterix.pastexampapers.viewmodel.PapersViewModel
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel
import com.syterix.pastexampapers.viewmodel.BoardViewModel
import com.syterix.pastexampapers.waitUntil
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's own component, built by PEPApplication as the app starts, fills every injected member. */
@RunWith(RobolectricTestRunner::class)
class InjectionTest {

    /**
     * Reads a field declared on the owner's own class, not on a superclass, and casts it unchecked
     * to the caller's type, so a wrong type fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    @Test
    fun activityFragmentDialogServiceAndProviderGetTheAppsMembers() {
        // Sets papers.baseUrl before any activity or view model is built.
        TestServer.start()
        val app = RuntimeEnvironment.getApplication() as PEPApplication

        // Activity and fragment: the one ViewModelFactory of the component.
        val board = Robolectric.buildActivity(BoardActivity::class.java).setup().get()
        val factory = board.viewModelFactory
        // An exact class match, so a subclass or wrapper of the factory would fail.
        assertEquals(ViewModelFactory::class.java, factory.javaClass)
        val programme = Robolectric.buildActivity(ProgrammeActivity::class.java,
            Intent(app, ProgrammeActivity::class.java).putExtra("EXTRA_ID", 1)).setup().get()
        // The same instance in a second activity shows that the component hands out one factory
        // rather than one per injection.
        assertSame(factory, programme.viewModelFactory)
        // single() fails if the programme screen holds zero or several of this fragment.
        val tab = programme.supportFragmentManager.fragments
            .filterIsInstance<ProgrammeActivity.AllProgrammesFragment>().single()
        assertSame(factory, tab.viewModelFactory)

        // Dialog, service and provider (the provider as the manifest installs it): a PaperDao.
        val dialog = DeleteDocumentDialog.newInstance(1)
        dialog.show(board.supportFragmentManager, "delete")
        // The dialog's injected members are read only after it has been added.
        waitUntil { dialog.isAdded }
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        // Acquiring the provider by its authority returns the instance the manifest installed, so
        // its DAO is the one the app itself uses.
        val provider = app.contentResolver.acquireContentProviderClient("com.syterix.pastexampapers")!!
            .localContentProvider as PapersProvider

        // The factory hands out each of the five view models, built with the real DAOs and API.
        val programmes = factory.create(BoardViewModel::class.java)
        val subjects = factory.create(ProgrammeViewModel::class.java)
        val pastPapers = factory.create(PastPapersViewModel::class.java)
        val paper = factory.create(PaperViewModel::class.java)
        val papers = factory.create(PapersViewModel::class.java)
        val db = pastPapers.database
        // PapersDatabase_Impl is the class Room generates for the database.
        assertEquals("PapersDatabase_Impl", db.javaClass.simpleName)
        assertSame(db, papers.database)
        assertTrue(db.paperDao is PaperDaoImpl)
        // All seven holders must have the very DAO instance the database hands out.
        for (dao in listOf(dialog.paperDao, service.paperDao, provider.paperDao, subjects.paperDao,
                pastPapers.paperDao, papers.paperDao, field(paper, "paperDao"))) {
            assertSame(db.paperDao, dao)
        }
        assertSame(db.programmeDao, field(programmes, "programmeDao"))
        assertSame(db.subjectDao, subjects.subjectDao)
        val api = field<PapersApi>(programmes, "pastPapers")
        // The API object is a java.lang.reflect.Proxy generated at runtime for the PapersApi
        // interface, and the other view models must share that same object.
        assertTrue(Proxy.isProxyClass(api.javaClass))
        for (model in listOf(subjects, pastPapers, papers)) assertSame(api, field(model, "pastPapers"))
        // getApplication on an AndroidViewModel returns the application it was built with.
        assertSame(app, programmes.getApplication<PEPApplication>())
    }
}

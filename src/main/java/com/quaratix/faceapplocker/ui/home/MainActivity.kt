/*
 * Home screen that ties the app list to the lockedApp table. Installed apps load into a LiveData
 * observed by AppListStateObserver, while a Room Flow over every locked row, turned into LiveData,
 * drives LockedAppsObserver. Search text passes through the shared QueryViewModel singleton into
 * the adapter's filter. Lock and unlock presses come back through AppActionListener and write the
 * table on a background coroutine, and the table's next emission then reaches the screen.
 */
package com.quaratix.faceapplocker.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.coroutines.Resource
import app.data.coroutines.addAppLocked
import app.data.coroutines.deleteByIdAppLocked
import app.data.coroutines.getInstalledApps
import app.lock.list.AppActionListener
import app.lock.list.AppListAdapter
import app.lock.model.InfoApp
import app.lock.model.LockedApp
import app.lock.observers.AppListStateObserver
import app.lock.observers.LockedAppsObserver
import app.lock.viewmodel.QueryViewModel
import app.lock.viewmodel.RepositoryViewModel
import com.quaratix.faceapplocker.R
import com.quaratix.faceapplocker.core.service.AppLockerService
import com.quaratix.faceapplocker.ui.myface.MyFaceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Lists the installed apps with a lock button each. Locking and unlocking write the lockedApp
 * table, and the table's updates redraw the icons and refill the service's locked list.
 */
class MainActivity : AppCompatActivity(), AppActionListener {

    /**
     * Resolved from Koin on first use; it is a single, so every screen that injects it gets the
     * same repository.
     */
    private val repositoryViewModel by inject<RepositoryViewModel>()

    lateinit var listAppAdapter: AppListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val repository = repositoryViewModel.repository

        listAppAdapter = AppListAdapter(this)
        // The adapter reports lock and unlock presses back to onLock and onUnlock below.
        listAppAdapter.selectionListener = this
        findViewById<RecyclerView>(R.id.rvApps).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = listAppAdapter
        }

        // Loading shows the spinner; the apps are read on a later turn of the main thread, which
        // getInstalledApps needs for setting the value.
        val installedApps = MutableLiveData<Resource<List<InfoApp>>>(Resource.Loading(null, 1))
        installedApps.observe(this, AppListStateObserver(this))
        // GlobalScope is not tied to this activity, so the load is not cancelled if the screen
        // closes first.
        GlobalScope.launch(Dispatchers.Main) {
            getInstalledApps(repository, installedApps)
        }

        // Emits the full list at once and again after each write to lockedApp, so the icons follow
        // locks made here without a manual refresh.
        repository.localDataSource.lockedAppDao.observeAll().asLiveData()
            .observe(this, LockedAppsObserver(this))

        findViewById<EditText>(R.id.edtSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Goes through the shared QueryViewModel rather than straight to the filter, so
                // every observer of queryText sees the same text.
                QueryViewModel.INSTANCE.queryText.value = s.toString()
            }
        })
        QueryViewModel.INSTANCE.queryText.observe(this) {
            listAppAdapter.filter.filter(it)
        }

        findViewById<Button>(R.id.btnMyFace).setOnClickListener {
            startActivity(Intent(this, MyFaceActivity::class.java))
        }

        // Asked on every create; starting a service that already runs only delivers the intent to
        // it again.
        startService(Intent(this, AppLockerService::class.java))
    }

    override fun onLock(lockedApp: LockedApp) {
        // No dispatcher is given, so the insert runs on Dispatchers.Default off the main thread;
        // the screen learns of it only through the observer above.
        GlobalScope.launch {
            addAppLocked(repositoryViewModel.repository, lockedApp)
        }
    }

    override fun onUnlock(lockedApp: LockedApp) {
        // Deletes by id alone, so the row's packageName plays no part here.
        GlobalScope.launch {
            deleteByIdAppLocked(repositoryViewModel.repository, lockedApp.id)
        }
    }
}

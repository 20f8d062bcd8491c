/*
 * Checks the home list of installed apps under Robolectric. Four packages are installed, one of
 * them flagged as system, before MainActivity is built. Rows are read from the RecyclerView's
 * attached children, and await() pumps real time and the main looper together until a condition
 * holds. Locking is checked three ways: in the service's static set of locked packages, in the
 * lock icon's tint, and in the database table reached through the repository view model from Koin.
 * Shared singletons are reset in tearDown so one test's query or Koin context does not leak into
 * the next.
 */
package com.quaratix.faceapplocker.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.model.LockedApp;
import app.lock.viewmodel.QueryViewModel;
import app.lock.viewmodel.RepositoryViewModel;

import com.quaratix.faceapplocker.R;
import com.quaratix.faceapplocker.core.service.AppLockerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start(); every helper below assumes start() has run.
     */
    private MainActivity activity;
    private RecyclerView list;

    @After
    public void tearDown() {
        // QueryViewModel.INSTANCE is a singleton, so a leftover search text such as "example"
        // would filter the next test's list.
        QueryViewModel.INSTANCE.queryText.setValue("");
        GlobalContext.INSTANCE.stop();
    }

    /**
     * The uid becomes the id stored for a locked app, as the table assertion with 10002 shows.
     */
    private void install(String packageName, String label, int flags, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.uid = uid;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private void start() throws InterruptedException {
        install("com.example.zeta", "Zeta", 0, 10001);
        install("com.example.alpha", "Alpha", 0, 10002);
        install("org.other.beta", "Beta", 0, 10003);
        // FLAG_SYSTEM marks this package as one the list must leave out.
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, 10004);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.rvApps);
        // The app list loads off the main thread, so the rows are absent right after setup.
        await(() -> titles().contains("Zeta"));
    }

    /**
     * Each round sleeps 20 ms so background threads can run, then advances the main looper by 20
     * ms to run posted and delayed tasks. Up to 100 rounds gives about 2 s before the final
     * assertion fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Only rows laid out as children count, not every item in the adapter.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private ImageView lockButton(String title) {
        // An absent title gives index -1, getChildAt returns null, and the lookup fails with a
        // NullPointerException.
        View row = list.getChildAt(titles().indexOf(title));
        return row.findViewById(R.id.btnLock);
    }

    private boolean shows(String title, int color) {
        // PorterDuffColorFilter compares by color and mode, so a fresh filter with the expected
        // color matches the button's tint.
        return new PorterDuffColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.SRC_ATOP)
                .equals(lockButton(title).getColorFilter());
    }

    private List<LockedApp> table() throws Exception {
        RepositoryViewModel viewModel = (RepositoryViewModel) ComponentCallbackExtKt.getKoin(activity)
                .get(Reflection.getOrCreateKotlinClass(RepositoryViewModel.class), null, null);
        // The DAO query runs on its own thread, and get() blocks until the rows come back.
        return Executors.newSingleThreadExecutor()
                .submit(viewModel.repository.localDataSource.lockedAppDao::getAll).get();
    }

    @Test
    public void listsInstalledNonSystemAppsSortedByTitle() throws Exception {
        start();
        List<String> titles = titles();
        List<String> sorted = new ArrayList<>(titles);
        Collections.sort(sorted);
        assertEquals(sorted, titles);
        // The query keeps only visible rows, so the result must contain all three non-system
        // labels.
        assertTrue(titles.containsAll(Arrays.asList("Alpha", "Beta", "Zeta")));
        assertTrue(!titles.contains("System"));
        // The progress bar is hidden once loading ends.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void lockThenUnlockFollowsTheTable() throws Exception {
        start();
        lockButton("Alpha").performClick();
        // Locking is asynchronous, so this waits for both the service's set and the red tint
        // before reading the table.
        await(() -> AppLockerService.lockedPackages.contains("com.example.alpha") && shows("Alpha", R.color.red));
        // One row holding Alpha's uid 10002 and its package name.
        assertEquals(Collections.singletonList(new LockedApp(10002, "com.example.alpha")), table());

        lockButton("Alpha").performClick();
        // The second click unlocks: the set empties and the tint returns to teal_200.
        await(() -> AppLockerService.lockedPackages.isEmpty() && shows("Alpha", R.color.teal_200));
        assertTrue(table().isEmpty());
    }

    @Test
    public void searchNarrowsTheListByPackageName() throws Exception {
        start();
        // Android filters on a worker thread (Robolectric's Filter runs both halves in one call):
        // the shown rows stay until the results are published on the main thread.
        int shown = activity.listAppAdapter.getItemCount();
        // performFiltering is protected, so it is called by reflection with "example". It must
        // leave the item count unchanged, because nothing is published yet.
        ReflectionHelpers.callInstanceMethod(activity.listAppAdapter.getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "example"));
        assertEquals(shown, activity.listAppAdapter.getItemCount());
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("example");
        // Matching is on package name: com.example.alpha and com.example.zeta contain "example",
        // org.other.beta does not, and com.example.system matches but was never listed.
        await(() -> titles().equals(Arrays.asList("Alpha", "Zeta")));
    }
}

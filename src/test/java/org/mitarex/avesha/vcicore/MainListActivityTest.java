/*
 * Launches MainListActivity under Robolectric with contacts served by ContactsProviderStandIn and
 * checks the contact list, its filter dialog and text search, the menu items, the licence result,
 * the phone-state service switch and the share flow. launch() builds the activity from the intent
 * a launcher sends and runs it up to visible. The list's filtering runs on a looper thread named
 * Filter, so idleFilter drains that looper and then the main one before shownNames reads the rows.
 * Menu tests build a RoboMenu, let the activity fill it and then select an item by its id.
 */
package org.mitarex.avesha.vcicore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.QuickContact;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.amazon.aws.gui.VideoListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mitarex.avesha.vcicore.callhandler.ServicePhoneStateListener;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import host.ContactsProviderStandIn;
import unnamed.AdManager;
import unnamed.IdRes;
import unnamed.UserSessionTest;
import unnamed.VersionType;

@RunWith(RobolectricTestRunner.class)
public class MainListActivityTest {

    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();

    @Before
    public void registerContacts() {
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
    }

    static ActivityController<MainListActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainListActivity.class, launcher).setup();
    }

    /** The names the list's rows show, top to bottom. */
    static List<String> shownNames(MainListActivity act) {
        ListAdapter adapter = act.getListAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView inflates a fresh row for every position, so rows
            // outside the visible area are read too.
            TextView name = (TextView) adapter.getView(i, null, act.getListView()).findViewById(IdRes.tvContactName);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** Lets the list's filter thread finish and its result reach the list. */
    static void idleFilter() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Only loopers whose thread is named Filter are drained; the filter's result is then
            // posted to the main looper, which is drained last.
            if ("Filter".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the filter dialog's item from the menu: 0 all, 1 starred, 2 with a video. */
    static void chooseFilter(MainListActivity act, int item) {
        RoboMenu menu = new RoboMenu(act);
        act.onCreateOptionsMenu(menu);
        // The search menu item opens a dialog whose entries pick the filter, and clickOnItem
        // chooses one by position.
        act.onOptionsItemSelected(menu.findItem(IdRes.menu_search));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idleFilter();
    }

    @Test
    public void listShowsContactsWithANumberByName() {
        MainListActivity act = launch().get();
        // The list must show exactly these three rows in this order.
        assertEquals(Arrays.asList("Anna Berg", "Boris Chen", "Dmitri Orlov"), shownNames(act));
        TextView numbers = (TextView) act.getListView().getChildAt(1).findViewById(IdRes.tvTelNumber);
        // The second row lists each number followed by its type in parentheses, joined with a
        // comma and a space.
        assertEquals("+1 555 010 0002(Home), +1 555 010 0012(Work)", numbers.getText().toString());
        assertEquals("Ad", ((TextView) act.findViewById(IdRes.ads_banner)).getText().toString());
    }

    @Test
    public void tapOnRowVibratesAndOpensTheContactBadge() {
        MainListActivity act = launch().get();
        act.getListView().getChildAt(0).performClick();
        Vibrator vibrator = (Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE);
        // A tap vibrates for 30 ms and starts the quick-contact action.
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        assertEquals(QuickContact.ACTION_QUICK_CONTACT, shadowOf(act).getNextStartedActivity().getAction());
    }

    @Test
    public void filterDialogAndTextSearchNarrowTheList() {
        ActivityController<MainListActivity> controller = launch();
        MainListActivity act = controller.get();
        // Item 1 keeps two of the three contacts.
        chooseFilter(act, 1);
        assertEquals(Arrays.asList("Anna Berg", "Dmitri Orlov"), shownNames(act));

        // a text search keeps the chosen kind of contacts
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "or"));
        idleFilter();
        assertEquals(Arrays.asList("Dmitri Orlov"), shownNames(act));

        chooseFilter(act, 0);
        // Back on all contacts, the query matches a number rather than a name: "0012" occurs only
        // in the second contact's work number.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "0012"));
        idleFilter();
        assertEquals(Arrays.asList("Boris Chen"), shownNames(act));
    }

    @Test
    public void settingsItemStartsEditPreferences() {
        MainListActivity act = launch().get();
        RoboMenu menu = new RoboMenu(act);
        act.onCreateOptionsMenu(menu);
        act.onOptionsItemSelected(menu.findItem(IdRes.menu_preferences));
        assertEquals(EditPreferences.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void licenceRefusalReachesOnUnlicensed() {
        // versionLabel is static and outlives a single test, so it is cleared first to show that
        // launch() set it.
        AdManager.versionLabel = null;
        launch();
        assertEquals(VersionType.UNLICENSED_VERSION.getLabel(), AdManager.versionLabel);
    }

    @Test
    public void startStartsPhoneServiceAndActiveSwitchStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        launch();
        assertEquals(ServicePhoneStateListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isActive", false).commit();
        // Committing isActive as false is enough to stop the service, with no further call from
        // the test.
        assertEquals(ServicePhoneStateListener.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void shareItemSignsInAndOpensTheVideoList() throws Exception {
        // Resets the cloud state against the temporary folder so the sign-in starts from nothing.
        UserSessionTest.resetCloud(RuntimeEnvironment.getApplication(), cloud);
        MainListActivity act = launch().get();
        RoboMenu menu = new RoboMenu(act);
        act.onCreateOptionsMenu(menu);
        act.onOptionsItemSelected(menu.findItem(IdRes.menu_share_video));
        // UserSessionTest.idle is run after each step so the pending work finishes before the next
        // dialog or activity is checked.
        UserSessionTest.idle();
        AlertDialog askName = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) askName.findViewById(IdRes.etUserName)).setText("Anna");
        // Confirming a user name completes the flow, which then opens VideoListActivity.
        askName.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserSessionTest.idle();
        assertEquals(VideoListActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}

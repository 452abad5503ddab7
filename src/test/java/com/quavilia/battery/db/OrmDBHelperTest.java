/*
 * Opens OrmDBHelper's singleton fresh for each test and checks that the three tables exist and
 * that the three DAOs read back what they write. Before each test the static helper field is
 * cleared, so getHelper builds a new helper on this test's Application. forceRelease runs after
 * each test. The power-mode DAO assigns ids and updates a row read back from it, the interaction
 * DAO lists and finds rows by position, type and source, and the battery DAO finds rows by package
 * and uid.
 */
package com.quavilia.battery.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The local store through OrmDBHelper: its three tables (from the raw table config) and the DAOs'
 * writes and reads.
 */
@RunWith(RobolectricTestRunner.class)
public class OrmDBHelperTest {

    private OrmDBHelper helper;

    @Before
    public void open() {
        // A helper left by an earlier test holds that test's Application and database.
        ReflectionHelpers.setStaticField(OrmDBHelper.class, "helper", null);
        helper = OrmDBHelper.getHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        OrmDBHelper.forceRelease();
    }

    @Test
    public void createsItsThreeTables() {
        Set<String> tables = new HashSet<>();
        // sqlite_master lists every table, SQLite's own included, so the check uses containsAll
        // rather than equality.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = ?",
                new String[] {"table"});
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("tab_power_mode", "tab_battery", "tab_interaction")));
    }

    @Test
    public void powerModesGetKeysAndAreFoundByTypeAndId() {
        DaoSaverMode dao = helper.getSaverModeBeanDao();
        // Daily has modeType 1 and Prolong has modeType 0, and both are inserted with no id set.
        dao.insert(Arrays.asList(mode(1, "Daily"), mode(0, "Prolong")));

        assertEquals(2, dao.getSaverModeBeanCount());
        // Daily, inserted first with modeType 1, comes back as the default mode.
        assertEquals("Daily", dao.getDefaultSaverModeBean().modeName);
        ItemPowerMode prolong = dao.getProlongSaverModeBean();
        assertEquals("keys come from the counter, 1 then 2", 2, prolong.id);

        prolong.lightness = 30;
        prolong.isWiFi = true;
        // Inserting a row that already has id 2 updates that row instead of adding a third.
        dao.insert(prolong);
        assertEquals("saving a read row updates it", 2, dao.getSaverModeBeanList().size());
        ItemPowerMode saved = dao.getSaverModeBeanById(2);
        assertEquals(30, saved.lightness);
        assertTrue(saved.isWiFi);
        // An id with no row gives null.
        assertNull(dao.getSaverModeBeanById(3));
    }

    @Test
    public void strategyRowsByPriorityAndTag() {
        DaoInteraction dao = helper.getAdStrategyBeanDao();
        dao.insert(row(7, 4, 4, 2, "splash_int"));
        dao.insert(row(7, 4, 2, 1, "fb_splash"));
        dao.insert(row(1, 3, 4, 1, "main_native"));

        List<Integer> sources = new ArrayList<>();
        for (ItemInteraction item : dao.getInteractionListByPriority(7)) {
            sources.add(item.source);
        }
        // Asked for 7, the DAO returns only position 7's rows in ascending priority: fb_splash
        // (priority 1, source 2), then splash_int (priority 2, source 4).
        assertEquals(Arrays.asList(2, 4), sources);
        assertEquals("fb_splash", dao.getInteractionTag(7, 4, 2));
        // Position 7 with type 3 and source 2 matches no row, so the lookup gives null.
        assertNull("all three must match", dao.getInteractionTag(7, 3, 2));

        // delTabInteraction returns the number of rows deleted, here all 3.
        assertEquals(3, dao.delTabInteraction());
        assertTrue(dao.getInteractionListByPriority(1).isEmpty());
    }

    @Test
    public void batteryRowsByPackageAndUid() throws Exception {
        DaoBattery dao = helper.getBatteryBeanDao();
        // A row with uid -1 and an empty package is stored and found by uid alone.
        dao.createOrUpdate(new TabBattery(battery(-1, "", 900)));
        dao.createOrUpdate(new TabBattery(battery(10050, "com.example.game", 300)));

        assertEquals(300, dao.getBatteryBeanByPackageName("com.example.game").currentEnergy);
        assertEquals(900, dao.getBatteryBeanByUid(-1).currentEnergy);
        assertNull(dao.getBatteryBeanByPackageName("com.example.none"));
    }

    private static ItemPowerMode mode(int type, String name) {
        ItemPowerMode mode = new ItemPowerMode();
        mode.modeType = type;
        mode.modeName = name;
        return mode;
    }

    private static ItemInteraction row(int position, int type, int source, int priority, String tag) {
        ItemInteraction row = new ItemInteraction();
        // The three numbers are joined as strings, so 7, 4, 2 becomes "742" and each test row gets
        // a distinct id.
        row.id = position + "" + type + source;
        row.position = position;
        row.type = type;
        row.source = source;
        row.priority = priority;
        row.tag = tag;
        return row;
    }

    private static ItemBattery battery(int uid, String pkg, long energy) {
        ItemBattery battery = new ItemBattery();
        battery.uid = uid;
        battery.packageName = pkg;
        battery.currentEnergy = energy;
        battery.totalEnergy = energy;
        return battery;
    }
}

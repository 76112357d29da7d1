/*
 * Robolectric tests of the database managers obtained from DataManagerFactory. Each test saves
 * beans through a manager, then reads them back by user, date, device MAC, sport mode or status
 * flag. The checks confirm which rows each query selects, and that saving an already stored record
 * updates it instead of adding a second row. The counts assume the database holds only the current
 * test's rows.
 */
package com.brirolor.database.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.bean.health.AllHistoryStepBean;
import com.brirolor.database.bean.health.HeartRateData;
import com.brirolor.database.bean.health.HeartRateDataBean;
import com.brirolor.database.bean.health.SleepDataBean;
import com.brirolor.database.bean.health.SleepPartData;
import com.brirolor.database.bean.health.SleepResultDataBean;
import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.benmanager.SportDataBeanManager;
import com.brirolor.database.manager.benmanager.StepDataBeanManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataManagerFactoryTest {
    private static final String UID = "u1";
    /**
     * Step, heart-rate and sleep lookups take this MAC as a key; the sport beans built by the
     * sport helper are given none.
     */
    private static final String MAC = "AA:BB:CC:DD:4D:57";
    private final DataManagerFactory factory = DataManagerFactory.getInstance();

    /**
     * Builds a minimal step day for the test user and device. The hours are copied into an
     * ArrayList so the bean holds a resizable list, unlike the fixed-size list that Arrays.asList
     * returns.
     */
    private static StepDataBean stepDay(String date, int storageType, StepHourData... hours) {
        StepDataBean bean = new StepDataBean();
        bean.setUserId(UID);
        bean.setDate(date);
        bean.setMac(MAC);
        bean.setStorageType(storageType);
        bean.setHourData(new ArrayList<>(Arrays.asList(hours)));
        return bean;
    }

    @Test
    public void syncedStepDayIsReadBackByDateAndPeriodAndUpdatedInPlace() {
        StepDataBeanManager steps = factory.getStepManager();
        // Before anything is saved, the lookup returns null rather than an empty bean.
        assertNull(steps.queryByDate(UID, "2024-05-02", MAC));
        steps.saveOrUpdate(stepDay("2024-05-01", 1, new StepHourData(8, 40, 700, 1000)));
        // The StepHourData arguments are read back below as hour, calorie, distance and step: (9,
        // 4, 70, 100) gives time 9, calorie 4, distance 70 and step 100.
        steps.saveOrUpdate(stepDay("2024-05-02", 2, new StepHourData(9, 4, 70, 100)));
        // This June day has no hours; it only shows that the May range query leaves it out.
        steps.saveOrUpdate(stepDay("2024-06-01", 2));

        // The next sync of the same day finds the row and saves it again: still one row, new hours.
        StepDataBean day = factory.getStepManager().queryByDate(UID, "2024-05-02", MAC);
        day.getHourData().get(0).setAdd(true);
        day.getHourData().add(new StepHourData(10, 8, 140, 200));
        steps.saveOrUpdate(day);
        DaoManager.init(RuntimeEnvironment.getApplication()); // the app starts again

        // The range includes its start date, excludes the June day, and returns days in date
        // order, so 2024-05-01 comes first and 2024-05-02 second.
        List<StepDataBean> may = factory.getStepManager().queryBetweenDate(UID, "2024-05-01", "2024-05-31", MAC);
        assertEquals(2, may.size());
        assertEquals("2024-05-01", may.get(0).getDate());
        List<StepHourData> hours = may.get(1).getHourData();
        // The re-save replaced the day's hours instead of adding a row: the list now has two
        // hours, and the first one's add flag is true.
        assertEquals(2, hours.size());
        assertEquals(9, hours.get(0).getTime());
        assertEquals(100, hours.get(0).getStep());
        assertEquals(70, hours.get(0).getDistance());
        assertEquals(4, hours.get(0).getCalorie());
        assertTrue(hours.get(0).isAdd());
        assertEquals(200, hours.get(1).getStep());
        // The partial date "2024-05" matches both May days.
        assertEquals(2, factory.getStepManager().fuzzyByDate(UID, "2024-05", MAC).size());
        // An empty MAC matches none of the rows saved under the test device, so without a bound
        // device the day is not found.
        assertNull(factory.getStepManager().queryByDate(UID, "2024-05-02", "")); // no bound device
        // Another user id sees none of this user's rows, even in the same period.
        assertEquals(0, factory.getStepManager().queryBetweenDate("u2", "2024-05-01", "2024-05-31", MAC).size());
    }

    @Test
    public void uploadFlagsSelectTheRowsStillToSend() {
        StepDataBeanManager steps = factory.getStepManager();
        steps.saveOrUpdate(stepDay("2024-05-01", 1));
        steps.saveOrUpdate(stepDay("2024-05-02", 2));
        // Only rows kept on the server (storage type 2) are uploaded.
        assertEquals("2024-05-02", steps.queryNotUpload(UID, MAC).get(0).getDate());
        assertEquals(1, steps.queryNotUpload(UID, MAC).size());

        // Unlike the upload query, this one returns both days whatever their storage type.
        List<StepDataBean> notUpdated = steps.queryNotUpdate(UID, MAC);
        assertEquals(2, notUpdated.size());
        for (StepDataBean bean : notUpdated) {
            bean.setIsUpdate(true);
        }
        // The whole list is written back in one call; afterwards a fresh query finds no row whose
        // update flag is still unset.
        steps.update(notUpdated);
        assertEquals(0, factory.getStepManager().queryNotUpdate(UID, MAC).size());
    }

    @Test
    public void healthRecordsKeepTheirReadings() {
        HeartRateDataBean hr = new HeartRateDataBean();
        hr.setUserId(UID);
        hr.setDate("2024-05-02");
        hr.setMac(MAC);
        HeartRateData reading = new HeartRateData();
        reading.setTimeSeconds(30600);
        reading.setHeartRate(72);
        hr.setHrDataList(new ArrayList<>(Arrays.asList(reading)));
        factory.getHeartRateManager().saveOrUpdate(hr);
        HeartRateDataBean read = factory.getHeartRateManager().queryByDate(UID, "2024-05-02", MAC);
        assertEquals(30600, read.getHrDataList().get(0).getTimeSeconds());
        assertEquals(72, read.getHrDataList().get(0).getHeartRate());
        // Saving heart rate for a day creates nothing in the blood-pressure or blood-oxygen tables
        // for that same day.
        assertNull(factory.getBloodPressureManager().queryByDate(UID, "2024-05-02", MAC));
        assertNull(factory.getBloodOxygenManager().queryByDate(UID, "2024-05-02", MAC));

        SleepResultDataBean night = new SleepResultDataBean();
        night.setUserId(UID);
        night.setDate("2024-05-02");
        night.setMac(MAC);
        night.setStartTime(1380);
        night.setEndTime(420);
        night.setDeepTime(120);
        factory.getSleepResultManager().saveOrUpdate(night);
        // queryDataExist matches on the start and end times as well as user, date and MAC. The
        // same day queried with end 480 instead of 420 therefore returns null.
        assertEquals(120, factory.getSleepResultManager().queryDataExist(UID, "2024-05-02", MAC, 1380, 420).getDeepTime());
        assertNull(factory.getSleepResultManager().queryDataExist(UID, "2024-05-02", MAC, 1380, 480));
    }

    /**
     * Builds a sport session for the test user with a fixed 1000 steps and no MAC, so the sport
     * queries here are keyed by user, date, mode and flags only.
     */
    private static SportDataBean sport(String date, int mode, long startTime, double distance) {
        SportDataBean bean = new SportDataBean();
        bean.setUserId(UID);
        bean.setDate(date);
        bean.setSportMode(mode);
        bean.setStartTime(startTime);
        bean.setDistance(distance);
        bean.setStep(1000);
        return bean;
    }

    @Test
    public void sportSessionsAreReadByDayModeAndPeriod() {
        SportDataBeanManager sports = factory.getSportDataManager();
        sports.saveOrUpdate(sport("2024-05-02", 1, 2000, 3000));
        // This mode-1 session on the same day is saved after the other one but starts earlier, so
        // any order seen below comes from the query, not from the save order.
        sports.saveOrUpdate(sport("2024-05-02", 1, 1000, 2500));
        sports.saveOrUpdate(sport("2024-05-02", 0, 3000, 800));
        sports.saveOrUpdate(sport("2024-05-31", 1, 1000, 5000));
        sports.saveOrUpdate(sport("2024-06-01", 1, 1000, 9000));

        List<SportDataBean> day = sports.queryByDateAndMode(UID, "2024-05-02", 1);
        assertEquals(2, day.size());
        // The session starting at 1000 (distance 2500) comes before the one starting at 2000
        // (distance 3000), even though it was saved second.
        assertEquals(2500, day.get(0).getDistance(), 0); // earliest start first
        List<SportDataBean> month = sports.queryModeBetweenDate(UID, 1, "2024-05-01", "2024-05-31");
        // Three mode-1 sessions fall in May: two on 05-02 and one on 05-31, so the end date is
        // included. The mode-0 session and the June session are excluded.
        assertEquals(3, month.size());
        assertEquals("2024-05-31", month.get(2).getDate());
        assertEquals(0, sports.queryByDateAndMode(UID, "2024-05-03", 1).size());
        // queryAll returns all five saved rows, across every date and mode.
        assertEquals(5, sports.queryAll().size());

        List<SportDataBean> notAdded = sports.queryNotAdd(UID);
        // Newly saved sessions have their add flag unset; after one is marked and the list is
        // written back, four remain.
        assertEquals(5, notAdded.size());
        notAdded.get(0).setIsAdd(true);
        sports.update(notAdded);
        assertEquals(4, factory.getSportDataManager().queryNotAdd(UID).size());
    }

    @Test
    public void allHistoryStepIsOneRowPerUser() {
        // With nothing stored for the user, the query returns null.
        assertNull(factory.getAllHistoryStepManager().query(UID));
        AllHistoryStepBean bean = new AllHistoryStepBean();
        bean.setUserId(UID);
        bean.setSteps(3000);
        bean.setLevelId("2");
        factory.getAllHistoryStepManager().saveOrUpdate(bean);
        AllHistoryStepBean read = factory.getAllHistoryStepManager().query(UID);
        read.setSteps(read.getSteps() + 500);
        // Saving the read-back bean again updates the same row: 3000 + 500 = 3500, and the table
        // still holds a single row.
        factory.getAllHistoryStepManager().saveOrUpdate(read);
        assertEquals(3500, factory.getAllHistoryStepManager().query(UID).getSteps());
        assertEquals(1, factory.getAllHistoryStepManager().queryAll().size());
    }

    @Test
    public void clearTodayDeviceDataDropsOnlyThatDaysWatchRecords() {
        factory.getStepManager().saveOrUpdate(stepDay("2024-05-02", 1));
        factory.getStepManager().saveOrUpdate(stepDay("2024-05-01", 1));
        SleepDataBean sleep = new SleepDataBean();
        sleep.setUserId(UID);
        sleep.setDate("2024-05-02");
        sleep.setMac(MAC);
        sleep.setSleepPartList(new ArrayList<>(Arrays.asList(new SleepPartData())));
        factory.getSleepManager().saveOrUpdate(sleep);
        // The sleep row is confirmed as stored before the clear, so the later null comes from the
        // clear and not from a failed save.
        assertEquals(1, factory.getSleepManager().queryByDate(UID, "2024-05-02", MAC).getSleepPartList().size());
        factory.getSportDataManager().saveOrUpdate(sport("2024-05-02", 0, 1000, 800));

        factory.clearTodayDeviceData(UID, "2024-05-02");

        assertNull(factory.getStepManager().queryByDate(UID, "2024-05-02", MAC));
        assertNull(factory.getSleepManager().queryByDate(UID, "2024-05-02", MAC));
        assertEquals("2024-05-01", factory.getStepManager().queryByDate(UID, "2024-05-01", MAC).getDate());
        assertEquals(1, factory.getSportDataManager().queryAll().size());
        assertFalse(factory.getSportDataManager().queryNotAdd(UID).isEmpty());
    }
}

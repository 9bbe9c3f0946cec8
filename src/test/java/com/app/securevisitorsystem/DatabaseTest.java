/*
 * Builds a version 1 database file by hand: the app's three tables, Room's room_master_table, and
 * one visitor row. It then opens the file through db(), so the app's upgrade path must run. The
 * visitor must come back intact with a null host mobile. A host mobile written after the upgrade
 * must read back, which shows the new column exists and is stored.
 */
package com.app.securevisitorsystem;

import android.database.sqlite.SQLiteDatabase;

import com.app.securevisitorsystem.database.VisitorModelClass;

import org.junit.Test;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A version 1 file is opened through MIGRATION_1_2 and keeps its visits. */
public class DatabaseTest extends AppTest {

    @Test
    public void versionOneFileIsMigratedAndKeepsItsRows() throws Exception {
        // The file goes at the path the app opens by name; mkdirs creates its parent folder, which
        // a fresh test sandbox may lack.
        File file = app().getDatabasePath("secure_visitor_db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `visitor_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitDate` INTEGER, `mobile_number` TEXT, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `company_org_name` TEXT, `purposeToMeet` TEXT, `profileImageLocalPath` TEXT, `profileImage` TEXT, `scannedIdImage` TEXT, `qrString` TEXT, `company_name` TEXT, `name_to_whom_meet` TEXT, `userRegistrationType` TEXT, `idProofType` TEXT, `synchronized` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE `dept_company_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        v1.execSQL("CREATE TABLE `employee_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employeeId` TEXT, `emp_name` TEXT, `emp_dept` TEXT, `emp_email` TEXT, `emp_contact_no` TEXT, `emp_designation` TEXT, `building_name` TEXT, `floor` TEXT)");
        v1.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        v1.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-1')");
        v1.execSQL("INSERT INTO visitor_table (mobile_number, first_name, synchronized) VALUES (?, ?, 0)", new Object[]{"+91-9000000001", "ravi"});
        // This version number is what makes Room treat the file as version 1 when the app opens
        // it.
        v1.setVersion(1);
        v1.close();

        // This first DAO call opens the file and so triggers the upgrade; like every database call
        // in these tests, it runs through onWorker.
        List<VisitorModelClass> rows = onWorker(() -> db().browseDataInterfaceInstance().getInsertedRecordList());
        assertEquals(1, rows.size());
        assertEquals("ravi", rows.get(0).getFirst_name());
        assertNull(rows.get(0).getHostMobileNo());

        rows.get(0).setHostMobileNo("+91-9800000001");
        onWorker(() -> db().browseDataInterfaceInstance().updateVisitorTable(rows.get(0)));
        assertEquals("+91-9800000001", onWorker(() -> db().browseDataInterfaceInstance().getInsertedRecordList()).get(0).getHostMobileNo());
    }
}

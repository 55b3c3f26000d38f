/*
 * Tests DbManager's user table under Robolectric: insert, replacement by user id, delete, update
 * and a schema upgrade. restart() clears the singleton so getInstance builds a new manager, which
 * separates what lives only in memory, such as hasRegister, from what is read back from the table.
 */
package com.syvavel.tnwz.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvavel.tnwz.model.DaoMaster;
import com.syvavel.tnwz.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DbManager db;

    @Before
    public void setUp() {
        db = restart();
    }

    @Test
    public void insertReplacesTheRowWithTheSameUserId() {
        long first = db.insertUser(new User(null, "u-1"));
        db.insertUser(new User(null, "u-2"));
        User again = new User(null, "u-1");
        // A second insert with user id u-1 replaces the old row under a new row id, so the order
        // becomes u-2 then u-1, and userInfo returns the very object just inserted.
        long replaced = db.insertUser(again);

        assertNotEquals(first, replaced);
        assertEquals(List.of("u-2", "u-1"), userIds());
        assertSame(again, db.userInfo());
        assertTrue(db.hasRegister());
        assertEquals("u-1", db.dbUserId());
    }

    @Test
    public void afterARestartTheIdComesFromTheTable() {
        db.insertUser(new User(null, "u-7"));
        db = restart();
        // A new manager reports hasRegister false, yet dbUserId still finds u-7 in the table.
        assertFalse(db.hasRegister());
        assertEquals("u-7", db.dbUserId());
    }

    @Test
    public void deleteAllEmptiesTheTable() {
        // Before any insert dbUserId is null, but after deleteAllUser it is the empty string, so
        // callers meet two different empty states.
        assertNull(db.dbUserId());
        db.insertUser(new User(null, "u-1"));
        db.deleteAllUser();
        assertEquals("", db.dbUserId());
        assertTrue(userIds().isEmpty());
        assertNull(db.userInfo());
    }

    @Test
    public void updateWritesToTheTable() {
        User user = new User(null, "u-1");
        db.insertUser(user);
        user.user_id = "u-9";
        db.updateUser(user);
        assertEquals(List.of("u-9"), userIds());
    }

    @Test
    public void upgradeKeepsTheUserRows() {
        db.insertUser(new User(null, "u-1"));
        db.insertUser(new User(null, "u-2"));
        // Setting the stored version one below SCHEMA_VERSION and closing the helper makes the
        // next manager's open run the upgrade, which must keep both rows in insertion order.
        db.getMDbHelper().getWritableDatabase().setVersion(DaoMaster.SCHEMA_VERSION - 1);
        db.getMDbHelper().close();

        db = restart();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getMDbHelper().getReadableDatabase().getVersion());
        assertEquals(List.of("u-1", "u-2"), userIds());
    }

    private DbManager restart() {
        DbManager.Companion.setINSTANCE(null);
        return DbManager.Companion.getInstance(app);
    }

    private List<String> userIds() {
        List<String> ids = new ArrayList<>();
        for (User user : db.getMDaoSession().getUserDao().loadAll()) {
            ids.add(user.user_id);
        }
        return ids;
    }
}

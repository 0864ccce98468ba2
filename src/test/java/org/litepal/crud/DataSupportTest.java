package org.litepal.crud;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class DataSupportTest {

    public static class Row extends DataSupport {
        private int id;
        private String name;
        private int count;
        private boolean flag;
    }

    private static Row row(String name, int count, boolean flag) {
        Row row = new Row();
        row.name = name;
        row.count = count;
        row.flag = flag;
        return row;
    }

    @Test
    public void savedRowsComeBackByConditionOrderAndChange() {
        assertNull(DataSupport.findFirst(Row.class));
        Row first = row("a", 1, true);
        assertTrue(first.save());
        assertTrue(first.id > 0);
        row("b", 2, false).saveThrows();
        row("a", 3, false).saveThrows();

        List<Row> as = DataSupport.where("name = ? and count > ?", "a", "0").order("id desc").find(Row.class);
        assertEquals(2, as.size());
        assertEquals(3, as.get(0).count);
        assertFalse(as.get(0).flag);
        assertTrue(as.get(1).flag);
        assertEquals(first.id, as.get(1).id);

        // A saved object saves in place; updateAll and deleteAll touch only matching rows.
        first.count = 9;
        first.save();
        assertEquals(9, DataSupport.findFirst(Row.class).count);
        ContentValues values = new ContentValues();
        values.put("name", "c");
        assertEquals(1, DataSupport.updateAll(Row.class, values, "name = ?", "b"));
        assertEquals(2, DataSupport.deleteAll(Row.class, "name = ?", "a"));
        List<Row> left = DataSupport.where("name = ?", "c").find(Row.class);
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).count);
        assertEquals(1, DataSupport.deleteAll(Row.class));
    }
}

/*
 * Unit tests that check the generated build constants agree with one another, and that every
 * nested R class holds unique ids sharing one upper half per class.
 */
package ru.ixtania.mobile.aisberg;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AisbergTest {
    @Test
    public void buildConfigDescribesThisBuild() {
        assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        int code = 0;
        // Each dotted part fills two decimal digits, so "1.2.3" gives ((1*100)+2)*100+3 = 10203.
        for (String part : BuildConfig.VERSION_NAME.split("\\.")) code = code * 100 + Integer.parseInt(part);
        assertEquals(code, BuildConfig.VERSION_CODE);
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsFollowPackedRule() throws Exception {
        Set<Integer> types = new HashSet<>(), ids = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Field[] fields = c.getDeclaredFields();
            // The upper 16 bits hold the package and type bytes, taken from the first field; a
            // class with no fields would throw here.
            int type = fields[0].getInt(null) >>> 16;
            assertTrue(c.getName(), types.add(type));
            for (Field f : fields) {
                int id = f.getInt(null);
                assertEquals(f.getName(), type, id >>> 16);
                // Every id must carry package byte 0x7f.
                assertEquals(f.getName(), 0x7f, id >>> 24);
                assertTrue(f.getName(), ids.add(id));
            }
        }
    }
}

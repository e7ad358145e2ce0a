/*
 * Checks that the build constants agree with one another, and that every resource id keeps the
 * same top byte, groups by type and never repeats.
 */
package com.peldetor.fss;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void buildIdentityHoldsTogether() {
    assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    String[] v = BuildConfig.VERSION_NAME.split("\\.");
    // Version code packs major, minor and patch as two decimal digits each, so 1.2.3 gives 10203.
    assertEquals(Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100
        + Integer.parseInt(v[2]), BuildConfig.VERSION_CODE);
  }

  @Test
  public void resourceIdsFollowAaptLayout() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getDeclaredFields();
      assertTrue(type.getSimpleName(), fields.length > 0);
      // The first field's bits 16 to 23 set the type byte that every field in this class must
      // share; a second class with the same byte fails.
      int typeByte = fields[0].getInt(null) >> 16 & 0xff;
      assertTrue(type.getSimpleName(), types.add(typeByte));
      for (Field f : fields) {
        int id = f.getInt(null);
        assertEquals(f.getName(), 0x7f, id >>> 24);
        assertEquals(f.getName(), typeByte, id >> 16 & 0xff);
        assertTrue(f.getName(), ids.add(id));
      }
    }
    assertEquals(0x7f0e001d, R.string.app_name);
  }
}

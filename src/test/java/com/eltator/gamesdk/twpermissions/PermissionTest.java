/*
 * Checks that Permission's two-argument constructor leaves the rationale flag false, that equals
 * and hashCode compare name, granted and the rationale flag, and that toString gives the exact
 * text.
 */
package com.eltator.gamesdk.twpermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PermissionTest {

    @Test
    public void equalityAndHashCoverAllThreeFields() {
        Permission camera = new Permission("android.permission.CAMERA", true);
        assertFalse(camera.shouldShowRequestPermissionRationale);
        assertEquals(new Permission("android.permission.CAMERA", true, false), camera);
        assertEquals(new Permission("android.permission.CAMERA", true, false).hashCode(), camera.hashCode());
        // Only the rationale flag differs here, and that alone breaks equality.
        assertNotEquals(new Permission("android.permission.CAMERA", true, true), camera);
        assertNotEquals(new Permission("android.permission.CAMERA", false), camera);
        // The same flags with another name must also differ.
        assertNotEquals(new Permission("android.permission.RECORD_AUDIO", true), camera);
        assertEquals("Permission{name='android.permission.CAMERA', granted=true, "
                + "shouldShowRequestPermissionRationale=false}", camera.toString());
    }
}

/*
 * Checks how DemoHelper turns the identifier SDK's answers into the cached OAID, reading its log
 * through ShadowLog and the value through UserDataCacheManager. The first test inspects what
 * already happened at launch, when App.onCreate ran DemoHelper. The others drive onSupport and
 * loadLibrary directly, with the CPU ABI set through ShadowSystemProperties.
 */
package com.brabetra.photopipcollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brabetra.photopipcollagemaker.common.UserDataCacheManager;
import com.bun.miitmdid.interfaces.IdSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DemoHelperTest {
    /**
     * A supplier that claims support, no limit and the given OAID, so only the helper's own checks
     * decide whether the OAID is cached.
     */
    private static IdSupplier supplierOf(String oaid) {
        return new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public boolean isLimited() {
                return false;
            }

            @Override
            public String getOAID() {
                return oaid;
            }

            @Override
            public String getVAID() {
                return "vaid";
            }

            @Override
            public String getAAID() {
                return "aaid";
            }
        };
    }

    /**
     * True when any message under DemoHelper.TAG equals the text exactly.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag(DemoHelper.TAG).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void launchRunsThroughTheCertificateRefusalToNoOaid() {
        // The Application started DemoHelper for this test; no msaoaidsec library ships.
        assertTrue(logged("getDeviceIds: cert init failed"));
        assertTrue(logged("cert not init or check not pass"));
        // The refused certificate leaves the cache without an OAID.
        assertNull(UserDataCacheManager.getInstance().getOaid());
    }

    @Test
    public void withTheLibraryLoadedOnSupportCachesTheSuppliersOaidAndIgnoresNull() throws Exception {
        DemoHelper helper = new DemoHelper("msaoaidsec");
        // isArchSupport is private, so reflection sets it to true. This reaches the path taken
        // after a successful load without a real library.
        Field loaded = DemoHelper.class.getDeclaredField("isArchSupport");
        loaded.setAccessible(true);
        loaded.set(helper, true);
        helper.onSupport(supplierOf("oaid-1"));
        assertEquals("oaid-1", UserDataCacheManager.getInstance().getOaid());
        // A null supplier must leave the earlier OAID in place rather than clear it.
        helper.onSupport(null);
        assertEquals("oaid-1", UserDataCacheManager.getInstance().getOaid());
    }

    @Test
    public void onlyALoadedLibraryOnNonX86QueriesTheSupplier() {
        // With an x86 ABI the helper reports no arch support, loadLibrary answers with the x86
        // text, and onSupport caches nothing.
        ShadowSystemProperties.override("ro.product.cpu.abi", "x86_64");
        DemoHelper helper = new DemoHelper("msaoaidsec");
        assertFalse(helper.isArchSupport());
        assertEquals("Arch: x86\n", helper.loadLibrary("msaoaidsec"));
        helper.onSupport(supplierOf("oaid-2"));
        assertNull(UserDataCacheManager.getInstance().getOaid());

        // No msaoaidsec library ships, so loading it fails on arm64 too.
        ShadowSystemProperties.override("ro.product.cpu.abi", "arm64-v8a");
        assertEquals("Arch: x86\n", helper.loadLibrary("msaoaidsec"));
        assertFalse(helper.isArchSupport());
    }
}

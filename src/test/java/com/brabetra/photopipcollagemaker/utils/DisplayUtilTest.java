/*
 * Checks DisplayUtil's pixel metrics and AppSysUtil's feedback text on a fixed 360x640 dp screen
 * at 440 dpi. The density is therefore 440/160 = 2.75 and the screen is 990x1760 px. The two info
 * methods are checked only through the lines they log under the display tag.
 */
package com.brabetra.photopipcollagemaker.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Screen metrics and the feedback text built on them, at density 2.75. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-440dpi")
public class DisplayUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void screenSizesAreTheWholeDisplayInPixels() {
        assertEquals(990, DisplayUtil.getScreenWidth(context));
        assertEquals(1760, DisplayUtil.getScreenHeight(context));
        assertArrayEquals(new int[] {990, 1760}, DisplayUtil.getScreenWidthAndHeight(context));
        DisplayUtil.getScreenRelatedInformation(context);
        DisplayUtil.getRealScreenRelatedInformation(context);
        // Both methods must log the same size line, so each reads the full 990x1760 display.
        assertEquals(2, ShadowLog.getLogsForTag("display").stream()
                .filter(item -> item.msg.startsWith("widthPixels = 990,heightPixels = 1760")).count());
    }

    @Test
    public void statusBarHeightComesFromThePlatformElse24Dp() {
        Resources platform = context.getResources();
        int id = platform.getIdentifier("status_bar_height", "dimen", "android");
        assertTrue(id > 0);
        // Where the platform dimen exists, it is read directly.
        assertEquals(platform.getDimensionPixelSize(id), DisplayUtil.getStatusBarHeight(context));

        Context withoutIt = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                // Resources whose getIdentifier finds nothing, so the fallback runs: 24 dp times
                // 2.75 is 66 px.
                return new Resources(platform.getAssets(), platform.getDisplayMetrics(), platform.getConfiguration()) {
                    @Override
                    public int getIdentifier(String name, String defType, String defPackage) {
                        return 0;
                    }
                };
            }
        };
        assertEquals(66, DisplayUtil.getStatusBarHeight(withoutIt));
    }

    @Test
    public void dipAndPxRoundToTheNearest() {
        // 10 dp is 27.5 px and rounds up to 28; 11 dp is 30.25 px and rounds to 30.
        assertEquals(28, DisplayUtil.dip2px(context, 10));
        assertEquals(30, DisplayUtil.dip2px(context, 11));
        // 100 px is 36.36 dp, giving 36; 101 px is 36.73 dp, giving 37.
        assertEquals(36, DisplayUtil.px2dip(context, 100));
        assertEquals(37, DisplayUtil.px2dip(context, 101));
    }

    @Test
    public void feedbackTextListsTheDeviceFactsOneALine() {
        // Each fact sits on its own line after its label. The resolution comes from the screen
        // size above, and the brand, model and release come from Build.
        assertEquals("终端：Android\n品牌：" + Build.BRAND + "\n型号：" + Build.MODEL + "\n分辨率：990x1760\n系统版本："
                        + Build.VERSION.RELEASE + "\nSDK版本：35\n应用版本：202",
                AppSysUtil.getFeedBackContent(context));
    }
}
